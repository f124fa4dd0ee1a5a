package unnamed

/** The runtime's ComposerImpl, seen through the public `Composer` (see [ComposerImpl]). */
typealias UiComposerImpl = androidx.compose.runtime.Composer
