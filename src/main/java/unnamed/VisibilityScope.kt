package unnamed

/** Library type `androidx.compose.animation.AnimatedVisibilityScope`. */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
