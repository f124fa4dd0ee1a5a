/*
 * On each store emission, it reloads the view model and then sets the shared storeChanged
 * reference to true, so holders of that reference see the change.
 */
package kz.zenleria.arbuzkz.home.presentation

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.store.domain.entity.Store

internal class HomeViewModelClosure3x1(
    private val model: HomeViewModel,
    private val storeChanged: AtomicReference<Boolean?>
) : FlowCollector<Store> {

    override suspend fun emit(value: Store) {
        model.reload()
        storeChanged.set(true)
    }
}
