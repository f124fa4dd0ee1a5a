package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend

/** Forwards the friend flag of each received user to the downstream collector. */
class OrderDetailsViewModelSpecialCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // A null user is passed to isFriend as is, not filtered out.
        downstream.emit(value?.isFriend())
    }
}
