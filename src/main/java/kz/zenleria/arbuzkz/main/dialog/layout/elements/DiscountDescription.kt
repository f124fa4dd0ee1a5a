/*
 * Builds the text shown under the discount title by picking the first matching of four messages: a
 * failure message for a null or inactive discount, a delivery message with the promo code, a
 * message with value and code when there is no minimum order, and otherwise a two-part message
 * that also names the minimum amount. Promo codes are upper-cased with Locale.ROOT, so the result
 * does not depend on the device language. Every message goes through DiscountTextView, which gives
 * them the same centred grey caption style.
 */
package kz.zenleria.arbuzkz.main.dialog.layout.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.AppTypography
import unnamed.StringKey
import unnamed.formatPrice
import unnamed.stringResource
import unnamed.toPriceValue

@Composable
fun DiscountDescription(
    discount: Discount?,
    modifier: Modifier = Modifier
) {
    // Keyed remember: the value is recomputed whenever the discount changes.
    val discountValue = remember(discount) { discount?.getFormattedDiscountValue().orEmpty() }
    when {
        discount == null || discount.active.not() -> {
            DiscountTextView(text = stringResource(StringKey.QrDiscountDialogFailure))
        }

        discount.type == "delivery" -> {
            val deliveryPromoCode = discount.promocode.uppercase(Locale.ROOT)
            DiscountTextView(
                text = stringResource(StringKey.QrDiscountDialogDeliveryInfo, deliveryPromoCode)
            )
        }

        // Only active non-delivery discounts reach here, and the minimum is compared exactly with
        // 0.0, so any nonzero amount falls through to the two-part message.
        discount.minOrderAmount == 0.0 && discount.type != "delivery" -> {
            val promoCode = discount.promocode.uppercase(Locale.ROOT)
            DiscountTextView(
                text = stringResource(StringKey.QrDiscountDialogInfo, discountValue, promoCode)
            )
        }

        else -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The minimum is turned into a price value and formatted before it fills the first
                // of the three placeholders.
                val minAmount = discount.minOrderAmount.toPriceValue().formatPrice()
                val promoCode = discount.promocode.uppercase(Locale.ROOT)
                DiscountTextView(
                    text = stringResource(
                        StringKey.QrDiscountDialogMinSumInfoPart1,
                        minAmount,
                        discountValue,
                        promoCode,
                    )
                )
                DiscountTextView(
                    text = stringResource(StringKey.QrDiscountDialogMinSumInfoPart2)
                )
            }
        }
    }
}

@Composable
fun DiscountTextView(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = AppTypography.caption.copy(color = Color(0xFF828282))
    )
}
