/*
 * Runs ordinary composable lambdas for callers that hold a Composer directly, and unpacks the
 * loosely typed values such callers pass: default masks, colours, text sizes, lengths, alignment
 * and overflow. Each decoder takes Any?, keeps the proper type as is, converts known packed or
 * numeric forms, and otherwise falls back to an unspecified or default value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Runs source-form [content] from compiled-form code with the caller's [composer]: at run time a
 * `@Composable () -> Unit` is a `(Composer, Int) -> Unit`. The shims of `unnamed` call library
 * composables through it.
 */
fun callComposable(composer: Composer?, content: @Composable () -> Unit) {
    // The cast works because a composable () -> Unit runs as a function of (Composer, Int).
    // composer!! throws on null, and passing 0 as changed gives the content no hint that its
    // inputs are unchanged.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer!!, 0)
}

/** Whether bit [index] of a compiled-form `$default` mask is set (the parameter takes its default). */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A colour as compiled-form code passes it: a [Color], or its packed `Long` value. */
internal fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    is Int -> Color(value)
    else -> Color.Unspecified
}

/** A text size as compiled-form code passes it: a [TextUnit], or its packed `Long` value. */
internal fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value and 0xFF00000000L) {
        // Bits 32–39 pick the unit and the low 32 bits hold the Float's raw bits. With the
        // 0x100000000 tag and the bits of 14f, the result is 14.sp; any other tag gives
        // Unspecified.
        0x100000000L -> java.lang.Float.intBitsToFloat(value.toInt()).sp
        // The 0x200000000 tag gives em the same way: the bits of 1.5f become 1.5.em.
        0x200000000L -> java.lang.Float.intBitsToFloat(value.toInt()).em
        else -> TextUnit.Unspecified
    }
    is Number -> value.toFloat().sp
    else -> TextUnit.Unspecified
}

/** A length as compiled-form code passes it: a [Dp], or its `Float` value. */
internal fun dpOf(value: Any?): Dp = when (value) {
    is Dp -> value
    is Number -> Dp(value.toFloat())
    else -> Dp.Unspecified
}

/** A [TextAlign] as compiled-form code passes it (the object, or its `Int` value; null for none). */
internal fun textAlignOf(value: Any?): TextAlign? = when (value) {
    is TextAlign -> value
    is Int -> TextAlign.values().firstOrNull { it.hashCode() == value }
    else -> null
}

/** A [TextOverflow] as compiled-form code passes it (the object, or its `Int` value). */
internal fun textOverflowOf(value: Any?): TextOverflow = when (value) {
    is TextOverflow -> value
    // Ints 2 and 3 map as shown. Every other Int and every other type fall back to Clip rather
    // than raising an error.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
