/*
 * Shows the two footer buttons of the checkout waiting screen, stacked and centred with 12dp
 * between them. Neither button changes state here. Each one only reports a fixed
 * `CheckoutWaitingActions` value through `onUiAction`, and the caller decides how to handle it.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.Unit

import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingActions

import unnamed.Button2Composable
import unnamed.ButtonComposable
import unnamed.RateTextKeys
import unnamed.StringResources

@Composable
fun CheckoutWaitingFooter(
    onUiAction: (CheckoutWaitingActions) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // The primary button is placed first, so it sits above the secondary one; a click sends
        // `OnNavigateToFreedomSuperApp`.
        ButtonComposable(
            text = StringResources.getString(RateTextKeys.CheckoutWaitingGoToFreedomSuperApp),
            shape = RoundedCornerShape(12.dp),
            onClick = {
                onUiAction(CheckoutWaitingActions.OnNavigateToFreedomSuperApp)
            },
        )

        // The second button shares the same 12dp corner shape and sends `OnChangePaymentMethod`,
        // which lets the user leave the waiting state some other way.
        Button2Composable(
            text = StringResources.getString(RateTextKeys.CheckoutWaitingChangePaymentMethod),
            shape = RoundedCornerShape(12.dp),
            onClick = {
                onUiAction(CheckoutWaitingActions.OnChangePaymentMethod)
            },
        )
    }
}
