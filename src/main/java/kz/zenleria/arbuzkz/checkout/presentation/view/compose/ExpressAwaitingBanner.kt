/*
 * Shows a grey express-delivery note with an icon. The only input is the overloaded flag, which
 * picks the caption.
 */
package kz.zenleria.arbuzkz.checkout.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * The note under an express period that is not active yet: an express icon and the "express is
 * awaited" caption, or, when the express store is [overloaded], the "temporarily unavailable" one.
 */
@Composable
fun ExpressAwaitingBanner(overloaded: Boolean) {
    // One value serves both as the card's side margin and as the text's inset from the icon.
    val horizontalPadding = 17.dp
    Box(
        modifier = Modifier
            .testTag("express_awaiting_banner")
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted the same grey as the text.
            Icon(
                painter = painterResource(R.drawable.ic_express_delivery),
                contentDescription = null,
                tint = Color(0xFF4F4F4F),
            )
            Text(
                text = localizedString(
                    if (overloaded) StringKey.HybridPolygonTemporarilyUnavailable else StringKey.BasketExpressAwaitingBanner
                ),
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = Color(0xFF4F4F4F),
                style = appTypography().body,
            )
        }
    }
}
