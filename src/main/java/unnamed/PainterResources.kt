package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compose's `painterResource(id)` called in compiled form with an explicit composer. */
object PainterResources {
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
        val call: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> Painter)(composer, changed)
    }
}
