package unnamed

/** Library type `androidx.compose.runtime.Composer` (the runtime's `Composer` is internal). */
typealias ViewComposer = androidx.compose.runtime.Composer
