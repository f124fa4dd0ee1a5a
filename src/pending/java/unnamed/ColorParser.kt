package unnamed

import android.graphics.Color

/**
 * Object responsible for parsing color strings.
 */
object ColorParser {
    /**
     * Parses a color string and returns the corresponding color value or
     * [ColorPalette.DEFAULT] if parsing fails.
     *
     * @param hexColor The color string to be parsed.
     * @return The parsed color value or the default color value.
     */
    @JvmStatic
    fun parseHexOrDefault(hexColor: String): Long =
        runCatching { ColorPalette(ColorConversions.fromArgb(Color.parseColor(hexColor))) }
            .getOrDefault(defaultValue = ColorPalette(ColorPalette.DEFAULT)).value
}
