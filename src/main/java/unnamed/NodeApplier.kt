package unnamed

/** Library type `androidx.compose.runtime.Applier`, used untyped. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
