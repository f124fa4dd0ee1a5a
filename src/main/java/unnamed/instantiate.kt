package unnamed

import kotlin.reflect.full.createInstance
import kotlin.reflect.KClass

/** A new instance of this class through its no-argument constructor. */
fun <T : Any> KClass<T>.instantiate(): T = createInstance()
