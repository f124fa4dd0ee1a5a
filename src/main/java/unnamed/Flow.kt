package unnamed

/** Library type `kotlinx.coroutines.flow.Flow`. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
