/*
 * Turns composed modifier factories into concrete modifiers through the given composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Obfuscated name of Compose's `ComposedModifierKt`: `S(composer, modifier)` materialises the modifier. */
object ax0 {
    /**
     * A null composer fails here with a NullPointerException.
     */
    fun S(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)
}
