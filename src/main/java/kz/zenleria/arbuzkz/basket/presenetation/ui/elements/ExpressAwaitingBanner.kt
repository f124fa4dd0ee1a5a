/*
 * Shows a fixed express-delivery notice as an inset grey card with a dark grey icon and a
 * localized caption beside it.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * Draws a full-width rounded box with an express icon and a caption. It reads no parameters.
 */
@Composable
fun ExpressAwaitingBanner() {
    // The same 17 is the box's horizontal padding and the text's start gap.
    val horizontalPadding = 17.dp
    // Padding comes before background in the modifier chain, so the grey rounded fill starts 17dp
    // in from each side instead of at the parent's edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp)),
    ) {
        // This 16dp padding sits inside the grey fill as the card's inner margin, and vertical
        // centering keeps the icon level with a caption that wraps to several lines.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description, accessibility services skip the icon, so only the
            // caption is announced.
            Icon(
                painter = painterResource(R.drawable.ic_express_delivery),
                contentDescription = null,
                tint = Color(0xFF4F4F4F),
            )
            // The horizontal padding applies on both sides, so the caption also stays 17dp clear
            // of the row's end.
            Text(
                text = localizedString(StringKey.BasketExpressAwaitingBanner),
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = Color(0xFF4F4F4F),
                style = appTypography().body,
            )
        }
    }
}
