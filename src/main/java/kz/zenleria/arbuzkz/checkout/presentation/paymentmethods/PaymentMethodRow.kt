/*
 * Draws one selectable payment-method row. The selection is owned by the caller: both the row and
 * its radio button pass the method to onClick, and isSelected decides the mark.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod

/**
 * One payment method: its icon, name, discount label and a radio mark for the selected one. A
 * tap reports the method.
 */
@Composable
fun PaymentMethodRow(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod,
    isSelected: Boolean,
    onClick: (PaymentMethod) -> Unit,
) {
    Row(
        modifier = modifier
            .testTag("payment_method_${paymentMethod.type.value}")
            .fillMaxWidth()
            .clickable { onClick(paymentMethod) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A method without an icon has no spacer either, so its text starts at the row's padding.
        paymentMethod.iconRes?.let {
            Image(painter = painterResource(it), contentDescription = null)
            Spacer(Modifier.width(14.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = paymentMethod.name, color = Color(0xFF333333))
            // A missing or blank discount label is hidden.
            paymentMethod.discountLabel?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, color = Color(0xFF53C95A))
            }
        }
        // The radio button reports the same method as a tap on the row; it does not change
        // isSelected itself.
        RadioButton(selected = isSelected, onClick = { onClick(paymentMethod) })
    }
}
