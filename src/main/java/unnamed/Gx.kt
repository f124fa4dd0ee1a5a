/*
 * Draws a Spacer with the given modifier through LibraryCalls, using a zero changed mask.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Obfuscated name of foundation's outlined `Spacer`: `d(composer, modifier)`. */
object Gx {
    fun d(composer: Composer?, modifier: Modifier) = LibraryCalls.spacer(modifier, composer, 0)
}
