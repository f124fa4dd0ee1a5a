package unnamed

/** Obfuscated name of library type `kotlinx.coroutines.flow.Flow`. */
typealias mo0<T> = kotlinx.coroutines.flow.Flow<T>
