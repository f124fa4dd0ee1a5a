/*
 * Draws a light-grey rounded button that shows the burger-menu icon and passes taps to the
 * caller's onClick.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R

/**
 * onClick defaults to a no-op, so the button still draws and ripples on tap when the caller gives
 * no handler.
 */
@Composable
fun CatalogBurgerMenuButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // ARGB literal: the alpha byte is FF, so the grey is fully opaque.
    val buttonBgColor = Color(0xFFF5F5F5)
    val cornerRadius = 12.dp
    val padding = 16.dp

    // Order matters: clip comes before clickable, so the ripple stays inside the rounded corners,
    // and padding comes after clickable, so the padded area also takes taps.
    Box(
        modifier = modifier
            .background(
                color = buttonBgColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = padding),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Image(
            painter = painterResource(R.drawable.ic_burger_menu),
            contentDescription = null
        )
    }
}
