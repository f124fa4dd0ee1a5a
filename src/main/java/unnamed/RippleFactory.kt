/*
 * Builds a bounded Material3 ripple from a radius, a flag word and a packed colour.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple as materialRipple
import androidx.compose.ui.unit.Dp

/** Material3 `ripple(bounded, radius, color)` in outlined form `(radius, default, color)`: set bits of [default] (1 bounded, 2 radius, 4 color) take the default. */
object RippleFactory {
    /**
     * bounded is always true. radius becomes Dp.Unspecified when default.isDefault(1) holds, and
     * the colour becomes Color.Unspecified when isDefault(2) holds; otherwise the radius is read
     * as dp and the colour goes through colorOf.
     */
    fun ripple(radius: Float, default: Int, color: Long): IndicationNodeFactory = materialRipple(
        bounded = true,
        radius = if (default.isDefault(1)) Dp.Unspecified else Dp(radius),
        color = if (default.isDefault(2)) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
    )

    /**
     * Same as ripple.
     */
    fun create(radius: Float, default: Int, color: Long): IndicationNodeFactory = ripple(radius, default, color)
}
