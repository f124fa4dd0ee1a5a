/*
 * Renders a compact add-to-basket stepper bar from the stepper state, the product and its price.
 * The entry composable works out the colors, the alpha of the previous price, the count label and
 * whether plus is allowed. It then stacks a three-part click area and animated content inside one
 * rounded Box. Animated values are passed down as State objects and read only inside the content
 * composable. Every tap reaches the caller as a StepperViewAction through the single
 * onStepperViewAction callback.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import unnamed.adjustedFontSize
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.stringResource
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ComposeButtonsRow
import unnamed.LocalStringResolver
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.roundTo
import unnamed.toGramsWithKg

@Composable
fun StepperBottomBarCompact(
    modifier: Modifier = Modifier,
    isSubscriberBonusPrice: Boolean,
    state: StepperView.State,
    product: Product,
    price: ProductPrice,
    onStepperViewAction: (StepperViewAction) -> Unit,
) {
    val stringsResolver = LocalStringResolver.current
    // Target alpha for the crossed-out previous price. animateFloatAsState fades between 0 and 1
    // instead of jumping when the price or state changes.
    val previousPriceAlpha = getPricePreviousAlpha(price, state)

    val pricePreviousAlphaDelegate = animateFloatAsState(targetValue = previousPriceAlpha)

    // Keyed on the flag, so the color is rebuilt only when the bonus flag flips. Unlike the plus
    // tint, this color is not animated.
    val textColorDelegate = remember(isSubscriberBonusPrice) {
        mutableStateOf(getTextColor(isSubscriberBonusPrice))
    }
    val textColor by textColorDelegate

    // Keyed on state and product, so the label and plus flag are rebuilt when either the stepper
    // state or the product changes.
    val productCountContentDelegate = remember(state, product) {
        val productCountText = getProductCount(
            state,
            product,
            stringsResolver
        )
        mutableStateOf(productCountText)
    }

    val plusButtonEnabledDelegate = remember(state, product) {
        val plusEnabled = getPlusButtonEnabled(
            state,
            product
        )
        mutableStateOf(plusEnabled)
    }
    val plusButtonEnabled by plusButtonEnabledDelegate

    // True only for InBasket. It drives the AnimatedContent below, so moving into or out of the
    // basket animates the whole content row.
    val inBasketDelegate = remember(state) {
        mutableStateOf(
            state is StepperView.State.InBasket
        )
    }
    val inBasket by inBasketDelegate

    // Tint of the plus icon: the normal text color while another step fits, otherwise the disabled
    // shade for the same background. It is animated so the change fades.
    val zenleriaFillColorDelegate = animateColorAsState(
        targetValue = if (plusButtonEnabled) {
            textColor
        } else {
            getDisabledColor(isSubscriberBonusPrice)
        }
    )

    // The background depends only on the bonus flag, matching getTextColor (black text on the
    // bonus background, white otherwise). The click area is added first, so it lies beneath the
    // content in the Box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(
                color = if (isSubscriberBonusPrice) Color(0xFFFED362) else Color(0xFF53C95A),
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomEnd = 2.dp,
                    bottomStart = 2.dp
                )
            )
    ) {
        // Read here in composition because a CompositionLocal cannot be read inside the click
        // lambdas.
        val haptic = LocalHapticFeedback.current
        BottomBarClickableArea(
            haptic,
            state,
            onStepperViewAction,
            plusButtonEnabled,
        )

        // The content receives State objects rather than values. Animated colors, the alpha and
        // the count are read inside StepperBottomBarCompactContent instead of here.
        AnimatedContent(
            targetState = inBasket,
            modifier = Modifier,
            label = "minus button visible",
        ) { isInBasket ->
            StepperBottomBarCompactContent(
                isInBasket,
                textColorDelegate,
                price,
                product,
                pricePreviousAlphaDelegate,
                productCountContentDelegate,
                zenleriaFillColorDelegate,
            )
        }
    }
}

/**
 * Content of the compact stepper bar (what the first commit's closure
 * StepperBottomBarCompactStepperBottomBarCompactClosure1x2 drew): the minus icon or the "to basket"
 * label, the animated previous and actual prices, the product count with its measure while in the
 * basket, and the plus icon.
 */
@Composable
private fun StepperBottomBarCompactContent(
    isInBasket: Boolean,
    textColor: State<Color>,
    price: ProductPrice,
    product: Product,
    pricePreviousAlpha: State<Float>,
    productCount: State<String>,
    plusSignTint: State<Color>,
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isInBasket) {
            Icon(painterResource(R.drawable.icons_system_minus), null, tint = textColor.value)
        } else {
            Text(
                stringResource(StringKey.OrderCheckoutToBasket),
                color = textColor.value,
                style = appTypography().body.copy(fontSize = adjustedFontSize(16.sp)),
            )
        }
        // Takes the width between the left slot and the plus icon. In the basket the prices and
        // count spread apart; otherwise they sit together at the start.
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = if (isInBasket) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val previous = price.previous
            // Keyed on the formatted previous price. A null previous renders an empty string, so
            // an in-basket item with no previous price gets an opaque but empty slot. The alpha is
            // read inside graphicsLayer, so the fade changes only the drawn layer.
            AnimatedContent(
                targetState = if (previous != null) formatPrice(previous) else null,
                label = "AnimatedCrossedText",
            ) { targetState ->
                Text(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .graphicsLayer { alpha = pricePreviousAlpha.value },
                    text = AnnotatedString(
                        targetState.orEmpty(),
                        SpanStyle(textDecoration = TextDecoration.LineThrough)
                    ),
                    color = textColor.value,
                    style = appTypography().button.copy(fontSize = adjustedFontSize(14.sp)),
                )
            }
            // A new actual price fades and slides in vertically while the old one leaves.
            // SizeTransform animates the width change between the two texts.
            AnimatedContent(
                targetState = formatPrice(price.actual),
                transitionSpec = {
                    (fadeIn() + slideInVertically()).togetherWith(fadeOut() + slideOutVertically())
                        .using(SizeTransform())
                },
                label = "AnimatedPriceContent",
            ) { text ->
                Text(
                    text,
                    Modifier.padding(end = 4.dp),
                    color = textColor.value,
                    style = appTypography().body.copy(fontSize = adjustedFontSize(16.sp)),
                )
            }
            // Count and measure show only in the basket; outside it the prices stand alone after
            // the "to basket" label.
            if (isInBasket) {
                Text(
                    productCount.value,
                    Modifier.padding(end = 4.dp),
                    color = textColor.value,
                    fontSize = adjustedFontSize(14.sp),
                    style = appTypography().bodySmall,
                )
                Text(
                    product.measure,
                    Modifier.padding(end = 4.dp),
                    color = textColor.value,
                    fontSize = adjustedFontSize(14.sp),
                    style = appTypography().bodySmall,
                )
            }
        }
        Icon(painterResource(R.drawable.icons_system_plus), null, tint = plusSignTint.value)
    }
}

@Composable
private fun BottomBarClickableArea(
    hapticFeedback: HapticFeedback,
    state: StepperView.State,
    onStepperViewAction: (StepperViewAction) -> Unit,
    plusEnabled: Boolean,
) {
    // The left area always gives haptic feedback. NotInBasket sends PlusClicked, because
    // getPlusButtonEnabled is true in that state. InBasket and OutOfStock send MinusClicked.
    val onClick = {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)

        if (state is StepperView.State.NotInBasket && plusEnabled) {
            onStepperViewAction(
                StepperViewAction.PlusClicked
            )
        } else {
            onStepperViewAction(
                StepperViewAction.MinusClicked
            )
        }
    }

    // Does nothing, not even haptics, while plus is disabled, e.g. when the next step would exceed
    // weightMax.
    val onPlusClicked = {
        if (plusEnabled) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onStepperViewAction(
                StepperViewAction.PlusClicked
            )
        }
    }

    // Manual input sends its action without haptic feedback.
    val manualInputClick = {
        onStepperViewAction(StepperViewAction.ManualInput)
    }

    ComposeButtonsRow(
        leftButtonOnClick = onClick,
        rightButtonOnClick = onPlusClicked,
        centerButtonOnClick = manualInputClick,
    )
}

/**
 * Used only for the plus tint when no further step fits, paired with the background chosen by the
 * same flag.
 */
private fun getDisabledColor(
    isSubscriberBonusPrice: Boolean,
): Color {
    return if (isSubscriberBonusPrice) {
        Color(0xFFF0AE2E)
    } else {
        Color(0xFF3E9743)
    }
}

private fun getTextColor(
    isSubscriberBonusPrice: Boolean,
): Color {
    return if (isSubscriberBonusPrice) {
        Color.Black
    } else {
        Color.White
    }
}

private fun getProductCount(
    state: StepperView.State,
    product: Product,
    stringsResolver: StringProvider
): String {
    // Label for the count slot. Outside the basket it is either a price-per-step format or a plain
    // "for price" string. In the basket it is the plain string followed by the current amount.
    return when (state) {
        StepperView.State.NotInBasket,
        StepperView.State.OutOfStock -> {
            // Weighted items show their minimum step through toGramsWithKg, unless the product was
            // switched to counted units.
            if (product.isWeighted && !product.isWeightedChangedToCounted) {
                val minStep = product.quantityMinStep
                stringsResolver.getString(
                    StringKey.StepperViewForPriceFmt,
                    minStep.toGramsWithKg()
                )
            } else {
                stringsResolver.getString(
                    StringKey.StepperViewForPrice,
                )
            }
        }
        is StepperView.State.InBasket -> {
            // The amount is rounded to 2 decimals before toGramsWithKg, and a space separates it
            // from the resolved string.
            stringsResolver.getString(
                StringKey.StepperViewForPrice
            ) + " " + state.amount.roundTo(2).toGramsWithKg()
        }
    }
}

private fun getPlusButtonEnabled(
    state: StepperView.State,
    product: Product,
): Boolean {
    // NotInBasket allows plus, and OutOfStock never does. In the basket, with amount 1.5, step 0.5
    // and weightMax 2.0, the sum of 2.0 passes; at amount 2.0 the sum of 2.5 fails.
    return (state is StepperView.State.NotInBasket) || (
        state is StepperView.State.InBasket &&
            (state.amount + product.quantityMinStep) <= product.weightMax
        )
}

private fun getPricePreviousAlpha(price: ProductPrice, state: StepperView.State): Float {
    // A null previous price counts as 0, so it is hidden unless the item is in the basket. Any
    // positive previous price, or being InBasket, makes the slot fully opaque.
    return if ((price.previous ?: 0) > 0 || state is StepperView.State.InBasket) {
        1.0f
    } else 0.0f
}
