package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/** A new instance of [kClass] through its no-argument constructor. */
fun <T : Any> createSelf(kClass: KClass<T>): T = kClass.createInstance()
