package unnamed

import kotlin.reflect.KClass

/** A new instance of this class through its no-argument constructor (kotlin-reflect's createInstance). */
fun <T : Any> KClass<T>.createInstance(): T = create(this)
