/*
 * Draws one tappable checkout row: a delivery icon and a title of at most two lines on the left, a
 * forward arrow at the right edge and a thin divider along the bottom. All three sit in one Box,
 * so the arrow and the divider are laid over the row rather than beside it. A tap anywhere in the
 * Box shows a ripple and calls onDropOffOptionSelect, and the caller decides what that selection
 * means.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.AppTypography

@Composable
fun DropOffOptionComponent(title: String, onDropOffOptionSelect: () -> Unit) {
    // One 16dp inset is shared by the row's start, top and bottom padding, the arrow's padding on
    // every side and the divider's end inset, so changing it moves all three together.
    val padding = 16.dp
    val iconSpacing = 14.dp
    // remember keeps the same interaction source across recompositions, so the ripple keeps its
    // state when the title changes.
    Box(
        modifier = Modifier
            .testTag("drop_off_component")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onDropOffOptionSelect,
            )
    ) {
        // The 48dp end padding keeps a long title from running under the arrow, which is drawn
        // over the same Box at CenterEnd. Past two lines the title is cut with an ellipsis.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = padding, top = padding, end = 48.dp, bottom = padding),
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(painter = painterResource(R.drawable.ic_delivery), contentDescription = null, tint = Color(0xFF333333))
            Text(
                text = title,
                color = Color(0xFF333333),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.body,
            )
        }
        Icon(
            painter = painterResource(R.drawable.icons_system_next),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).padding(padding),
            tint = Color(0xFFBDBDBD),
        )
        // The start inset is 24 + 14 + 16 = 54dp, so the line starts where the title text starts
        // when the leading icon is 24dp wide.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 24.dp + iconSpacing + padding, end = padding),
            color = Color(0xFFF2F2F2),
        )
    }
    Spacer(Modifier.height(0.dp))
}
