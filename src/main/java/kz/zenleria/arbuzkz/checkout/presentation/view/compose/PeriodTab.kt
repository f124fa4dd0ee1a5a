/*
 * Draws a selectable card for one period option: an icon and caption row above a title with an
 * optional subtitle. Every color is derived from `selected`, `isExpress` and `isSubtitleDim` and
 * animated through `animateColorAsState`, so a state change fades instead of jumping. The card
 * keeps no selection state of its own. It only reports taps through `onClick`, so the caller must
 * flip `selected` to move the highlight.
 */
package kz.zenleria.arbuzkz.checkout.presentation.view.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.ChipColorsHolder
import unnamed.SelectedChipColors
import unnamed.UnselectedChipColors

@Composable
fun PeriodTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    subtitle: String? = null,
    caption: String? = null,
    isExpress: Boolean = false,
    isSubtitleDim: Boolean = false,
    enabled: Boolean = true,
    iconSize: Dp = 12.dp,
    subtitleColors: UnselectedChipColors = remember {
        UnselectedChipColors(Color(0xFF53C95A), Color(0xFFF5F5F5))
    },
    titleColors: SelectedChipColors = remember {
        SelectedChipColors(Color(0xFFEEFAEF), Color(0xFFFFFFFF))
    },
    cardColors: ChipColorsHolder = remember {
        ChipColorsHolder(Color(0xFF193C1B), Color(0xFF828282), Color(0xFF828282))
    },
    padding: PaddingValues = PaddingValues(12.dp),
    modifier: Modifier = Modifier
) {
    // When selected, the border takes `subtitleColors.backgroundColor`; otherwise it takes
    // `selectedBackgroundColor`. The background and the subtitle color below follow the same
    // selected/unselected split from their own holders.
    val borderColor by animateColorAsState(
        if (selected) subtitleColors.backgroundColor else subtitleColors.selectedBackgroundColor
    )
    val backgroundColor by animateColorAsState(
        if (selected) titleColors.backgroundColor else titleColors.selectedBackgroundColor
    )
    // The title uses the dimmer gray only for an express card that is unselected and has
    // `isSubtitleDim` false. Every other combination, including any selected card, gets the darker
    // title color.
    val titleColor by animateColorAsState(
        if (isExpress && !isSubtitleDim && !selected) Color(0xFF828282) else Color(0xFF193C1B)
    )
    val subtitleColor by animateColorAsState(
        if (selected) cardColors.backgroundColor else Color(0xFF828282)
    )
    // One of four drawables is picked from the `isExpress` and `selected` pair. For example, an
    // express card that is not selected shows `ic_express_not_selected`.
    val image = if (isExpress) {
        if (selected) painterResource(R.drawable.ic_express_selected)
        else painterResource(R.drawable.ic_express_not_selected)
    } else {
        if (selected) painterResource(R.drawable.ic_clock_selected)
        else painterResource(R.drawable.ic_clock_not_selected)
    }
    // `iconSize` sets the corner radius of the background, clip and border shapes, not the icon's
    // size. Clipping before `selectable` keeps the ripple inside the rounded shape. Padding comes
    // last, so the border and ripple cover the whole card while only the content is inset. With
    // `enabled` false, the card ignores taps but still draws its selected look.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = backgroundColor, shape = RoundedCornerShape(iconSize))
            .clip(RoundedCornerShape(iconSize))
            .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(iconSize))
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(padding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.padding(2.dp)
            )
            // A null caption becomes an empty string, so the row still lays out the text slot next
            // to the icon.
            Text(text = caption ?: "", color = Color(0xFF828282), style = AppTypography.caption)
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The 40dp minimum height keeps cards of similar height when there is no subtitle.
        // `maxLines` of 2 means a wrapping title pushes the subtitle past the cut.
        Text(
            text = buildAnnotatedString {
                withStyle(AppTypography.title.toSpanStyle().copy(color = titleColor)) {
                    // The line break is added only for a non-blank subtitle. A subtitle that is
                    // blank but not null is still appended below, without a break, directly after
                    // the title text.
                    append(
                        text +
                                if (!subtitle.isNullOrBlank()) "\n" else ""
                    )
                }
                if (subtitle != null) {
                    withStyle(AppTypography.subtitle.toSpanStyle().copy(color = subtitleColor)) {
                        append(subtitle)
                    }
                }
            },
            modifier = Modifier.heightIn(min = 40.dp),
            maxLines = 2
        )
    }
}

/**
 * The preview shows the defaults with empty text, so only the unselected clock icon, the border
 * and the minimum height are visible.
 */
@Preview(showBackground = true)
@Composable
private fun PeriodTabPreview() {
    AppTheme {
        PeriodTab(
            text = "",
            onClick = { },
            selected = false,
        )
    }
}
