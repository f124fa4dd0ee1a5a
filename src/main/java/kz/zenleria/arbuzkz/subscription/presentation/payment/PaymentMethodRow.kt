/*
 * Draws one selectable payment-method row and keeps no selection state of its own. The caller
 * decides whether the row is selected and receives the item when it is clicked. Rows for saved
 * cards and the new-card entry differ only in their text.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.RadioIndicator
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * One payment method of the subscription: the card's icon and name (or "new card") with a radio
 * mark; a divider follows when [showDivider].
 */
@Composable
fun PaymentMethodRow(
    item: SubscriptionPaymentMethod,
    selected: Boolean,
    onSelect: (SubscriptionPaymentMethod) -> Unit,
    showDivider: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A click anywhere on the row passes this item to onSelect; the radio mark changes only
        // when the caller passes a new selected value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(item) }
                .padding(vertical = 12.dp)
                .testTag("payment_method_row"),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            // A saved card shows its label, or its mask when the label is null. The when has no
            // else, so SubscriptionPaymentMethod must have only these cases, and the compiler will
            // demand a branch here for any new one.
            Text(
                text = when (item) {
                    is SubscriptionPaymentMethod.Card -> item.card.label ?: item.card.mask
                    SubscriptionPaymentMethod.NewCard -> localizedString(StringKey.SubscriptionPaymentNewCard)
                },
                modifier = Modifier.weight(1f),
                style = appTypography().body,
            )
            // Reflects only the selected parameter.
            RadioIndicator(selected = selected)
        }
        // With showDivider false, no divider is drawn and the column holds the row alone.
        if (showDivider) Divider()
    }
}
