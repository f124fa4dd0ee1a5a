package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

/** Maps each user emitted upstream to whether that user is a friend. */
class OrderDetailsViewModelSpecialInlinedMapClosure(private val upstream: Flow<User?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collection starts a new collection of upstream; nothing is cached between
        // collectors.
        upstream.collect(OrderDetailsViewModelSpecialCollector(collector))
    }
}
