package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient over [colors]: top to bottom when [vertical], else left to right. */
fun gradientBrush(colors: List<Color>, vertical: Boolean): Brush =
    if (vertical) Brush.verticalGradient(colors) else Brush.horizontalGradient(colors)
