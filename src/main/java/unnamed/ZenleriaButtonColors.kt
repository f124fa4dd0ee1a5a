/*
 * Each scheme pairs a background colour with its content colour; Reef is the only scheme and the
 * button's default.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Colour schemes of [ZenleriaButton]: background and content colour. */
enum class ZenleriaButtonColors(val background: Color, val content: Color) {
    Reef(Color(0xFF53C95A), Color.White),
}
