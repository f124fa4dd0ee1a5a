/*
 * Turns ARGB values and colour resource ids into Compose colours, and draws a Spacer, taking the
 * composer explicitly where the composition is needed.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource as resourceColor
import androidx.compose.ui.Modifier

/**
 * Statics merged under one name: Compose's `Color(argb)`/`Color(Int)`, `colorResource(id)` with an
 * explicit composer, and the outlined `Spacer(modifier)` (as `spacer`/`Spacer`/`d`).
 */
object ColorResolver {
    fun color(argb: Long): Color = Color(argb)
    fun colorFromInt(argb: Int): Color = Color(argb)
    /**
     * The resource lookup needs the composition, so it runs under the given composer through
     * composableValue; color(composer, id) makes the same call.
     */
    fun colorResource(composer: Composer?, id: Int): Color = composableValue(composer) { resourceColor(id) }
    fun color(composer: Composer?, id: Int): Color = colorResource(composer, id)
    /**
     * Passes 0 as the changed flags; Spacer and d forward here.
     */
    fun spacer(composer: Composer?, modifier: androidx.compose.ui.Modifier) = LibraryCalls.spacer(modifier, composer, 0)
    fun Spacer(composer: Composer?, modifier: androidx.compose.ui.Modifier) = spacer(composer, modifier)
    fun d(composer: Composer?, modifier: androidx.compose.ui.Modifier) = spacer(composer, modifier)
}
