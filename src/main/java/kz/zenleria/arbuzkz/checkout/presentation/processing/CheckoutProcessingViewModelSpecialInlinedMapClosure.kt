package kz.zenleria.arbuzkz.checkout.presentation.processing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.data.AuthMethod

// Maps each user to the AuthMethod constant of the same name.
class CheckoutProcessingViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<User>
) : Flow<AuthMethod> {
    /**
     * AuthMethod.valueOf throws IllegalArgumentException if no constant matches the user's method
     * name.
     */
    override suspend fun collect(collector: FlowCollector<AuthMethod>) {
        upstream.collect { user ->
            collector.emit(AuthMethod.valueOf(user.authMethod.name))
        }
    }
}
