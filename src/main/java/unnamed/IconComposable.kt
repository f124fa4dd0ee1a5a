/*
 * Offers iconCall under two names, icon and Icon. Both take the same untyped icon, modifier, tint,
 * composer and masks, and both draw the same result.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material `Icon` in compiled form (as `icon`/`Icon`), see [iconCall]. */
object IconComposable {
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)

    fun Icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)
}
