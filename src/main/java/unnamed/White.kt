package unnamed

import androidx.compose.ui.graphics.Color

/** Library colour `Color.White`. */
val White: Color = Color.White
