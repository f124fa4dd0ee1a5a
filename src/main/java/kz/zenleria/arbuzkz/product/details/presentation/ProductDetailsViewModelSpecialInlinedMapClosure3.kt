package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

// Maps the user to whether they are a friend.
class ProductDetailsViewModelSpecialInlinedMapClosure3(
    private val upstream: Flow<User>,
) : Flow<Boolean> {

    /**
     * Cold flow: each collect re-collects the user flow and emits one Boolean per user value
     * received.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FriendFlowCollector(collector))
    }
}
