package unnamed

/** Library type `kotlinx.coroutines.CoroutineScope`. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
