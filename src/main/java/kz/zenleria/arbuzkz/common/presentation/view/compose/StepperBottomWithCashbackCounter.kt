/*
 * Shows a product's bottom bar: the compact stepper above a cashback counter, both driven by one
 * price derived from the stepper state. The price is computed by getProductPriceForState once for
 * each state and product pair. It is then held in remembered state and read through productPriceOf
 * by both the stepper and the cashback counter, so the two show figures from the same price.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction
import kz.zenleria.arbuzkz.freedom.presentation.CashbackCounterViewType
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.toProductPrice
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * inBasket only reaches the stepper as its subscriber bonus price flag and plays no part in
 * pricing, which depends on state and product alone.
 */
@Composable
fun StepperBottomWithCashbackCounter(
    modifier: Modifier = Modifier,
    inBasket: Boolean,
    state: StepperView.State,
    product: Product,
    onStepperViewAction: (StepperViewAction) -> Unit,
) {
    // The price is recomputed only when the state or the product changes; it is kept in a state
    // holder so that readers of the price recompose when it is replaced.
    val price = remember(state, product) { mutableStateOf(getProductPriceForState(state, product)) }
    Box(modifier) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(4294967295L), RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            StepperBottomBarCompact(
                isSubscriberBonusPrice = inBasket,
                state = state,
                product = product,
                price = productPriceOf(price),
                onStepperViewAction = onStepperViewAction,
            )
            Spacer(Modifier.height(4.dp))
            // Cashback is counted from the same actual price the stepper shows, converted to
            // Double, so while in the basket it follows the rounded basket total.
            CashbackCountView(
                productPriceOf(price).actual.toDouble(),
                true,
                Modifier.background(Color(4294967295L), RectangleShape),
                null,
                CashbackCounterViewType.LongCashbackCounter,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Reading value inside composition subscribes the caller to later replacements of the remembered
 * holder.
 */
private fun productPriceOf(price: State<ProductPrice>): ProductPrice {
    return price.value as ProductPrice
}

/**
 * For InBasket the price is the stepper amount times product.displayPrice, rounded to the nearest
 * Int and paired with null: amount 2.5 at 199 gives 497.5, which rounds to 498. NotInBasket and
 * OutOfStock fall back to the product's own price via toProductPrice. Any other state throws
 * NoWhenBranchMatchedException.
 */
fun getProductPriceForState(state: StepperView.State, product: Product): ProductPrice {
    val price: ProductPrice
    if (state != StepperView.State.NotInBasket && state != StepperView.State.OutOfStock) {
        if (state !is StepperView.State.InBasket) {
            throw NoWhenBranchMatchedException()
        }
        val displayPrice = product.displayPrice
        val actual = (state.amount * displayPrice).roundToInt()
        price = ProductPrice(actual, null)
    } else {
        price = product.toProductPrice()
    }
    return price
}
