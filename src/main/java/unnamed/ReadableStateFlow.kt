package unnamed

/** The app's name for a read-only state flow: kotlinx.coroutines StateFlow. */
typealias ReadableStateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
