package unnamed

/** Library type `androidx.compose.ui.graphics.painter.Painter`. */
typealias Painter = androidx.compose.ui.graphics.painter.Painter
