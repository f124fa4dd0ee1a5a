/*
 * Groups typography access, a Center alignment and a style-copy helper, alongside a top-level
 * function of the same name that maps an Int to a TextAlign through textAlignOf. typography and
 * create both return AppTheme.typography. copyStyle forwards to copyTextStyle.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Compose's `TextAlign` from its value, as compiled-form code builds it (`TextStyleFactory(5)`). */
fun TextStyleFactory(value: Int): TextAlign? = textAlignOf(value)

/** The app typography, `TextAlign.Center` and the outlined `TextStyle.copy` (see [copyTextStyle]). */
object TextStyleFactory {
    fun typography(): AppTypography = AppTheme.typography

    /** The typography built from two theme colours; the app set is the same for any colours. */
    @Suppress("UNUSED_PARAMETER")
    fun create(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    // This is a getter, so it reads TextAlign.Center on every access.
    val Center: TextAlign get() = TextAlign.Center

    // Same as TextStyleCopier.copy: the mask picks which values come from the style and which from
    // the arguments.
    fun copyStyle(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, unused1: Any?, unused2: Any?, mask: Int,
    ): TextStyle = copyTextStyle(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, unused1, unused2, mask)
}
