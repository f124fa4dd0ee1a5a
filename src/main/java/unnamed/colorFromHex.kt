package unnamed

import androidx.compose.ui.graphics.Color

/** The colour of a "#RRGGBB"/"#AARRGGBB" string; transparent when empty or invalid. */
fun colorFromHex(hex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")) }
        .getOrDefault(Color.Transparent)
