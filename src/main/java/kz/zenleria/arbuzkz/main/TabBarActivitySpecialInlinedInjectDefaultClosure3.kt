/*
 * Defers a Koin lookup of a String until invoke runs, using the callbacks' scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kz.zenleria.arbuzkz.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Разрешает строковый параметр через Koin. */
class TabBarActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> String {
    /**
     * Because many definitions may be plain strings, the qualifier is what picks the right one;
     * Koin throws when none matches it.
     */
    override fun invoke(): String =
        callbacks.getKoinScope().get(String::class, qualifier, parameters)
}
