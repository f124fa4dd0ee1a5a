package unnamed

/** Library type `kotlinx.coroutines.flow.MutableStateFlow`. */
typealias WritableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
