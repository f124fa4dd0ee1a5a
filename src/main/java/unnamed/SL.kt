package unnamed

/** The runtime's ComposerImpl (obfuscated name), seen through the public `Composer` (see [ComposerImpl]). */
typealias SL = androidx.compose.runtime.Composer
