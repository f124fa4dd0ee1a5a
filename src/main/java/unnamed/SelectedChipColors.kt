package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** A chip's colour pair: [backgroundColor] for the selected state, [selectedBackgroundColor] for the other one. */
@Immutable
data class SelectedChipColors(val backgroundColor: Color, val selectedBackgroundColor: Color)
