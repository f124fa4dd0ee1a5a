/*
 * Each property holds a fixed composable lambda that renders one LabelView variant with hard-coded
 * arguments, and the last one shows breadcrumbs in a horizontal row. The lambdas share no state
 * and can be invoked in any order.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.product.entity.Product

// Sample content for each LabelView variant.
internal object ComposableSingletons {

    internal val lambda_1: @Composable () -> Unit = {
        LabelView.Friends()
    }

    internal val lambda_2: @Composable () -> Unit = {
        LabelView.FriendsDiscount(Product.Label.FriendsDiscount(0.0, false, 1.0))
    }

    internal val lambda_3: @Composable () -> Unit = {
        LabelView.Discount(90)
    }

    /**
     * Cashback receives ready-made display text, while Discount above receives a bare Int.
     */
    internal val lambda_4: @Composable () -> Unit = {
        LabelView.Cashback("10% cashback")
    }

    internal val lambda_5: @Composable () -> Unit = {
        LabelView.Sale()
    }

    internal val lambda_6: @Composable () -> Unit = {
        LabelView.New()
    }

    internal val lambda_7: @Composable () -> Unit = {
        LabelView.Gift()
    }

    internal val lambda_8: @Composable () -> Unit = {
        LabelView.Paid()
    }

    internal val lambda_9: @Composable () -> Unit = {
        LabelView.Unpaid()
    }

    internal val lambda_10: @Composable () -> Unit = {
        LabelView.Canceled()
    }

    /**
     * Silences the IDE spell-check warning on the literal below only.
     */
    @Suppress("SpellCheckingInspection")
    internal val lambda_11: @Composable () -> Unit = {
        LabelView.PromoCode("PROMO_CODE")
    }

    internal val lambda_12: @Composable () -> Unit = {
        LabelView.FriendsPrice(price = 200.0)
    }

    // A row of five breadcrumbs on a white background.
    internal val lambda_13: @Composable () -> Unit = {
        Box(modifier = Modifier.background(Color.White, RectangleShape)) {
            // The fixed 50.dp height bounds the row vertically, and the Box paints white behind
            // it.
            LazyRow(modifier = Modifier.height(50.dp)) {
                // Each repeat pass adds a separate item. The index is unused, so all five entries
                // are identical.
                repeat(5) { index ->
                    item {
                        // The empty lambda makes this breadcrumb's callback do nothing.
                        LabelView.BreadCrumbs(Modifier, "TEST", {})
                    }
                }
            }
        }
    }
}
