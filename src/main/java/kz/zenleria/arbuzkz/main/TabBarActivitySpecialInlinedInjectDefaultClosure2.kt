/*
 * Defers resolving OnBoardingManager until invoke runs, so the lookup happens on first use, not
 * when this object is created.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kz.zenleria.arbuzkz.main

import android.content.ComponentCallbacks
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Разрешает [OnBoardingManager] через Koin. */
class TabBarActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnBoardingManager {
    /**
     * The Koin scope is fetched from the callbacks on every call; the stored qualifier and
     * parameters select the definition, and Koin throws if no matching one is registered.
     */
    override fun invoke(): OnBoardingManager =
        callbacks.getKoinScope().get(OnBoardingManager::class, qualifier, parameters)
}
