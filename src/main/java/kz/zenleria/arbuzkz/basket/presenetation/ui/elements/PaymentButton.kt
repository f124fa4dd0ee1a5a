package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge
import unnamed.ButtonStyle
import unnamed.appTypography
import unnamed.formatPrice

/**
 * The green checkout button of the cart: its title on the left, the sum on the right and, when the
 * order earns cashback, the cashback badge text under the title. [isEnabled] false greys it out and
 * ignores taps, and so does an inactive [style] (the cart's, while checkout loads).
 */
@Composable
fun PaymentButton(
    modifier: Modifier = Modifier,
    title: String,
    price: Double,
    isEnabled: Boolean = true,
    cashbackMiniBadge: CashbackMiniBadge? = null,
    style: ButtonStyle = ButtonStyle.Active,
    onClick: () -> Unit,
) {
    Button(
        onClick = { if (!style.isLoading) onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .testTag("button_payment"),
        enabled = isEnabled && style.isActive,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF53C95A), contentColor = Color.White),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(text = title, style = appTypography().title)
                if (cashbackMiniBadge != null) {
                    Text(text = cashbackMiniBadge.text, style = appTypography().caption)
                }
            }
            Text(text = formatPrice(price), style = appTypography().title)
        }
    }
}

/** The same button as the recommendations screen calls it: title, sum and cashback badge. */
@Composable
fun PaymentButton(
    modifier: Modifier = Modifier,
    checkoutTitle: String,
    checkoutPrice: Double,
    bonuses: CashbackMiniBadge?,
    onClick: () -> Unit,
) {
    PaymentButton(
        modifier = modifier,
        title = checkoutTitle,
        price = checkoutPrice,
        cashbackMiniBadge = bonuses,
        onClick = onClick,
    )
}
