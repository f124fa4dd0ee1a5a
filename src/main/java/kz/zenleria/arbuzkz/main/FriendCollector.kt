/*
 * Forwards, for each emitted User, the Boolean result of isFriend downstream; a value that is not
 * a User fails the cast.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend
import kotlinx.coroutines.flow.FlowCollector

class FriendCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        collector.emit((state as User).isFriend())
    }
}
