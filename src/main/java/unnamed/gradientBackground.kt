package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A left-to-right gradient background of [colors] (a single colour fills plainly). */
fun Modifier.gradientBackground(colors: List<Color>): Modifier =
    if (colors.size < 2) background(colors.firstOrNull() ?: Color.Transparent)
    else background(Brush.horizontalGradient(colors))

/** A plain background of [color]. */
fun Modifier.gradientBackground(color: Color): Modifier = background(color)

/** The app's default light-green to white page gradient, top to bottom. */
fun Modifier.gradientBackground(): Modifier =
    background(Brush.verticalGradient(listOf(Color(0xFFE9F8EA), Color.White)))

/** A background painted with [brush]. */
fun Modifier.gradientBackground(brush: androidx.compose.ui.graphics.Brush): Modifier = background(brush)
