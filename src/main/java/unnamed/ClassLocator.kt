/*
 * Maps Java classes to Kotlin KClass objects under several names and builds instances through
 * create. factory and instance both return this object itself.
 */
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Kotlin's class lookup (`Reflection.getOrCreateKotlinClass`) as compiled code calls it, and
 * instances made through the no-argument constructor.
 */
object ClassLocator {
    val factory: ClassLocator get() = this
    val instance: ClassLocator get() = this

    /**
     * Class.kotlin keeps the type parameter; the two getKotlinClass forms below go through
     * Reflection and return a star-projected KClass, which callers must cast.
     */
    fun <T : Any> kotlinClass(javaClass: Class<T>): KClass<T> = javaClass.kotlin
    fun <T : Any> classOf(javaClass: Class<T>): KClass<T> = javaClass.kotlin
    fun <T : Any> locate(javaClass: Class<T>): KClass<T> = javaClass.kotlin
    fun getKotlinClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)
    fun getOrCreateKotlinClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

    /**
     * get and createInstance are the same call into create.
     */
    fun <T : Any> get(kClass: KClass<T>): T = create(kClass)
    fun <T : Any> createInstance(kClass: KClass<T>): T = create(kClass)
}
