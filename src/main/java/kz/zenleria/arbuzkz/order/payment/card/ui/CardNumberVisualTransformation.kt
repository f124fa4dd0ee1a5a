/*
 * Groups card digits by four for display while the field keeps the bare digits. Cursor offsets are
 * translated around the inserted spaces.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the typed card digits in groups of four ("4400 0000 0000 1234"). */
class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = buildString {
            // A space goes before every index divisible by four, so 16 digits gain 3 spaces.
            digits.forEachIndexed { index, c ->
                if (index > 0 && index % 4 == 0) append(' ')
                append(c)
            }
        }
        val mapping = object : OffsetMapping {
            // Each full group before the cursor adds a space, but a cursor at a group's end stays
            // before that space: offset 4 maps to 4, 5 maps to 6, and 16 maps to 19.
            override fun originalToTransformed(offset: Int): Int = offset + (offset - 1).coerceAtLeast(0) / 4
            // Every five display characters hold one space, so 6 maps back to 5 and 19 to 16,
            // clamped to the digit count.
            override fun transformedToOriginal(offset: Int): Int = (offset - offset / 5).coerceIn(0, digits.length)
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}
