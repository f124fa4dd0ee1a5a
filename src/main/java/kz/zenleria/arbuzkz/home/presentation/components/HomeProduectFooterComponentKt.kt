/*
 * Draws a footer row for a home product block: a light gray divider stretches across the free
 * width, and a small clickable label showing the action button's text sits after it. A click
 * passes the button's action to the caller.
 */
@file:JvmName("HomeProduectFooterComponentKt")

package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import unnamed.appTypography
import unnamed.rememberInteractionSource

@Composable
fun HomeProductFooterComponent(
    modifier: Modifier = Modifier,
    actionButton: Component.ActionButton,
    onActionClick: (ComponentAction) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1 gives the divider all width left after the label, so the label always
        // sits at the row's right end.
        Divider(modifier = Modifier.weight(1f), color = Color(0xFFF5F5F5))
        // Clipping comes before clickable so the ripple stays inside the rounded corners, and the
        // padding comes after it so the padded area also takes taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4))
                .clickable(
                    indication = ripple(),
                    interactionSource = rememberInteractionSource()
                ) {
                    // A null action still shows the ripple but calls nothing.
                    actionButton.action?.let { action -> onActionClick(action) }
                }
                .padding(6.dp),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = actionButton.text,
                    maxLines = 1,
                    style = appTypography().actionLabel
                )
            }
        )
    }
}
