/*
 * Draws a Material horizontal divider from raw arguments plus a defaults mask, running it through
 * callComposable with an explicit composer. horizontalDivider and b forward to Divider with
 * identical arguments, so all three behave the same.
 */
package unnamed

import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Material `Divider(modifier, color, thickness, startIndent)` in compiled form (as `Divider`/`horizontalDivider`/`b`). */
object Dividers {
    fun Divider(modifier: Modifier?, color: Any?, thickness: Float, startIndent: Float, composer: Composer?, changed: Int, default: Int) =
        callComposable(composer) {
            // A marked position takes Material's own default: no modifier, onSurface at 12% alpha,
            // 1 dp thick, no indent. A null modifier also falls back to plain Modifier, even when
            // its position is unmarked.
            MaterialDivider(
                if (default.isDefault(0) || modifier == null) Modifier else modifier,
                if (default.isDefault(1)) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else colorOf(color),
                if (default.isDefault(2)) 1.dp else thickness.dp,
                if (default.isDefault(3)) 0.dp else startIndent.dp,
            )
        }

    fun horizontalDivider(modifier: Modifier?, color: Any?, thickness: Float, startIndent: Float, composer: Composer?, changed: Int, default: Int) =
        Divider(modifier, color, thickness, startIndent, composer, changed, default)

    fun b(modifier: Modifier?, color: Any?, thickness: Float, startIndent: Float, composer: Composer?, changed: Int, default: Int) =
        Divider(modifier, color, thickness, startIndent, composer, changed, default)
}
