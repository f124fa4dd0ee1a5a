package unnamed

import androidx.compose.ui.graphics.Color

/** The colour of a "#RRGGBB"/"#AARRGGBB" string (same as [colorFromHex]). */
fun String.toComposeColor(): Color = colorFromHex(this)
