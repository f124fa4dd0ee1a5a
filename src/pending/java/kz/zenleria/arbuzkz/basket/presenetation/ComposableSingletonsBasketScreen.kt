/*
 * Holds three fixed composable lambdas as object members so each is created once and reused.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.PaymentButton
import kz.zenleria.arbuzkz.product.view.LoadingRegularProductCard
import unnamed.ButtonEnabledStyle
import unnamed.StringKey
import unnamed.stringResource
import unnamed.textStyles

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBasketScreen {
    /**
     * Needs a RowScope receiver, so it can only fill a Row content slot; the explicit color takes
     * the place of the style's color.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringKey.BasketClear),
            style = textStyles(0xFFFFFFFF, 0xFFFCFCFC).buttonText,
            color = Color(0xFF4F4F4F),
        )
    }

    /**
     * Ignores the item index, so every lazy item shows the same loading card.
     */
    val lambda2: @Composable LazyItemScope.(Int) -> Unit = {
        LoadingRegularProductCard()
    }

    /**
     * Fixed values: price 1000.0, count 0, enabled, and a click that does nothing.
     */
    val lambda3: @Composable () -> Unit = {
        PaymentButton(
            text = "\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u043a \u043e\u043f\u043b\u0430\u0442\u0435",
            price = 1000.0,
            style = ButtonEnabledStyle.Default,
            count = 0,
            enabled = true,
            onClick = { },
        )
    }
}
