/*
 * Draws a clickable text chip whose text, fill and border colours each switch between a selected
 * and a default value.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The ui-kit filter chip: [text] in a rounded box whose colours follow [selected]; a click calls [onClick]. */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    withIcon: Boolean = false,
    cornerRadius: Dp = 12.dp,
    borderColors: ChipBorderColors,
    backgroundColors: ChipBackgroundColors,
    contentColors: ChipContentColors,
    contentPadding: PaddingValues = PaddingValues(10.dp),
) {
    // One shape is shared by the clip, background and border, so their outlines match.
    val shape = RoundedCornerShape(cornerRadius)
    // Modifier order matters: clip first keeps the click ripple inside the rounded shape; the
    // border comes after the background so it draws on top; clickable before padding makes the
    // padded area tappable. The test tag is "chip_selected" or "chip", so tests can read the
    // state.
    Text(
        text = text,
        color = if (selected) contentColors.selected else contentColors.content,
        modifier = modifier
            .clip(shape)
            .background(if (selected) backgroundColors.selected else backgroundColors.default, shape)
            .border(BorderStroke(1.dp, if (selected) borderColors.selected else borderColors.default), shape)
            .clickable(onClick = onClick)
            .padding(contentPadding)
            .testTag(if (selected) "chip_selected" else "chip"),
    )
}
