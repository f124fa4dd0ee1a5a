package kz.zenleria.arbuzkz.checkout.presentation.form

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend

/**
 * Maps each collected [User] to its friend flag and forwards it downstream.
 */
class CheckoutViewModelFlowCollector(
    private val unsafeFlow: FlowCollector<Boolean>,
) :
    FlowCollector<User> {
    /**
     * Emits once per upstream user, in order; the flag is nullable, so downstream must handle null
     * as well as true and false.
     */
    override suspend fun emit(value: User) {
        unsafeFlow.emit(value.isFriend())
    }
}
