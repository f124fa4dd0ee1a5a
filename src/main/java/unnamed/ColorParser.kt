package unnamed

import androidx.compose.ui.graphics.Color

/** Parses "#RRGGBB"/"#AARRGGBB" colour strings from the server. */
object ColorParser {
    /** The colour of [hex], or null when it is not a valid colour string. */
    fun parseHexOrDefault(hex: String): Color? =
        runCatching { Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")) }.getOrNull()
}
