package unnamed

import androidx.compose.ui.graphics.Color

/** Text colours of a polygon (store) tab: [active], [inactive] and [unavailable]. */
data class PolygonTabTextColors(val active: Color, val inactive: Color, val unavailable: Color)
