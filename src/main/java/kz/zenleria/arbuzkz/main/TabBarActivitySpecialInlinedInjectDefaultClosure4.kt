/*
 * Defers resolving Cicerone's NavigatorHolder until invoke runs, using the Koin scope reached
 * through the given callbacks.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kz.zenleria.arbuzkz.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.github.terrakok.cicerone.NavigatorHolder

/** Разрешает [NavigatorHolder] через Koin. */
class TabBarActivitySpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NavigatorHolder {
    /**
     * Each call repeats the lookup with the same qualifier and parameters; whether the same holder
     * comes back depends on how it is declared in Koin, which throws if it is absent.
     */
    override fun invoke(): NavigatorHolder =
        callbacks.getKoinScope().get(NavigatorHolder::class, qualifier, parameters)
}
