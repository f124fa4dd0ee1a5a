package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush over [colors]: solid for one colour, otherwise a linear gradient (see [gradientBrush]). */
fun createBrush(colors: List<Color>, vertical: Boolean): Brush =
    if (colors.size == 1) SolidColor(colors.first()) else gradientBrush(colors, vertical)
