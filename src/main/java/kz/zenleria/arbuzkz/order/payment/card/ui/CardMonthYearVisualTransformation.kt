/*
 * Inserts a slash after the second digit for display only. The field itself keeps the bare digits,
 * and cursor positions are mapped across the added character.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the typed expiry digits as MM/YY. */
class CardMonthYearVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // Example: "0126" shows as "01/26". Two or fewer characters show unchanged, so no trailing
        // slash ever appears.
        val out = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        val mapping = object : OffsetMapping {
            // Offsets past 2 shift by one for the slash, so original 3 maps to 4.
            override fun originalToTransformed(offset: Int): Int = if (offset > 2 && digits.length > 2) offset + 1 else offset
            // Transformed 4 maps back to 3. The clamp keeps the result inside the original text.
            override fun transformedToOriginal(offset: Int): Int =
                (if (offset > 2 && digits.length > 2) offset - 1 else offset).coerceIn(0, digits.length)
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}
