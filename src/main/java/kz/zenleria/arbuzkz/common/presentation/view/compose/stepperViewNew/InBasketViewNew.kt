/*
 * Draws the in-basket state of a product stepper: a fixed-size rounded box with a minus button on
 * the left, the animated quantity in the middle and a plus button on the right. InBasketViewNew
 * works out the background colour, the minus icon and whether each button is enabled from the
 * state and its parameters, then passes them down. Amount picks the text colour and passes the
 * shared numberFormat to AmountText, which animates every change of amount. Taps reach ButtonsRow,
 * which checks the enabled flags again before giving haptic feedback and reporting a
 * StepperViewAction to the caller.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kz.zenleria.arbuzkz.R
import unnamed.appTypography
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView

/**
 * Shared by every Amount in the file. It shows at most two fraction digits and drops trailing
 * zeros, so 2.0 shows as "2", 1.5 as "1,5" and 0.25 as "0,25", because at least one integer digit
 * is kept.
 */
private val numberFormat = (NumberFormat.getInstance(Locale("en", "US")) as DecimalFormat).apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    minimumIntegerDigits = 1
    // The symbols come from the default locale, and only the decimal separator is forced to a
    // comma, so fractions use a comma whatever the device locale is.
    decimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = ','
    }
}

@Composable
private fun Amount(
    state: StepperView.State.InBasket,
    isPreviewMode: Boolean,
    modifier: Modifier = Modifier
) {
    // Text colour depends on whether the stepper is shown in preview mode
    val textColor by remember(isPreviewMode) {
        // White text is paired with the green background that InBasketViewNew uses in preview
        // mode. Because the value is remembered with isPreviewMode as its key, it is recomputed
        // only when that flag changes.
        val color = if (isPreviewMode) {
            Color(0xFFFFFFFF)
        } else {
            Color(0xFF4F4F4F)
        }
        mutableStateOf(
            value = color,
            policy = structuralEqualityPolicy(),
        )
    }
    AmountText(state, numberFormat, textColor, modifier)
}

@Composable
private fun AmountText(
    state: StepperView.State.InBasket,
    numberFormat: NumberFormat,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The animation is keyed on state.amount alone. When the amount changes, the new value slides
    // up from below by its full height and fades in, while the old value slides upward and fades
    // out. The direction is the same whether the amount goes up or down.
    AnimatedContent(
        modifier = modifier,
        targetState = state.amount,
        transitionSpec = {
            slideInVertically { x -> x } + fadeIn() togetherWith
                    slideOutVertically { x -> -x } + fadeOut()
        },
        content = { targetState ->
            Text(
                text = numberFormat.format(targetState),
                textAlign = TextAlign.Center,
                style = appTypography().body,
                fontSize = fontSizeOf(14.sp),
                color = color,
            )
        }
    )
}

@Composable
fun InBasketViewNew(
    state: StepperView.State.InBasket,
    step: Double,
    maxAmount: Double,
    minusAlwaysEnabled: Boolean,
    isPreviewMode: Boolean,
    isStickyMode: Boolean,
    stepperSource: StepperView.Source,
    onStepperViewAction: (StepperViewAction) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Boolean = true,
) {
    // Background colour depends on the stepper mode and on whether the count has changed
    val buttonColor by remember(state, isPreviewMode, isStickyMode, stepperSource) {
        // The branches are checked in order, so preview mode wins over sticky mode and sticky mode
        // wins over countChanged. For example, a sticky stepper with countChanged true still gets
        // the pale yellow 0xFFFFF4D6.
        val color = when {
            isPreviewMode -> {
                Color(0xFF53C95A)
            }

            isStickyMode -> {
                Color(0xFFFFF4D6)
            }

            state.countChanged -> {
                Color(0xFFFEE9AE)
            }

            else -> {
                Color(0xFFF5F5F5)
            }
        }
        mutableStateOf(
            value = color,
            policy = structuralEqualityPolicy(),
        )
    }
    // In the cart, a minus press at or below one step would empty the line, so the delete icon is
    // shown. With step 0.5, an amount of 0.5 shows delete and an amount of 1.0 shows minus. The
    // icon is recomputed only when the amount changes.
    val minusIcon = remember(state.amount) {
        when (stepperSource) {
            StepperView.Source.Cart -> {
                when (state.amount <= step) {
                    true -> R.drawable.icons_system_delete
                    false -> R.drawable.icons_system_minus
                }
            }
            StepperView.Source.Regular -> R.drawable.icons_system_minus
        }
    }
    // Unless minusAlwaysEnabled is set, minus works only above 1. With the flag off, an amount of
    // 1 disables it.
    val minusButtonEnabled = remember(state.amount) {
        mutableStateOf(value =
            minusAlwaysEnabled || (!minusAlwaysEnabled && state.amount > 1), // todo redundant
            policy = structuralEqualityPolicy(),
        )
    }
    // With amount 9, step 1 and maxAmount 10, the sum is 10, which is at most 10, so plus is
    // enabled. With amount 9.5 the sum is 10.5, so plus is disabled. Plus is also disabled
    // whenever state.enabled is false.
    val plusButtonEnabled = remember(state.amount, state.enabled, step, maxAmount) {
        mutableStateOf(value =
            state.amount + step <= maxAmount && state.enabled,
            policy = structuralEqualityPolicy(),
        )
    }
    val hapticFeedback = LocalHapticFeedback.current
    Box(
        modifier = modifier
            .size(
                width = StepperView.Type.Regular.width,
                height = 44.dp
            )
            .background(
                color = buttonColor,
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = if (cornerRadius) {
                        10.dp
                    } else {
                        2.dp
                    }
                )
            ),
    ) {
        // No click handler is passed to either button here. Clicks are wired only into ButtonsRow,
        // which is drawn last in the Box and so sits above both buttons.
        MinusButton(
            isPreviewMode = isPreviewMode,
            enabled = minusButtonEnabled.value,
            iconId = minusIcon,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
                .testTag("stepper_minus_button"),
        )
        Amount(
            state = state,
            isPreviewMode = isPreviewMode,
            modifier = Modifier.align(Alignment.Center),
        )
        PlusButton(
            isPreviewMode = isPreviewMode,
            enabled = plusButtonEnabled.value,
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterEnd)
                .testTag("stepper_plus_button"),
        )
        ButtonsRow(
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
            onMinusClick = {
                if (minusButtonEnabled.value) {
                    // A tap while the button is disabled does nothing: there is no haptic feedback
                    // and no action is sent.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onStepperViewAction(StepperViewAction.MinusClicked)
                }
            },
            onPlusClick = {
                if (plusButtonEnabled.value) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onStepperViewAction(StepperViewAction.PlusClicked)
                }
            },
            onPredictClick = {
                onStepperViewAction(StepperViewAction.ManualInput)
            }
        )
    }
}
