/*
 * Holds a composable lambda that shows the product disclaimer screen centred on a full-screen grey
 * backdrop, with every text slot filled from string resources. Because the lambda lives in a
 * nested object, it is built once and reused rather than recreated on each composition.
 */
package kz.zenleria.arbuzkz.product.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import unnamed.RateTextKeys

internal object ComposableSingletons{
    internal object DisclaimerProductScreenKt{
        // Full-screen disclaimer with no-op accept and decline actions
        val lambda_1: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF828282)),
                contentAlignment = Alignment.Center
            ) {
                // The six strings and two callbacks are positional, so reordering them changes
                // which text or action lands in which DisclaimerProductScreen parameter.
                DisclaimerProductScreen(
                    stringResource(RateTextKeys.StoreZenleriaAlco21),
                    stringResource(RateTextKeys.StoreZenleriaAlcoAlertTitle),
                    stringResource(RateTextKeys.StoreZenleriaAlcoAlertSubtitle),
                    stringResource(RateTextKeys.StoreZenleriaAlco21Accept),
                    stringResource(RateTextKeys.StoreZenleriaAlco21Decline),
                    stringResource(RateTextKeys.StoreZenleriaAlcoAlertInfo),
                    {},
                    {}
                )
            }
        }
    }
}
