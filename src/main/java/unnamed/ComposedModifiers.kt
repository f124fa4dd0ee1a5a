/*
 * Resolves composed modifiers through Composer.materialize under two names. Both require a
 * non-null composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose's `materializeModifier(composer, modifier)` (resolves `composed` modifiers for a node). */
object ComposedModifiers {
    /**
     * The two functions are identical.
     */
    fun materialize(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)
    fun materializeModifier(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)
}
