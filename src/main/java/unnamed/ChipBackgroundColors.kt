package unnamed

import androidx.compose.ui.graphics.Color

/** A chip's background: [selected] when it is selected, [default] otherwise. */
class ChipBackgroundColors(val selected: Color, val default: Color)
