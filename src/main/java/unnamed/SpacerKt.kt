/*
 * Same forwarding as SpacerComposables: the modifier goes first to LibraryCalls.spacer, then the
 * composer, then 0.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Foundation `Spacer(modifier)` in outlined compiled form `(composer, modifier)`. */
object SpacerKt {
    fun Spacer(composer: Composer?, modifier: Modifier) = LibraryCalls.spacer(modifier, composer, 0)
}
