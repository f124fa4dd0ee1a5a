package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Same as [gradientBrush]. */
fun gradientBrushOf(colors: List<Color>, vertical: Boolean): Brush = gradientBrush(colors, vertical)
