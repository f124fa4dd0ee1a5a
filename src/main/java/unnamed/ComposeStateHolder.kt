package unnamed

/** Library type `androidx.compose.runtime.State`, used untyped (its value read and cast). */
typealias ComposeStateHolder = androidx.compose.runtime.State<*>
