package unnamed

/** Obfuscated name of library type `androidx.compose.ui.graphics.GraphicsLayerScope`. */
typealias py0 = androidx.compose.ui.graphics.GraphicsLayerScope
