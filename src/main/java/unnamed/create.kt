package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/** A new instance of [kClass] through its no-argument constructor (how the screens make fragments). */
fun <T : Any> create(kClass: KClass<T>): T = kClass.createInstance()
