package unnamed

/** Library type `androidx.compose.animation.AnimatedContentScope`. */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
