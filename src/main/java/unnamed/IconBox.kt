/*
 * Draws a Material icon in two ways. The IconBox composable forwards the painter, description,
 * modifier and tint straight to Material's Icon, with the tint defaulting to the content colour at
 * the content alpha. The IconBox object has icon and draw, which pass an untyped icon with an
 * explicit composer and masks to iconCall.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Material `Icon`, in source form. */
@Composable
fun IconBox(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = Icon(painter, contentDescription, modifier, tint)

/** Material `Icon` in compiled form (as `icon`/`draw`), see [iconCall]. */
object IconBox {
    // Same as draw: both take the same arguments and give the same icon.
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)

    fun draw(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)
}
