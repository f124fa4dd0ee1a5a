/*
 * Loads drawable resources as painters from code that holds an explicit composer and changed
 * flags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compose's `painterResource(id)` called in compiled form with an explicit composer. */
object PainterResources {
    fun painterResource(id: Int, composer: Composer?, changed: Int): Painter {
        // The composable lambda is cast to its compiled shape, which takes a composer and changed
        // flags, and is then called directly; a null composer throws.
        val call: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> Painter)(composer!!, changed)
    }

    /**
     * Same as painterResource.
     */
    fun S(id: Int, composer: Composer?, changed: Int): Painter = painterResource(id, composer, changed)

    /** The app's price format (see [unnamed.formatPrice]). */
    fun formatPrice(value: Number): String = unnamed.formatPrice(value)
}
