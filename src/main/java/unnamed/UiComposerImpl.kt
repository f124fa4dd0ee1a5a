package unnamed

/** The runtime's Composer, seen through the public `Composer` (see [Composer]). */
typealias UiComposerImpl = androidx.compose.runtime.Composer
