/*
 * Renders the bonus-payment row of the checkout form from a FormModel.Bonus. It does not toggle
 * anything itself: the switch passes the requested checked state up through onBonusClick, and the
 * next model decides what is shown.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import unnamed.AppTypography
import unnamed.StringKey
import unnamed.localizedString

/**
 * The "pay with bonuses" switch: the user's bonus amount and a switch; alcohol in the cart turns it
 * off with a note. The switch reports the new checked state.
 */
@Composable
fun CheckoutBonusComponent(
    item: FormModel.Bonus,
    onBonusClick: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("bonus_component")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = localizedString(StringKey.CheckoutBonusFmt, item.bonusAmount.toInt()),
                modifier = Modifier.weight(1f),
                style = AppTypography.subtitle,
                color = Color(0xFF333333),
            )
            Switch(
                checked = item.isActivated,
                enabled = item.isEnabled && !item.hasAlcohol && item.bonusAmount > 0,
                onCheckedChange = onBonusClick,
                modifier = Modifier.testTag("bonus_switch"),
            )
        }
        // The alcohol note appears under the row only when the cart has alcohol.
        if (item.hasAlcohol) {
            Text(text = localizedString(StringKey.CheckoutBonusAlcoholInfo), color = Color(0xFF828282))
        }
    }
}
