/*
 * Draws a fixed-size stepper whose body depends on the basket state: an in-basket counter, a
 * priced add button, or an out-of-stock notice shown only when a remote flag is on.
 * SimpleStepperView keeps its own item count, moves it on plus and minus clicks, and reports each
 * new value to the caller as a SimpleStepperViewAction. The count is seeded from the state, and
 * the arithmetic goes through BigDecimal. A separate extension builds StepperViewData from a
 * ShelfProductInfo.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.ProductPrice
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import unnamed.StringResources
import unnamed.TextStyleFactory
import unnamed.RateTextKeys

@Composable
fun SimpleStepperView(
    state: StepperView.State,
    stepperViewData: StepperViewData,
    onSimpleStepperViewAction: (SimpleStepperViewAction) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // -1.0 marks a product that is out of stock
    var itemCount = remember(state) {
        // Remembered with state as its key, so the count is recomputed only when a different state
        // arrives; for example, InBasket(2.0) seeds 2.0 and NotInBasket seeds 0.0.
        when (state) {
            is StepperView.State.InBasket -> state.amount
            is StepperView.State.NotInBasket -> 0.0
            StepperView.State.OutOfStock -> -1.0
        }
    }
    // Has no key, so it outlives state changes, and nothing shown ever resets it.
    var plusClickCounter by remember { mutableIntStateOf(0) }
    StepperView(
        modifier = modifier,
        state = state,
        stepperViewData = stepperViewData,
        enabled = enabled,
        onStepperViewAction = { action ->
            when (action) {
                is StepperViewAction.ManualInput -> {
                    onSimpleStepperViewAction(SimpleStepperViewAction.ManualInputClick)
                }

                is StepperViewAction.MinusClicked -> {
                    // At or below weightMin, minus drops straight to 0.0 instead of stepping; for
                    // example, with weightMin 1.0 and a count of 1.0 the result is 0.0, which the
                    // caller receives as ValueChanged(0.0).
                    itemCount = if (itemCount <= stepperViewData.weightMin) {
                        0.0
                    } else {
                        // Building each BigDecimal from the Double's string form keeps decimal
                        // steps exact, so 0.3 minus 0.1 gives 0.2 rather than 0.19999999999999998.
                        val result = BigDecimal(itemCount.toString()).subtract(BigDecimal(stepperViewData.quantityMinStep.toString())).toDouble()
                        // A step larger than the remaining count would go negative, so the result
                        // is clamped to 0.0.
                        if (result < 0.0) 0.0 else result
                    }
                    onSimpleStepperViewAction(SimpleStepperViewAction.ValueChanged(itemCount))
                }

                is StepperViewAction.PlusClicked -> {
                    plusClickCounter += 1
                    // From NotInBasket the first plus jumps to weightMin rather than adding one
                    // step; for example, with weightMin 0.5 and step 0.1 the count goes to 0.5,
                    // and the next plus on an in-basket state adds the step. No upper bound
                    // against weightMax is applied here.
                    itemCount = if (state is StepperView.State.NotInBasket) stepperViewData.weightMin
                    else BigDecimal(itemCount.toString()).add(BigDecimal(stepperViewData.quantityMinStep.toString())).toDouble()
                    onSimpleStepperViewAction(SimpleStepperViewAction.ValueChanged(itemCount))
                    // Because the counter is never reset, this fires on the third plus click and
                    // on every click after it, even across state changes.
                    if (plusClickCounter > 2) {
                        onSimpleStepperViewAction(SimpleStepperViewAction.PlusClickedMoreThan2Times)
                    }
                }
            }
        }
    )
}

@Composable
private fun StepperView(
    state: StepperView.State,
    stepperViewData: StepperViewData,
    onStepperViewAction: (StepperViewAction) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The box keeps the Regular type's width and a 40 dp height whatever the state, so switching
    // bodies does not resize the surrounding layout.
    Box(
        modifier = modifier
            .width(StepperView.Type.Regular.width)
            .height(40.dp)
    ) {
        when (state) {
            is StepperView.State.InBasket -> {
                // InBasketViewNew's parameters as it declares them: the step, the max, minus
                // always enabled for deletable items, no preview or sticky colouring.
                InBasketViewNew(
                    state,
                    step = stepperViewData.quantityMinStep,
                    maxAmount = stepperViewData.weightMax,
                    minusAlwaysEnabled = stepperViewData.isDeletable,
                    isPreviewMode = false,
                    isStickyMode = false,
                    stepperSource = stepperViewData.stepperSource,
                    onStepperViewAction = onStepperViewAction,
                )
            }

            is StepperView.State.NotInBasket -> {
                // Only this body receives the enabled flag; the in-basket and out-of-stock bodies
                // ignore it.
                NotInBasketView(
                    price = stepperViewData.price,
                    onStepperViewAction = onStepperViewAction,
                    enabled = enabled
                )
            }

            is StepperView.State.OutOfStock -> {
                NotAvailableView()
            }
        }
    }
}

@Composable
private fun NotAvailableView(modifier: Modifier = Modifier) {
    // When the remote flag is off nothing is drawn, leaving the box empty for out-of-stock
    // products.
    if (RemoteConfig.getBoolean(RemoteConfig.Key.NotAvailableButtonInProductCardEnabled)) {
        val paddedModifier = modifier
            .background(colorResource(id = R.color.grey20), RoundedCornerShape(16))
            .padding(12.dp)
        Text(
            text = StringResources.localizedString(RateTextKeys.StepperViewNotify),
            modifier = paddedModifier,
            color = Color(0xFF4F4F4F),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyleFactory.typography().body
        )
    }
}

@Preview
@Composable
private fun SimpleStepperViewPreview() {
    // Previews the in-basket body with a count of 2.0 and a step of 1.0, with a no-op action
    // handler.
    SimpleStepperView(
        modifier = Modifier.size(100.dp),
        state = StepperView.State.InBasket(
            amount = 2.0
        ),
        stepperViewData = StepperViewData(
            quantityMinStep = 1.0,
            weightMax = 0.0,
            weightMin = 1.0,
            basketState = BasketState.InBasket(2.0),
            price = ProductPrice(
                90,
                100
            ),
            true,
            true,
            stepperSource = StepperView.Source.Regular
        ),
        onSimpleStepperViewAction = {}
    )
}

/**
 * Always sets basketState to NotInBasket and isDeletable to true, and enables the pressed state
 * only for the Regular source. pricePrevious is truncated with toInt, and a null value stays null.
 */
fun ShelfProductInfo.toStepperViewData(source: StepperView.Source = StepperView.Source.Regular) = StepperViewData(
    quantityMinStep = quantityMinStep,
    weightMax = weightMax,
    weightMin = weightMin,
    basketState = BasketState.NotInBasket,
    price = ProductPrice(
        priceValue,
        pricePrevious?.toInt()
    ),
    true,
    source == StepperView.Source.Regular,
    stepperSource = source
)

/** What the new stepper needs of a product: its steps and limits, basket state and price. */
data class StepperViewData(
    val quantityMinStep: Double,
    val weightMax: Double,
    val weightMin: Double,
    val basketState: BasketState,
    val price: ProductPrice,
    val isDeletable: Boolean,
    val pressedStateEnabled: Boolean,
    val stepperSource: StepperView.Source,
)
