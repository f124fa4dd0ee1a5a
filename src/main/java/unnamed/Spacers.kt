/*
 * Forwards composer-first spacer calls to LibraryCalls.spacer with 0 as the last argument, and d
 * is a second name that calls spacer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Foundation `Spacer(modifier)` in outlined compiled form `(composer, modifier)`. */
object Spacers {
    fun spacer(composer: Composer?, modifier: Modifier) = LibraryCalls.spacer(modifier, composer, 0)
    fun d(composer: Composer?, modifier: Modifier) = spacer(composer, modifier)
}
