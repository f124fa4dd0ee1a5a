/*
 * Turns each user emission into the result of isFriend and passes that flag to the wrapped
 * collector.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend

class FriendFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<User> {

    override suspend fun emit(value: User,) {
        val isFriend = value.isFriend()
        collector.emit(isFriend)
    }
}
