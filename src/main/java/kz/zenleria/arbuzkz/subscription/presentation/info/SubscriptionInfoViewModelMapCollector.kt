/*
 * Flow collector that turns each emitted User into a list by calling map() on every entry of
 * subscriptionsList. It then forwards that list downstream, cast to T.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.subscription.data.map

class SubscriptionInfoViewModelMapCollector <T>(
    private val unsafeFlow: FlowCollector<T>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val result = value.subscriptionsList.map {
            it.map()
        }
        unsafeFlow.emit(result as T)
    }
}
