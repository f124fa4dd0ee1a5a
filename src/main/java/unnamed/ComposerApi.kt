package unnamed

/** Library type `androidx.compose.runtime.Composer` (the runtime's `ComposerImpl` is internal). */
typealias ComposerApi = androidx.compose.runtime.Composer
