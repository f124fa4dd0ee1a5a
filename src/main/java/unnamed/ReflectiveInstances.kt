/*
 * Creates an instance of a given Kotlin class by delegating to create.
 */
package unnamed

import kotlin.reflect.KClass

/** Makes instances through the no-argument constructor (kotlin-reflect's createInstance). */
object ReflectiveInstances {
    /**
     * The result has the type of the class passed in.
     */
    fun <T : Any> newInstance(kClass: KClass<T>): T = create(kClass)
}
