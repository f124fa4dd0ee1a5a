package unnamed

import androidx.compose.ui.graphics.Color

/** The colour of a hex string (same as [colorFromHex]). */
fun Color.Companion.fromHex(hex: String): Color = colorFromHex(hex)
