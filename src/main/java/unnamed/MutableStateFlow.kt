package unnamed

/** Library type `kotlinx.coroutines.flow.MutableStateFlow`. */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** kotlinx's `MutableStateFlow(value)`. */
fun <T> MutableStateFlow(value: T): MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
