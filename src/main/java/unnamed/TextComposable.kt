/*
 * Offers Material3 Text in two ways: a composable function with named defaults, and an object
 * whose text method takes every argument by position plus a composer and a default mask. The text
 * method runs inside callComposable and works out each argument from the mask. It converts the
 * loosely typed arguments through colorOf, textUnitOf, textAlignOf and textOverflowOf, then calls
 * the String or AnnotatedString overload of Text. Text and b only forward to text, as do the
 * forwarding objects elsewhere in the package.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** Material3 `Text`, in source form (`TextComposable(text = ...)`). */
@Composable
fun TextComposable(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) = M3Text(text = text, modifier = modifier, textAlign = textAlign, style = style)

/**
 * Material3 `Text` in compiled form: (text, modifier, color, fontSize, fontStyle, fontWeight,
 * fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
 * minLines, onTextLayout, style, composer, changed, changed1, default), as `text`, `Text` or `b`.
 */
object TextComposable {
    fun text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = callComposable(composer) {
        // Mask index n matches the nth argument, counting text as 0: 1 is modifier, 2 is color, 3
        // is fontSize, and so on up to 16 for style. When isDefault(n) holds, the argument is
        // replaced by Text's own default.
        val d = default
        // A null modifier also falls back to Modifier, so callers may pass null without flagging
        // index 1.
        val m = if (d.isDefault(1) || modifier == null) Modifier else modifier
        // textAlign stays null when flagged, which leaves the alignment to the style.
        val align = if (d.isDefault(9)) null else textAlignOf(textAlign)
        // LocalTextStyle.current is read here, inside the composable block, so the fallback style
        // comes from the theme that surrounds this call.
        val st = if (d.isDefault(16) || style == null) LocalTextStyle.current else style
        // An empty lambda stands in for a missing callback, so the layout argument is never null.
        val layout = if (d.isDefault(15) || onTextLayout == null) ({ _: TextLayoutResult -> }) else onTextLayout
        // These fallbacks mirror Text's own defaults: wrapping on, no line cap, at least one line.
        // For example, a flagged index 13 turns any maxLines into Int.MAX_VALUE.
        val s = if (d.isDefault(12)) true else softWrap
        val max = if (d.isDefault(13)) Int.MAX_VALUE else maxLines
        val min = if (d.isDefault(14)) 1 else minLines
        // Overflow always goes through textOverflowOf, which receives null when index 11 is
        // flagged.
        val over = textOverflowOf(if (d.isDefault(11)) null else overflow)
        // Spans survive only through the AnnotatedString overload. Any other value is turned into
        // text with toString, and null text shows as an empty string.
        if (text is AnnotatedString) {
            // This overload also takes an inline content map, which is passed empty because no
            // inline content arrives through this path.
            M3Text(
                text, m, colorOf(if (d.isDefault(2)) null else color), textUnitOf(if (d.isDefault(3)) null else fontSize),
                if (d.isDefault(4)) null else fontStyle, if (d.isDefault(5)) null else fontWeight,
                if (d.isDefault(6)) null else fontFamily, textUnitOf(if (d.isDefault(7)) null else letterSpacing),
                if (d.isDefault(8)) null else textDecoration, align, textUnitOf(if (d.isDefault(10)) null else lineHeight),
                over, s, max, min, emptyMap(), layout, st,
            )
        } else {
            // For non-annotated values, an Int such as 42 is shown as "42".
            M3Text(
                text?.toString() ?: "", m, colorOf(if (d.isDefault(2)) null else color),
                textUnitOf(if (d.isDefault(3)) null else fontSize),
                if (d.isDefault(4)) null else fontStyle, if (d.isDefault(5)) null else fontWeight,
                if (d.isDefault(6)) null else fontFamily, textUnitOf(if (d.isDefault(7)) null else letterSpacing),
                if (d.isDefault(8)) null else textDecoration, align, textUnitOf(if (d.isDefault(10)) null else lineHeight),
                over, s, max, min, layout, st,
            )
        }
    }

    // Forwards every argument unchanged, so calls under this name behave exactly like text.
    fun Text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

    fun b(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}
