/*
 * Draws the compact stepper shown before a product is in the basket: a fixed 44dp grey box with
 * the price at its start and a plus button at its end. Taps and long presses anywhere on the box
 * become StepperViewAction callbacks, so the caller owns all basket state. Price chooses between a
 * single line and a struck-through previous price stacked over the actual one.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.common.presentation.view.compose.ProductPrice
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView

/**
 * The enabled flag is used only for the background shape, where it switches the bottom-start
 * corner between 10dp and 2dp.
 */
@Composable
fun NotInBasketView(
    price: ProductPrice,
    onStepperViewAction: (StepperViewAction) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val haptic = LocalHapticFeedback.current
    // Takes the Regular stepper's width so this view is exactly as wide as one.
    val stepperWidth = StepperView.Type.Regular.width

    // Background is applied before clip, so its 10dp corners are drawn unclipped, while the 16dp
    // clip bounds what is drawn later, such as the ripple. A tap plays haptic feedback before
    // reporting PlusClicked; a long press reports ManualInput without haptics.
    Box(
        modifier = modifier
            .size(stepperWidth, 44.dp)
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, if (enabled) 10.dp else 2.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp)
            .indication(remember { MutableInteractionSource() }, ripple())
            .pointerInput(remember { MutableInteractionSource() }) {
                // Long press opens manual input, a tap adds one item
                detectTapGestures(
                    onLongPress = {
                        onStepperViewAction(StepperViewAction.ManualInput)
                    },
                    onTap = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onStepperViewAction(StepperViewAction.PlusClicked)
                    }
                )
            }
    ) {

        Price(
            price = price,
            modifier = Modifier.align(Alignment.CenterStart)
        )

        PlusButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .semantics {
                    // Lets UI tests find the plus button inside the tappable box.
                    testTag = "stepper_plus_button"
                }
        )
    }
}

@Composable
private fun Price(
    price: ProductPrice,
    modifier: Modifier = Modifier
) {
    // With a previous price, for example previous 1200 and actual 990, both are stacked, with 1200
    // struck through above 990, each formatted by asString. When previous is null, only the actual
    // price is drawn.
    price.previous?.let {
        // The caller's modifier goes on the Column, so the start alignment applies to the pair as
        // one block.
        Column(modifier = modifier) {
            PriceCrossedText(price.previous)
            PriceText(price.actual)
        }
    } ?: PriceText(price.actual, modifier = modifier)
}

@Composable
private fun PriceCrossedText(
    text: Int,
    modifier: Modifier = Modifier
) {
    // Explicit color, size, family and alignment arguments take precedence over the matching
    // fields of bodyMicroSemibold.
    Text(
        text = AnnotatedString(
            text.asString(),
            SpanStyle(textDecoration = TextDecoration.LineThrough)
        ),
        modifier = modifier,
        color = Color(0xFF828282),
        fontSize = 12.sp.nonScaled,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center,
        style = AppTexts.bodyMicroSemibold
    )
}

@Composable
private fun PriceText(
    text: Int,
    modifier: Modifier = Modifier
) {
    // The 14sp size and SansSerif family likewise override textSmallSemibold, and the text is
    // start-aligned, unlike the centred struck-through line.
    Text(
        text = text.asString(),
        modifier = modifier,
        fontSize = 14.sp.nonScaled,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Start,
        style = AppTexts.textSmallSemibold
    )
}
