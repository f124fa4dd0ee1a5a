/*
 * Defers a Koin lookup: nothing is resolved until invoke runs, and then the scope attached to the
 * given callbacks is searched with the stored qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kz.zenleria.arbuzkz.main

import android.content.ComponentCallbacks
import kz.zenleria.analyticskit.deeplink.engine.Link
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Разрешает список deeplink-ссылок через Koin. */
class TabBarActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> List<Link> {
    /**
     * Koin matches on the List class alone, so the definition must be registered as a List under
     * this qualifier, and Koin throws when none matches.
     */
    override fun invoke(): List<Link> =
        callbacks.getKoinScope().get(List::class, qualifier, parameters)
}
