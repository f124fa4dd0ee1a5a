package unnamed

/** Library type `androidx.compose.runtime.Composer` (the runtime's `ComposerImpl` is internal). */
typealias ComposerApiImpl = androidx.compose.runtime.Composer
