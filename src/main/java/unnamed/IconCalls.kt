/*
 * Draws a Material icon from an untyped value. It chooses the modifier and tint from the default
 * mask, then picks the Material Icon overload that matches the icon's runtime type. All of this
 * runs inside callComposable with the supplied composer.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material `Icon(icon, contentDescription, modifier, tint)` in compiled form (explicit composer,
 * changed and default masks): [icon] is a `Painter`, `ImageVector` or `ImageBitmap`; [tint] a
 * `Color` or its packed `Long`. The icon placeholders call it.
 */
internal fun iconCall(
    icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int,
) = callComposable(composer) {
    // Position 2 defaulted and a null modifier both give the empty Modifier.
    val m = if (default.isDefault(2) || modifier == null) Modifier else modifier
    // A defaulted tint uses the content colour at the content alpha, as Material's own Icon does;
    // otherwise colorOf turns the supplied tint into a Color.
    val color = if (default.isDefault(3)) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else colorOf(tint)
    // Any other type, for example a String or an Int resource id, fails with IllegalStateException
    // naming the value.
    when (icon) {
        is Painter -> Icon(icon, contentDescription, m, color)
        is ImageVector -> Icon(icon, contentDescription, m, color)
        is ImageBitmap -> Icon(icon, contentDescription, m, color)
        else -> error("Not an icon: $icon")
    }
}
