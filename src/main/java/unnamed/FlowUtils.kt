/*
 * createInstance hands the class straight to create and adds no checks of its own.
 */
package unnamed

import kotlin.reflect.KClass

/** Statics merged under one name: [createInstance] makes an instance through the no-argument constructor. */
object FlowUtils {
    fun <T : Any> createInstance(kClass: KClass<T>): T = create(kClass)
}
