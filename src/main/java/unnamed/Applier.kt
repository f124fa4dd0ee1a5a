package unnamed

/** Library type `androidx.compose.runtime.Applier`, used untyped. */
typealias Applier = androidx.compose.runtime.Applier<*>
