package unnamed

import androidx.compose.ui.graphics.Color

/** [color] at [alphaPercent] percent opacity, for a button's background. */
fun containerColorOf(alphaPercent: Int, flag: Int, color: Color): Color = color.copy(alpha = alphaPercent / 100f)
