package unnamed

import androidx.compose.ui.graphics.Color

/** Border colours of a polygon (store) tab: [active] and [inactive]. */
data class PolygonTabBorderColors(val active: Color, val inactive: Color)
