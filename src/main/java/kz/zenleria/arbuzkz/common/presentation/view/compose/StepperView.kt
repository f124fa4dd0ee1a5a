/*
 * Draws a product quantity stepper in Jetpack Compose. When the product is not in the basket it
 * shows a grey pill with the price and a plus. Once it is in the basket it shows a coloured pill
 * with minus, amount and plus, and when the product is out of stock it shows an empty box of the
 * same size. A full-width bottom bar with an animated price and count is also provided. The public
 * entry points set a layout type, a source and defaults, then call the private StepperView, which
 * derives a working amount from the state and turns plus, minus and manual-input actions into a
 * new amount passed to onValueChanged. The amount on screen always comes from the caller's state,
 * so a click only reports a value; the display changes when the caller passes a new state.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.createTestProduct
import kz.zenleria.arbuzkz.product.view.toProductPrice
import unnamed.AppTypography
import unnamed.LocalStringResources
import unnamed.RateTextKeys
import unnamed.StepperTapArea
import unnamed.formatAmount
import unnamed.formatPrice
import unnamed.nonScaled
import unnamed.roundTo
import unnamed.get
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/**
 * Namespace for the stepper's input kinds: the state it shows, the layout type and where it is
 * placed. The top-level composables below share its name.
 */
object StepperView {

    /**
     * What the stepper shows. The Regular layout draws nothing for OutOfStock, and the working
     * amount treats NotInBasket as 0 and OutOfStock as -1.
     */
    sealed class State {
        object NotInBasket : State()
        /**
         * Amount is in the product's own units: a weight when isWeighted, a count otherwise. Only
         * the weighted form prints measure under the number, showing null as empty. countChanged
         * tints the pill yellow when mainEnabled is false, and a false enabled keeps plus disabled
         * whatever the amount.
         */
        data class InBasket(
            val amount: Double,
            val measure: String? = null,
            val enabled: Boolean = true,
            val isWeighted: Boolean = false,
            val countChanged: Boolean = false,
        ) : State()
        object OutOfStock : State()
    }

    sealed interface Type {
        object Regular : Type {
            // 28% of the screen width in dp, limited by 110
            @Composable
            fun getWidth(): Float {
                // Example: a 360 dp wide screen gives 100.8; a 411 dp screen gives 115.08, which
                // is capped to 110.
                val config = LocalConfiguration.current
                return (config.screenWidthDp * 0.28).coerceAtMost(110.0).toFloat()
            }

            /** [getWidth] in dp, as the stepper's required width. */
            val width: Dp
                @Composable @JvmName("getWidthDp") get() = getWidth().dp

            /**
             * Fixed at 44 dp. The 22 dp corner radius used by the pills is half of this, so their
             * ends are fully round.
             */
            val height: Dp = 44.dp
        }

        /**
         * Routed, like BottomBar, to the cashback-counter bottom layout by the private
         * StepperView; the public StepperBottomBar picks this type.
         */
        object WithCashbackCounter : Type

        object BottomBar : Type
    }

    /**
     * Where the stepper sits. Only InBasketView reads it, to choose the minus icon.
     */
    sealed interface Source {
        object Regular : Source
        object Cart : Source
    }

}

/**
 * Shared by every amount text. It prints 0 to 2 fraction digits with a comma as decimal separator,
 * so 3.0 shows as 3 and 2.5 as 2,5.
 */
private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale("en", "US")).apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    minimumIntegerDigits = 1
    (this as DecimalFormat).decimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = ','
    }
}

/**
 * Default stepper for product lists: Regular layout and Regular source, so the minus icon stays a
 * minus at every amount.
 */
@Composable
fun StepperView(
    modifier: Modifier = Modifier,
    state: StepperView.State,
    product: Product,
    mainEnabled: Boolean = true,
    removable: Boolean = true,
    onValueChanged: (Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit = {},
) {
    StepperView(
        modifier = modifier,
        state = state,
        product = product,
        viewType = StepperView.Type.Regular,
        stepperSource = StepperView.Source.Regular,
        mainEnabled = mainEnabled,
        removable = removable,
        onValueChanged = onValueChanged,
        onManualInputClick = onManualInputClick,
        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
    )
}

/**
 * Differs from StepperView only in passing the Cart source down to InBasketView's icon choice.
 */
@Composable
fun StepperViewCart(
    modifier: Modifier = Modifier,
    state: StepperView.State,
    product: Product,
    mainEnabled: Boolean = true,
    removable: Boolean = true,
    onValueChanged: (Double) -> Unit,
    onStateChanged: (StepperView.State) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit = {},
) {
    StepperView(
        modifier = modifier,
        state = state,
        product = product,
        viewType = StepperView.Type.Regular,
        stepperSource = StepperView.Source.Cart,
        mainEnabled = mainEnabled,
        removable = removable,
        onValueChanged = onValueChanged,
        onManualInputClick = onManualInputClick,
        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
    )
}

/**
 * Bottom-bar entry: WithCashbackCounter type with highlighted forwarded. mainEnabled and removable
 * keep their defaults, and the third-plus callback is a no-op.
 */
@Composable
fun StepperBottomBar(
    modifier: Modifier = Modifier,
    state: StepperView.State,
    product: Product,
    highlighted: Boolean,
    onValueChanged: (Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
) {
    StepperView(
        modifier = modifier,
        state = state,
        product = product,
        viewType = StepperView.Type.WithCashbackCounter,
        stepperSource = StepperView.Source.Regular,
        highlighted = highlighted,
        onValueChanged = onValueChanged,
        onManualInputClick = onManualInputClick,
        onPlusClickedMoreThan2Times = {},
    )
}

/**
 * Builds the 54 dp full-width bar. It derives text colour, price and label from highlighted and
 * state, each held as a remembered MutableState keyed on its input so it is rebuilt only when that
 * input changes, then hands them to StepperBottomBarContent. Plus and minus limits come from the
 * quantityMinStep and weightMax parameters, not from product.
 */
@Composable
private fun StepperBottomBar(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    state: StepperView.State,
    product: Product,
    quantityMinStep: Double,
    weightMax: Double,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onManualInputClick: (Product) -> Unit,
) {
    val stringResources = LocalStringResources.current

    val contentColor = remember(highlighted) {
        mutableStateOf(if (highlighted) Color.Black else Color.White)
    }

    // Out of the basket, the product's own price is shown. In the basket, the line total replaces
    // it, rounded to an integer and with no previous price. Example: amount 2.5 at displayPrice
    // 400 gives 1000.
    val price = remember(state) {
        mutableStateOf(
            when (state) {
                StepperView.State.NotInBasket, StepperView.State.OutOfStock -> product.toProductPrice()
                is StepperView.State.InBasket -> ProductPrice((state.amount * product.displayPrice).roundToInt(), null)
            },
        )
    }

    // Out of the basket, goods still sold by weight get a formatted label that includes the
    // minimum step, and other goods get a plain label. In the basket, the label is the amount
    // rounded to 2 places, after a leading space.
    val text = remember(state) {
        mutableStateOf(
            when (state) {
                StepperView.State.NotInBasket, StepperView.State.OutOfStock -> {
                    if (product.isWeighted && !product.isWeightedChangedToCounted) {
                        stringResources.get(
                            RateTextKeys.StepperViewForPriceFmt,
                            product.quantityMinStep.formatAmount(),
                        )
                    } else {
                        stringResources.get(RateTextKeys.StepperViewForPrice)
                    }
                }

                is StepperView.State.InBasket -> " ${state.amount.roundTo(2).formatAmount()}"
            },
        )
    }

    // Yellow when highlighted, green otherwise. The text colour chosen above flips with it: black
    // on yellow, white on green.
    val backgroundColor = if (highlighted) Color(0xFFFED362) else Color(0xFF53C95A)

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(backgroundColor),
    ) {
        // Passes the BoxWithConstraints scope so the content can read maxWidth and use BoxScope
        // alignment.
        StepperBottomBarContent(
            this,
            highlighted,
            state,
            quantityMinStep,
            weightMax,
            contentColor,
            price,
            onPlusClick,
            onMinusClick,
            onManualInputClick,
            product,
            text,
        )
    }
}

/**
 * Content of the bottom bar (what the first commit's closure StepperViewStepperBottomBarClosure3
 * drew): minus icon, animated price (and struck-through previous price), count with measure, plus
 * icon; tap areas over the bar.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun StepperBottomBarContent(
    boxWithConstraints: BoxWithConstraintsScope,
    isSubscriberBonusPrice: Boolean,
    state: StepperView.State,
    minStep: Double,
    maxValue: Double,
    textColor: MutableState<Color>,
    price: MutableState<ProductPrice>,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onManualInputClick: (Product) -> Unit,
    product: Product,
    productCount: MutableState<String>,
) {
    // The disabled plus colour comes from a different palette slot in each theme.
    val disabledPlusColor = if (isSubscriberBonusPrice) Color(4293963310L) else Color(4282292035L)
    // Plus stays enabled while the product is not in the basket, and once it is, only if one more
    // minimum step stays within maxValue.
    val plusButtonEnabledState = remember(state) {
        // OutOfStock matches neither branch, so plus is disabled for it. Example: amount 4.5, step
        // 0.5, max 5 keeps plus enabled; at 5.0 it is disabled.
        mutableStateOf(
            state is StepperView.State.NotInBasket ||
                state is StepperView.State.InBasket && state.amount + minStep <= maxValue
        )
    }
    // Read only by the minus fade below; keyed on state, so it updates with each new state.
    val inBasketState = remember(state) { mutableStateOf(state is StepperView.State.InBasket) }
    // Animates the plus tint between the content colour and the disabled colour whenever the
    // enabled flag flips.
    val plusButtonColorState = animateColorAsState(
        if (plusButtonEnabledState.value) textColor.value else disabledPlusColor
    )
    // Outside the basket the minus is invisible (alpha 0) but keeps its place in the row.
    val minusSignAlphaState = animateFloatAsState(if (inBasketState.value) 1.0f else 0.0f)
    // In the basket the buttons move apart by half the available width; outside it they sit 12
    // apart. The change runs as a 250 ms linear tween.
    val buttonsSpacingState = animateFloatAsState(
        if (state is StepperView.State.InBasket) boxWithConstraints.maxWidth.value / 2 else 12.0f,
        tween(250, 0, LinearEasing),
    )
    val previous = price.value.previous
    // The struck-through price fades out only when there is no positive previous price and the
    // product is not in the basket; in the basket it stays opaque.
    val pricePreviousAlphaState = animateFloatAsState(
        if ((previous ?: 0) <= 0 && state !is StepperView.State.InBasket) 0.0f else 1.0f
    )
    val hapticFeedback = LocalHapticFeedback.current
    // The lambdas are, in order, the minus-side, plus-side and manual-input actions. On the minus
    // side haptics always fire. If the product is not yet in the basket and plus is allowed, that
    // side adds instead of removing; otherwise it calls onMinusClick, OutOfStock included.
    StepperTapArea(
        Modifier,
        {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            if (state is StepperView.State.NotInBasket && plusButtonEnabledState.value) {
                onPlusClick()
            } else {
                onMinusClick()
            }
        },
        {
            // Plus taps past the limit are ignored, with no haptic.
            if (plusButtonEnabledState.value) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onPlusClick()
            }
        },
        { onManualInputClick(product) },
    )
    // with(boxWithConstraints) is needed because align exists only in a BoxScope, which
    // BoxWithConstraintsScope extends.
    Row(
        modifier = with(boxWithConstraints) { Modifier.fillMaxWidth().align(Alignment.Center) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.icons_system_minus),
            null,
            Modifier
                .graphicsLayer {
                    alpha = minusSignAlphaState.value
                    // Moves the minus left by the animated spacing. The plus moves right by the
                    // same amount, so the pair spreads apart symmetrically.
                    translationX = -buttonsSpacingState.value
                }
                .testTag("stepper_minus_button"),
            tint = textColor.value,
        )
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Keyed on the formatted text, so a new price slides and fades in only when the
                // printed value changes. SizeTransform animates the width between prices.
                AnimatedContent(
                    targetState = formatPrice(price.value.actual),
                    transitionSpec = {
                        (fadeIn() + slideInVertically()).togetherWith(fadeOut() + slideOutVertically())
                            .using(SizeTransform())
                    },
                    label = "AnimatedPriceContent",
                ) { text ->
                    Text(
                        text,
                        color = textColor.value,
                        style = AppTypography().title.copy(fontSize = 17.sp.nonScaled()),
                    )
                }
                // The struck-through price is composed only when a previous price exists; its
                // alpha is still animated by pricePreviousAlphaState.
                if (price.value.previous != null) {
                    Spacer(Modifier.width(4.dp))
                    // Read into a local so the null check can smart-cast; the empty-string branch
                    // only satisfies the type.
                    val previousPrice = price.value.previous
                    Text(
                        AnnotatedString(
                            if (previousPrice != null) formatPrice(previousPrice) else "",
                            SpanStyle(textDecoration = TextDecoration.LineThrough),
                        ),
                        Modifier.graphicsLayer { alpha = pricePreviousAlphaState.value },
                        color = textColor.value,
                        style = AppTypography().title.copy(fontSize = 14.sp.nonScaled()),
                    )
                }
            }
            Row(
                Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Animates the count label with the default AnimatedContent transition whenever
                // its string changes; the measure next to it is static.
                AnimatedContent(targetState = productCount.value, label = "ProductCountAnimatedContent") { item ->
                    Text(item, color = textColor.value, fontSize = 14.sp.nonScaled(), style = AppTypography().label)
                }
                Text(
                    product.measure,
                    color = textColor.value,
                    fontSize = 14.sp.nonScaled(),
                    style = AppTypography().label,
                )
            }
        }
        Icon(
            painterResource(R.drawable.icons_system_plus),
            null,
            Modifier
                .graphicsLayer { translationX = buttonsSpacingState.value }
                .testTag("stepper_plus_button"),
            tint = plusButtonColorState.value,
        )
    }
}

/**
 * Core of every public stepper. It holds the working amount and a plus counter, maps actions to
 * new amounts, and picks the layout from viewType. Both layouts share the same action handling
 * through onStepperViewAction.
 */
@Composable
private fun StepperView(
    modifier: Modifier = Modifier,
    state: StepperView.State,
    product: Product,
    viewType: StepperView.Type,
    stepperSource: StepperView.Source,
    mainEnabled: Boolean = true,
    highlighted: Boolean = false,
    removable: Boolean = true,
    onValueChanged: (Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
) {
    // Keyed on product, so the price is recomputed only for a different product.
    val price = remember(product) { product.toProductPrice() }

    // A plain local, not Compose state: each composition restarts it from the value remembered for
    // the current state. A click computes from it and reports the result without redrawing.
    var itemCount = remember(state) {
        when (state) {
            is StepperView.State.InBasket -> state.amount
            is StepperView.State.NotInBasket -> 0.0
            StepperView.State.OutOfStock -> -1.0
        }
    }
    // The counter is remembered state, so it keeps counting pluses across recompositions.
    var plusClickCounter by remember { mutableIntStateOf(0) }

    fun onStepperViewAction(action: StepperViewAction) {
        when (action) {
            is StepperViewAction.PlusClicked -> {
                // The first plus from outside the basket jumps to the product's minimum weight;
                // later ones add quantityMinStep. Example: weightMin 0.5 from 0 gives 0.5, and
                // amount 1.0 with step 0.5 gives 1.5.
                plusClickCounter++
                itemCount += when (state) {
                    is StepperView.State.NotInBasket -> product.weightMin
                    else -> product.quantityMinStep
                }

                // Checked after incrementing, so the third plus is the first to fire and every
                // later plus fires too. The counter has no key, so a state change does not reset
                // it.
                if (plusClickCounter > 2) {
                    onPlusClickedMoreThan2Times(product)
                }

                // Reported after the threshold callback. The displayed amount follows only once
                // the caller passes a new state.
                onValueChanged(itemCount)
            }

            is StepperViewAction.MinusClicked -> {
                // At or below the minimum weight, a minus removes the product by reporting 0.
                // Otherwise one step is taken off, floored at 0. Example: weightMin 0.5 and step
                // 0.5 turn 1.5 into 1.0, and 0.5 into 0.
                itemCount = when {
                    itemCount <= product.weightMin -> 0.0
                    (itemCount - product.quantityMinStep) < 0.0 -> 0.0
                    else -> itemCount - product.quantityMinStep
                }

                onValueChanged(itemCount)
            }

            is StepperViewAction.ManualInput -> onManualInputClick(product)
        }
    }

    // BottomBar and WithCashbackCounter share one layout, which receives the action handler itself
    // instead of separate plus and minus lambdas.
    when (viewType) {
        StepperView.Type.Regular -> {
            StepperView(
                modifier = modifier,
                state = state,
                product = product,
                removable = removable,
                mainEnabled = mainEnabled,
                stepperSource = stepperSource,
                onPlusClick = { onStepperViewAction(StepperViewAction.PlusClicked) },
                onMinusClick = { onStepperViewAction(StepperViewAction.MinusClicked) },
                price = price,
                onManualInputClick = { onStepperViewAction(StepperViewAction.ManualInput) },
            )
        }

        StepperView.Type.BottomBar, StepperView.Type.WithCashbackCounter -> {
            StepperBottomWithCashbackCounter(
                modifier,
                highlighted,
                state,
                product,
                ::onStepperViewAction,
            )
        }
    }
}

/**
 * Regular layout: a box of required size, so parent constraints cannot stretch or shrink it,
 * holding the view for the current state.
 */
@Composable
private fun StepperView(
    modifier: Modifier = Modifier,
    state: StepperView.State,
    product: Product,
    removable: Boolean,
    mainEnabled: Boolean,
    stepperSource: StepperView.Source,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    price: ProductPrice,
    onManualInputClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .requiredWidth(StepperView.Type.Regular.width)
            .requiredHeight(StepperView.Type.Regular.height),
    ) {
        when (state) {
            is StepperView.State.InBasket -> {
                // Here countChanged means the product's basketState is Changed, which is distinct
                // from the state's own countChanged; both feed the background colour.
                InBasketView(
                    state = state,
                    quantityMinStep = product.quantityMinStep,
                    weightMax = product.weightMax,
                    removable = removable,
                    mainEnabled = mainEnabled,
                    countChanged = product.basketState is BasketState.Changed,
                    stepperSource = stepperSource,
                    onPlusClick = onPlusClick,
                    onMinusClick = onMinusClick,
                    manualInputClick = onManualInputClick,
                )
            }

            is StepperView.State.NotInBasket -> {
                NotInBasketView(
                    price = price,
                    onPlusClick = onPlusClick,
                    manualInputClick = onManualInputClick,
                )
            }

            // Out of stock leaves the fixed-size box empty, so the surrounding layout keeps its
            // space.
            StepperView.State.OutOfStock -> {
                /* no op */
            }
        }
    }
}

/**
 * Grey pill with the price on the left and a green plus on the right; the whole pill reacts to
 * gestures.
 */
@Composable
private fun NotInBasketView(
    price: ProductPrice,
    onPlusClick: () -> Unit,
    manualInputClick: () -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .size(StepperView.Type.Regular.width, StepperView.Type.Regular.height)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(22.dp))
            .clip(RoundedCornerShape(22.dp))
            .padding(horizontal = 8.dp)
            .indication(interactionSource, ripple())
            .pointerInput(interactionSource) {
                // Gestures are handled by StepperViewNotInBasketViewClosure, given the
                // manual-input, haptic and plus callbacks. The ripple is drawn from the same
                // interactionSource.
                StepperViewNotInBasketViewClosure(manualInputClick, hapticFeedback, onPlusClick)(this)
            },
    ) {
        // When there is a previous price, Price stacks it crossed out under the actual one.
        Price(
            price = price,
            modifier = Modifier.align(Alignment.CenterStart),
        )
        // The colour-only overload is fixed green and has no enabled state.
        PlusButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .semantics { testTag = "stepper_plus_button" },
        )
    }
}

@Composable
@Preview
private fun PreviewInBasketMeasured() {
    // Preview of a weighted amount of 2.5 through the public Regular stepper; the shared format
    // prints it as 2,5 above the measure.
    StepperView(
        modifier = Modifier.height(100.dp),
        state = StepperView.State.InBasket(amount = 2.5, measure = "\u043a\u0433", isWeighted = true),
        product = createTestProduct(),
        onValueChanged = {},
        onManualInputClick = {},
        onPlusClickedMoreThan2Times = {},
    )
}

/**
 * Coloured pill with minus, amount and plus. Each button's enabled flag is remembered from the
 * amount, and one tap area over the whole pill routes touches to minus, plus or manual input.
 */
@Composable
private fun InBasketView(
    state: StepperView.State.InBasket,
    quantityMinStep: Double,
    weightMax: Double,
    removable: Boolean,
    mainEnabled: Boolean,
    countChanged: Boolean,
    stepperSource: StepperView.Source,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    manualInputClick: () -> Unit,
) {
    // First match wins. An enabled stepper is always green. Otherwise a changed basket entry gets
    // one yellow, a changed count in the state gets another, and anything else is grey.
    val backgroundColor by remember(state, countChanged, mainEnabled, stepperSource) {
        mutableStateOf(
            when {
                mainEnabled -> Color(0xFF53C95A)
                countChanged -> Color(0xFFFFF4D6)
                state.countChanged -> Color(0xFFFEE9AE)
                else -> Color(0xFFF5F5F5)
            },
        )
    }

    // In the cart the minus turns into a delete icon at the minimal amount
    val minusIcon = remember(state.amount) {
        // Remembered on amount only. Example: with step 1 in the cart, amount 1 shows the delete
        // icon and amount 2 shows the minus.
        when (stepperSource) {
            StepperView.Source.Cart -> if (state.amount <= quantityMinStep) {
                R.drawable.icons_system_delete
            } else {
                R.drawable.icons_system_minus
            }

            StepperView.Source.Regular -> R.drawable.icons_system_minus
        }
    }

    val minusButtonEnabled by remember(state.amount) {
        // When not removable, minus is enabled only above 1.0; when removable, it is always
        // enabled. Example: not removable at amount 1.0 gives a disabled minus.
        mutableStateOf(removable || !removable && state.amount > 1.0)
    }

    val plusButtonEnabled by remember(state.amount, state.enabled) {
        // Plus stays enabled while one more step fits within weightMax and the state allows it.
        // Example: weightMax 10, step 1: amount 9 allows plus, amount 10 does not.
        mutableStateOf(state.amount + quantityMinStep <= weightMax && state.enabled)
    }

    val hapticFeedback = LocalHapticFeedback.current

    Box(
        modifier = Modifier
            .size(StepperView.Type.Regular.width, StepperView.Type.Regular.height)
            .background(backgroundColor, RoundedCornerShape(22.dp)),
    ) {
        // The icon only shows the colour; the tap area drawn over it handles the touches.
        MinusButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
                .testTag("stepper_minus_button"),
            mainEnabled = mainEnabled,
            enabled = minusButtonEnabled,
            icon = minusIcon,
        )

        Amount(
            modifier = Modifier.align(Alignment.Center),
            state = state,
            mainEnabled = mainEnabled,
        )

        PlusButton(
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterEnd)
                .testTag("stepper_plus_button"),
            mainEnabled = mainEnabled,
            enabled = plusButtonEnabled,
        )

        // Drawn last so it sits above the icons and catches touches, clipped to the pill; a
        // disabled side ignores taps silently. The lambdas are, in order, minus, plus and manual
        // input. The last one is remembered, so its instance stays the same while manualInputClick
        // does.
        StepperTapArea(
            Modifier.clip(RoundedCornerShape(22.dp)),
            {
                if (minusButtonEnabled) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onMinusClick()
                }
            },
            {
                if (plusButtonEnabled) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onPlusClick()
                }
            },
            remember(manualInputClick) { { manualInputClick() } },
        )
    }
}

/**
 * Chooses the text colour from mainEnabled, and a one- or two-line layout from isWeighted.
 */
@Composable
private fun Amount(
    modifier: Modifier = Modifier,
    state: StepperView.State.InBasket,
    mainEnabled: Boolean,
) {
    // just_grey while mainEnabled, when the pill is green; item otherwise.
    val colorRes by remember(mainEnabled) {
        mutableIntStateOf(if (mainEnabled) R.color.just_grey else R.color.item)
    }

    if (state.isWeighted) {
        AmountMeasureText(
            state = state,
            modifier = modifier,
            numberFormat = numberFormat,
            color = colorResource(id = colorRes),
        )
    } else {
        AmountText(
            modifier = modifier,
            state = state,
            numberFormat = numberFormat,
            color = colorResource(id = colorRes),
        )
    }
}

/**
 * Weighted layout: the amount at 14 sp over the measure at 8 sp, both centred.
 */
@Composable
private fun AmountMeasureText(
    state: StepperView.State.InBasket,
    modifier: Modifier = Modifier,
    numberFormat: NumberFormat,
    color: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = numberFormat.format(state.amount),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = color,
            fontSize = 14.sp.nonScaled(),
            textAlign = TextAlign.Center,
            style = AppTypography.amountText,
        )

        Text(
            text = state.measure.orEmpty(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = color,
            fontSize = 8.sp.nonScaled(),
            textAlign = TextAlign.Center,
            style = AppTypography.amountText,
        )
    }
}

/**
 * Counted layout: the amount alone, formatted like the weighted one, so 3.0 prints as 3.
 */
@Composable
private fun AmountText(
    modifier: Modifier = Modifier,
    state: StepperView.State.InBasket,
    numberFormat: NumberFormat,
    color: Color,
) {
    Text(
        text = numberFormat.format(state.amount),
        modifier = modifier,
        color = color,
        fontSize = 14.sp.nonScaled(),
        textAlign = TextAlign.Center,
        style = AppTypography.amountText,
    )
}

/**
 * Tint table shared with MinusButton: white when usable on the green pill, dark grey when usable
 * on a grey or yellow one, and accent_40 or just_grey when disabled. The four cases cover every
 * combination, so else only completes the when.
 */
@Composable
private fun PlusButton(
    modifier: Modifier = Modifier,
    mainEnabled: Boolean,
    enabled: Boolean,
) {
    val color = when {
        enabled && mainEnabled -> Color.White
        enabled && !mainEnabled -> Color(0xFF4F4F4F)
        !enabled && mainEnabled -> colorResource(id = R.color.accent_40)
        !enabled && !mainEnabled -> colorResource(id = R.color.just_grey)
        else -> Color.Unspecified
    }

    PlusButton(
        modifier = modifier,
        color = color,
    )
}

/**
 * Base plus icon at 24 dp with the given tint; both other overloads end here.
 */
@Composable
private fun PlusButton(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Icon(
        painter = painterResource(R.drawable.icons_system_plus),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = color,
    )
}

/**
 * Fixed green plus for the out-of-basket pill.
 */
@Composable
private fun PlusButton(
    modifier: Modifier = Modifier,
) {
    PlusButton(
        modifier = modifier,
        color = Color(0xFF53C95A),
    )
}

/**
 * Same tint table as PlusButton, but the caller chooses the icon, so the cart can show the delete
 * icon here.
 */
@Composable
private fun MinusButton(
    modifier: Modifier = Modifier,
    mainEnabled: Boolean,
    enabled: Boolean,
    @DrawableRes icon: Int,
) {
    val color = when {
        enabled && mainEnabled -> Color.White
        enabled && !mainEnabled -> Color(0xFF4F4F4F)
        !enabled && mainEnabled -> colorResource(id = R.color.accent_40)
        !enabled && !mainEnabled -> colorResource(id = R.color.just_grey)
        else -> Color.Unspecified
    }

    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

/**
 * With a previous price, stacks the actual price over the crossed one in a column that takes the
 * modifier; otherwise the actual price alone takes it.
 */
@Composable
private fun Price(
    price: ProductPrice,
    modifier: Modifier = Modifier,
) {
    if (price.previous != null) {
        Column(modifier = modifier) {
            PriceText(
                price = price.actual,
            )

            PriceCrossedText(
                price = price.previous,
            )
        }
    } else {
        PriceText(modifier = modifier, price = price.actual)
    }
}

@Composable
private fun PriceText(
    modifier: Modifier = Modifier,
    price: Int,
) {
    Text(
        text = price.formatPrice(),
        modifier = modifier,
        fontSize = 14.sp.nonScaled(),
        textAlign = TextAlign.Start,
        style = AppTypography.amountText,
    )
}

/**
 * Smaller grey struck-through price drawn under the actual one.
 */
@Composable
private fun PriceCrossedText(
    price: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = AnnotatedString(
            price.formatPrice(),
            SpanStyle(textDecoration = TextDecoration.LineThrough),
        ),
        modifier = modifier,
        color = Color(0xFF828282),
        fontSize = 9.sp.nonScaled(),
        textAlign = TextAlign.Center,
        style = AppTypography.crossedPriceText,
    )
}
