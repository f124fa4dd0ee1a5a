package unnamed

/** Library type `androidx.compose.runtime.Composer` (the runtime's `ComposerImpl` is internal). */
typealias ComposeContext = androidx.compose.runtime.Composer
