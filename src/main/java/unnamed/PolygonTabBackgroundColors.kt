package unnamed

import androidx.compose.ui.graphics.Color

/** Background colours of a polygon (store) tab: [active] and [inactive]. */
data class PolygonTabBackgroundColors(val active: Color, val inactive: Color)
