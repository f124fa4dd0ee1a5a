package unnamed

/** Library type `androidx.compose.foundation.layout.RowScope` (the receiver of button and bar content). */
typealias ButtonContainerScope = androidx.compose.foundation.layout.RowScope
