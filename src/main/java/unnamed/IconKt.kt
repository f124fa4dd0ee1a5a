/*
 * Offers iconCall under three names, Icon, icon and b. All take the same untyped icon, modifier,
 * tint, composer and default masks and draw the same result, so a caller can use any of them.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material `Icon` in compiled form (as `Icon`/`icon`/`b`), see [iconCall]. */
object IconKt {
    fun Icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)

    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)

    fun b(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)
}
