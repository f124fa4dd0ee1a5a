/*
 * Forwards each emitted User's email string downstream; a value that is not a User fails the cast.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.FlowCollector

class EmailCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        collector.emit((state as User).email)
    }
}
