package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The R8-outlined `TextStyle.copy$default` of compiled-form code: (style, color, fontSize,
 * fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, _, _, mask), where the
 * mask has the bits of `TextStyle.copy` (0 color, 1 fontSize, 2 fontWeight, 3 fontStyle,
 * 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight): a set bit keeps the style's value.
 */
@Suppress("UNUSED_PARAMETER")
internal fun copyTextStyle(
    style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
    letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, unused1: Any?, unused2: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask.isDefault(0)) style.color else colorOf(color),
    fontSize = if (mask.isDefault(1)) style.fontSize else textUnitOf(fontSize),
    fontWeight = if (mask.isDefault(2)) style.fontWeight else fontWeight,
    fontStyle = if (mask.isDefault(3)) style.fontStyle else fontStyle,
    fontFamily = if (mask.isDefault(5)) style.fontFamily else fontFamily,
    letterSpacing = if (mask.isDefault(7)) style.letterSpacing else textUnitOf(letterSpacing),
    textAlign = if (mask.isDefault(15)) style.textAlign else (textAlignOf(textAlign) ?: style.textAlign),
    lineHeight = if (mask.isDefault(17)) style.lineHeight else textUnitOf(lineHeight),
)
