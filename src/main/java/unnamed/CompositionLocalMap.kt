package unnamed

/** Library type `androidx.compose.runtime.CompositionLocalMap`. */
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
