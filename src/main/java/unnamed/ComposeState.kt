package unnamed

/** Library type `androidx.compose.runtime.MutableState`. */
typealias ComposeState<T> = androidx.compose.runtime.MutableState<T>
