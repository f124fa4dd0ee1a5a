/*
 * Converts each upstream User's auth method to AuthMethod by matching constant name and forwards
 * it to the wrapped collector.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.data.AuthMethod

class AuthMethodFlowCollector<T>(private val collector: FlowCollector<AuthMethod>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // AuthMethod.valueOf throws IllegalArgumentException when no AuthMethod constant has that
        // name.
        collector.emit(AuthMethod.valueOf((value as User).authMethod.name))
    }
}
