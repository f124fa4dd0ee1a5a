/*
 * Wraps a Boolean collector so each emitted User is forwarded downstream as its isAuthorized()
 * result.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isAuthorized

class AuthorizedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        collector.emit(value.isAuthorized())
    }
}
