package unnamed

import androidx.compose.ui.graphics.Color

/** A chip's border: [selected] when it is selected, [default] otherwise. */
class ChipBorderColors(val selected: Color, val default: Color)
