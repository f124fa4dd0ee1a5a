package unnamed

/** Library type `androidx.compose.runtime.Composer`. */
typealias UiComposer = androidx.compose.runtime.Composer
