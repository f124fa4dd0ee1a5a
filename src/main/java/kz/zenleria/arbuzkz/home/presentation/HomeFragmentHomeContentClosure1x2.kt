/*
 * Adapts the four-argument component action callback into a function object that passes the
 * action, optional text provider, source and query unchanged to the home fragment.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import unnamed.StringProvider

internal class HomeFragmentHomeContentClosure1x2(
    private val fragment: HomeFragment
) : (ComponentAction, StringProvider?, Source?, String?) -> Unit {

    override operator fun invoke(
        action: ComponentAction,
        textProvider: StringProvider?,
        source: Source?,
        skylableQuery: String?
    ) {
        // Nullable arguments go through without checks, so null handling is left to processAction.
        fragment.processAction(action, textProvider, source, skylableQuery)
    }
}
