package unnamed

/** Obfuscated name of library type `androidx.compose.animation.AnimatedVisibilityScope`. */
typealias Nc = androidx.compose.animation.AnimatedVisibilityScope
