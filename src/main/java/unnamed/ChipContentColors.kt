package unnamed

import androidx.compose.ui.graphics.Color

/** A chip's text colour: [selected] when it is selected, [content] otherwise, [disabled] when disabled. */
class ChipContentColors(
    val selected: Color,
    val content: Color = Color(0xFF333333),
    val disabled: Color = Color(0xFF9E9E9E),
)
