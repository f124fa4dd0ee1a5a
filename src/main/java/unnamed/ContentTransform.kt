package unnamed

/** Library type `androidx.compose.animation.ContentTransform`. */
typealias ContentTransform = androidx.compose.animation.ContentTransform
