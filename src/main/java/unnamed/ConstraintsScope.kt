package unnamed

/** Library type `androidx.compose.foundation.layout.BoxWithConstraintsScope`. */
typealias ConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
