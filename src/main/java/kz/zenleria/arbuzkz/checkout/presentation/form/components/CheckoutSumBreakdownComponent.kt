/*
 * Renders the checkout price summary as a receipt-style block: a list of line items, a divider,
 * then the total with an optional cashback badge. The public composable first reduces the three
 * Sumbreakdown variants to a common pair of item list and total. For the plain checkout variant,
 * addDeliveryItem appends a delivery line. Every amount, line items and total alike, goes through
 * getPriceString, so a zero shows the localized free label instead of a formatted price.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.basket.domain.entity.SumItem
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackMiniBadgeType
import kz.zenleria.arbuzkz.freedom.presentation.components.FreedomCashbackMiniBadge
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.localized
import unnamed.toComposeColor

@Composable
fun CheckoutSumBreakdownComponent(model: FormModel.SumBreakdown) {

    val sumBreakdown = model.sumBreakdown
    // Every branch yields an items-to-total Pair that is destructured here, so each variant must
    // supply both a list and a total.
    val (items, totalSum) = when (sumBreakdown) {
        is Sumbreakdown.Checkout -> {
            // Only the Checkout variant gets a delivery line, appended after sumBreakdown.items.
            // The total is taken from sumBreakdown as given and is not recomputed from the items,
            // so the delivery amount does not change it here.
            val items = addDeliveryItem(
                list = sumBreakdown.items,
                sum = sumBreakdown.deliverySum,
                isExpressDelivery = model.isExpressDeliverySelected,
            )
            items to sumBreakdown.totalSum
        }
        is Sumbreakdown.CheckoutReview -> {
            sumBreakdown.items to sumBreakdown.totalSum
        }
        is Sumbreakdown.CheckoutOrderSupplement -> {
            // This variant has no itemized list, so one product line is built whose value equals
            // the total, and the row and the total show the same amount. Its color becomes a
            // "#"-prefixed hex string of the ARGB int because SumItem keeps colors as strings that
            // toComposeColor parses later.
            listOf(
                SumItem(
                    title = StringKey.SumProductTitle.localized(),
                    value = sumBreakdown.totalSum,
                    color = "#" + Integer.toHexString(Color(0xFF4F4F4F).toArgb()),
                    subtitle = null,
                )
            ) to sumBreakdown.totalSum
        }
    }

    // Only Checkout and CheckoutReview carry a cashback badge. Any other variant yields null,
    // which hides the badge under the total.
    val cashbackBadge: CashbackMiniBadge? = when (sumBreakdown) {
        is Sumbreakdown.Checkout -> sumBreakdown.cashbackMiniBadge
        is Sumbreakdown.CheckoutReview -> sumBreakdown.cashbackMiniBadge
        else -> null
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF5F5F5))
    ) {

        // The separator is tinted with the column background color using SrcIn, so its drawn
        // pixels take that tint while its transparent areas show the white background set on the
        // image.
        Image(
            painter = painterResource(R.drawable.ic_receipt_separator),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color(0xFFF5F5F5), BlendMode.SrcIn),
        )
        // ── Summary section ──
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.height(8.dp))
            // Each item becomes a row with the title on the left and the amount on the right, both
            // in the item's own color. An 8 dp spacer follows every row, including the last. An
            // empty list leaves only the leading spacer.
            for (sum in items) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = sum.title,
                        color = sum.color.toComposeColor(),
                        style = appTypography().body,
                    )
                    Text(
                        text = getPriceString(sum.value),
                        color = sum.color.toComposeColor(),
                        style = appTypography().body,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
            }

            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.just_grey)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = StringKey.SumTotalTitle.localized(),
                    color = Color(0xFF333333),
                    style = appTypography().title,
                )

                // Aligning this column to End keeps the total and the badge right-aligned under
                // each other.
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = getPriceString(totalSum),
                        color = Color(0xFF333333),
                        style = appTypography().title,
                    )

                    if (cashbackBadge != null) {
                        FreedomCashbackMiniBadge(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .background(Color.White, RoundedCornerShape(6.dp)),
                            text = cashbackBadge.text,
                            miniBadgeType = CashbackMiniBadgeType.CheckoutBadge,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun addDeliveryItem(
    list: List<SumItem>,
    sum: Sumbreakdown.DeliverySum,
    isExpressDelivery: Boolean,
): List<SumItem> {
    // Picks the express or standard amount by the selected delivery type, falling back to
    // sum.fallback when that amount is null. For example, with express selected,
    // expressDeliverySum null and fallback 0.0, the result is 0.0, which getPriceString shows as
    // the free label.
    val deliverySum = if (isExpressDelivery) {
        sum.expressDeliverySum?.toDouble() ?: sum.fallback
    } else {
        sum.standardDeliverySum?.toDouble() ?: sum.fallback
    }

    // Returns a new list with the delivery line last. The list passed in is left unchanged.
    return list + SumItem(
        title = StringKey.Delivery.localized(),
        value = deliverySum,
        color = "#4f4f4f",
        subtitle = null,
    )
}

@Composable
private fun getPriceString(v: Double): String {
    // This is an exact comparison, so 0.0 and -0.0 count as free, while a value such as 0.001 is
    // still formatted as a price.
    val isFree = v == 0.0
    return if (isFree) StringKey.Free.localized() else v.formatPrice()
}
