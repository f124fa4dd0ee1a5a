/*
 * Builds the filter sheet's top bar as one full-width Box whose three children are placed by
 * alignment rather than in a row: close at the start, title in the center, reset at the end. Each
 * control only forwards a FilterAction through onAction, and the title is static text.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterAction
import unnamed.StringKey
import unnamed.UiAction
import unnamed.appTypography
import unnamed.rememberInteractionSource
import unnamed.stringResource

/**
 * A composable function that represents a header for a filter screen.
 *
 * @param onAction A function to handle filter actions.
 */
@Composable
fun Header(onAction: (UiAction) -> Unit) {
    // On the reset text, clip comes before clickable so the ripple stays inside the 4dp rounded
    // corners, and padding comes after so the padded area is also tappable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
    ) {
        // Close button
        IconButton(
            onClick = { onAction.invoke(FilterAction.OnCloseClicked) },
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // The icon has no click handler of its own; the surrounding IconButton takes the tap
            // and sends OnCloseClicked.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // Title
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(StringKey.FilterTitle),
            style = appTypography().title
        )
        // Reset button
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = rememberInteractionSource(),
                    indication = ripple(),
                    onClick = { onAction.invoke(FilterAction.OnResetClicked) }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = stringResource(StringKey.FilterReset),
            style = appTypography().link
        )
    }
}
