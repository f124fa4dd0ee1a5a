package unnamed

/** Library type `androidx.compose.runtime.MutableState`, used untyped. */
typealias MutableComposeState = androidx.compose.runtime.MutableState<*>
