/*
 * Passes every argument unchanged to iconCall, including composer, changed and default. So b
 * behaves exactly as iconCall does.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Obfuscated name of material's `IconKt`: `b(...)` is `Icon` in compiled form, see [iconCall]. */
object FE0 {
    fun b(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer?, changed: Int, default: Int) =
        iconCall(icon, contentDescription, modifier, tint, composer, changed, default)
}
