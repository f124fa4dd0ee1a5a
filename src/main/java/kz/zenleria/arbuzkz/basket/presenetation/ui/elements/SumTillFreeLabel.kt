/*
 * Shows how much more the cart needs for free delivery, as one green caption line.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.localizedString

/** The sum still to add to the cart for free delivery; nothing when it is already free. */
@Composable
fun SumTillFreeLabel(remainingSumTillFree: Double) {
    // Zero and negative sums draw nothing; 1500.0 shows the Free string, a colon, and +1500
    // formatted as a price.
    if (remainingSumTillFree > 0.0) {
        Text(
            text = "${localizedString(StringKey.Free)}: +${formatPrice(remainingSumTillFree)}",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            color = Color(0xFF53C95A),
            style = appTypography().caption,
        )
    }
}
