/*
 * Forwards all twenty-one arguments unchanged to TextComposable.text, which reads the default mask
 * and converts the loosely typed values.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Material3 `Text` in compiled form, see [TextComposable.text]. */
object TextComposables {
    /**
     * Keep the argument order identical to TextComposable.text, because several adjacent
     * parameters are typed Any? and a swapped pair would still compile.
     */
    fun text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = TextComposable.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}
