/*
 * Maps each User emitted upstream to its isAuthorized() Boolean and forwards that to the
 * downstream collector.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isAuthorized

class AuthorizedUserCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        downstream.emit(value.isAuthorized())
    }

}
