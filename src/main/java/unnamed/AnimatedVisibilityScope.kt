package unnamed

/** Library type `androidx.compose.animation.AnimatedVisibilityScope`. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
