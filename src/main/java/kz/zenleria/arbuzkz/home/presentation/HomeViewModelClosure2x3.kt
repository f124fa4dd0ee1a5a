/*
 * Forwards each store and session address pair to the view model's address-change handler.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.store.domain.entity.Store

internal class HomeViewModelClosure2x3(
    private val model: HomeViewModel
) : FlowCollector<Pair<Store, SessionAddress?>> {

    override suspend fun emit(value: Pair<Store, SessionAddress?>) {
        val (store, address) = value
        // The address is passed only while shouldShowAddressRequiredText is true; otherwise null
        // goes through, even if an address exists.
        model.onSessionAddressChanged(
            address?.takeIf { model.shouldShowAddressRequiredText },
            store
        )
    }

}
