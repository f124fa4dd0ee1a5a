package unnamed

/** Library type `androidx.compose.animation.AnimatedContentTransitionScope`, used untyped. */
typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
