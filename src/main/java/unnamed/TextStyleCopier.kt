/*
 * Three names for one operation: each forwards all twelve arguments in order to copyTextStyle and
 * returns the new TextStyle it builds, leaving the input style unchanged.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** The outlined `TextStyle.copy` of compiled-form code (as `copy`/`copyWith`/`c`), see [copyTextStyle]. */
object TextStyleCopier {
    /**
     * The mask decides which arguments matter. For example, mask 2 sets bit 1, so the style's own
     * fontSize is kept while color, with bit 0 clear, comes from colorOf(color). A textAlign that
     * textAlignOf maps to null also keeps the style's alignment.
     */
    fun copy(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, unused1: Any?, unused2: Any?, mask: Int,
    ): TextStyle = copyTextStyle(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, unused1, unused2, mask)

    fun copyWith(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, unused1: Any?, unused2: Any?, mask: Int,
    ): TextStyle = copyTextStyle(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, unused1, unused2, mask)

    fun c(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, unused1: Any?, unused2: Any?, mask: Int,
    ): TextStyle = copyTextStyle(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, unused1, unused2, mask)
}
