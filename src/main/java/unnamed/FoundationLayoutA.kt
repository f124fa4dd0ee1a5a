/*
 * Adds dp padding from any Number, converting it through toFloat. Mask bits zero the sides they
 * mark. Compose's padding rejects negative values.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's padding modifiers (`PaddingKt`) under the letter names compiled-form
 * code calls them by (`import androidx.compose.foundation.layout.a`); defaulted arguments come as 0.
 */
object FoundationLayoutA {
    /**
     * Same padding on all four sides; for example, all = 8 gives 8 dp each.
     */
    fun j(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)
    fun k(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)
    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical before delegating to k. So mask 3 adds no
     * padding at all.
     */
    fun l(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        k(modifier, if (mask and 1 != 0) 0 else horizontal, if (mask and 2 != 0) 0 else vertical)
    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom. For example, mask 5 keeps only the top
     * and bottom padding.
     */
    fun n(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            if (mask and 8 != 0) 0.dp else bottom.toFloat().dp,
        )
}
