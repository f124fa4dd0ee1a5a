@file:JvmName("IconFunKt")

package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Material `Icon` in compiled form `(icon, contentDescription, modifier, tint, composer, changed, default)`, see [iconCall]. */
fun Icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
    iconCall(icon, contentDescription, modifier, tint, composer, changed, default)

/** Material `Icon`, in source form. */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = androidx.compose.material.Icon(painter, contentDescription, modifier, tint)
