/*
 * Makes an instance of the given class by passing it to create.
 */
package unnamed

import kotlin.reflect.KClass

/** Makes instances through the no-argument constructor (kotlin-reflect's createInstance). */
object Instantiator {
    fun <T : Any> createInstance(kClass: KClass<T>): T = create(kClass)
}
