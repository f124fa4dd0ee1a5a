package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compose's `painterResource(id)` in compiled form (explicit composer), see [PainterResources]. */
fun painterResource(id: Int, composer: Composer?, changed: Int): Painter = PainterResources.painterResource(id, composer, changed)
