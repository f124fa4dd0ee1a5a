/*
 * Shows a centred onboarding sheet made of an illustration, a title, a grey description and a live
 * StepperView demo. The stepper is built from a test product, fixed in the in-basket state at
 * amount 1.0, and ignores value changes. Its manual-input tap is the only thing that reaches the
 * caller, through onManualInputClicked. The preview wraps the sheet in AppTheme with a no-op
 * callback.
 */
package kz.zenleria.arbuzkz.product.manual.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.createTestProduct
import unnamed.AppTheme
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.insetsPadding
import unnamed.stringResource

@Composable
fun ProductManualInputOnBoardingBottomSheet(onManualInputClicked: (Product) -> Unit) {
    // Full width, inset-aware padding and then 30dp top and bottom. Children are spaced 12dp apart
    // and centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .insetsPadding()
            .padding(
                vertical = 30.dp
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(
                id = R.drawable.ic_orange_with_tea
            ),
            null
        )

        Text(
            text = stringResource(RateTextKeys.ProductManualInputAmountOnboardingTitle),
            style = appTypography().title
        )

        // A fixed grey is used here instead of a theme colour, so it does not change with the
        // theme.
        Text(
            text = stringResource(RateTextKeys.ProductManualInputAmountOnboardingDescription),
            color = Color(0xFF828282),
            style = appTypography().body
        )
        // Demo stepper: tapping it opens the manual quantity input
        StepperView(
            state = StepperView.State.InBasket(amount = 1.0),
            product = createTestProduct(),
            onValueChanged = { },
            onManualInputClick = onManualInputClicked
        )
    }
}

/**
 * Preview only; the empty callback means taps on the stepper do nothing.
 */
@Composable
@Preview
private fun ProductManualInputOnBoardingScreenPreview() {
    AppTheme {
        ProductManualInputOnBoardingBottomSheet(onManualInputClicked = {})
    }
}
