package unnamed

/** Obfuscated name of library type `kotlinx.coroutines.CoroutineScope`. */
typealias WR = kotlinx.coroutines.CoroutineScope
