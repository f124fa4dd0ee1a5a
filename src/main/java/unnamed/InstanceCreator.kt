/*
 * Makes an instance of a class by calling its no-argument constructor through Java reflection;
 * createInstance is another name for create.
 */
package unnamed

import kotlin.reflect.KClass

/** Makes instances through the no-argument constructor (kotlin-reflect's createInstance). */
object InstanceCreator {
    /**
     * Throws NoSuchMethodException if there is no no-argument constructor, and
     * InvocationTargetException if the constructor itself throws.
     */
    fun <T : Any> create(kClass: KClass<T>): T = kClass.java.getDeclaredConstructor().newInstance()
    fun <T : Any> createInstance(kClass: KClass<T>): T = create(kClass)
}
