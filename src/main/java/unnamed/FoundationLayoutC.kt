/*
 * Applies Compose size constraints from plain numbers, converting each to dp through toFloat. In
 * the heightIn helpers, mask bits leave a bound unspecified.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's size modifiers (`SizeKt`) under the letter names compiled-form code
 * calls them by (`import androidx.compose.foundation.layout.c`); `mask` bits mark defaulted arguments.
 */
object FoundationLayoutC {
    /** The whole-size fill modifier. */
    val c: Modifier = Modifier.fillMaxSize()
    /**
     * fraction is the share of the parent's maximum height and is expected between 0 and 1; for
     * example, 0.5f fills half.
     */
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    /**
     * Bit 1 leaves the minimum unspecified and bit 2 the maximum. For example, min 40, max 80 and
     * mask 2 give a height of at least 40 dp with no upper bound.
     */
    fun g(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
            if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp,
        )
    /**
     * One number sets both width and height, giving a square.
     */
    fun m(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    fun n(modifier: Modifier, width: Number, height: Number): Modifier =
        modifier.size(width.toFloat().dp, height.toFloat().dp)
    fun q(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    /**
     * Starts from the empty Modifier rather than a passed one. So the result has to be chained
     * onto the caller's modifier with then.
     */
    fun s(min: Number, max: Number, mask: Int): Modifier = g(Modifier, min, max, mask)
}
