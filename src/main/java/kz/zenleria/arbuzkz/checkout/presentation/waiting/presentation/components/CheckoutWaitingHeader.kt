/*
 * Shows the top bar of the checkout waiting screen, which holds only a back arrow aligned to the
 * start of a full-width row. A tap is not handled here and is reported as `OnBackPressed` through
 * `onUiAction`.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.Unit

import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingActions

import unnamed.IconButtonComposable
@Composable
fun CheckoutWaitingHeader(
    onUiAction: (CheckoutWaitingActions) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // `contentDescription` is null, so accessibility services get no label from the icon
        // itself and rely on whatever the wrapping button provides.
        IconButtonComposable(
            onClick = {
                onUiAction(CheckoutWaitingActions.OnBackPressed)
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                )
            },
        )
    }
}
