package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.util.Date
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.list.OrderCancelingTimerEffect
import unnamed.AppTextStyles
import unnamed.AppTypography
import unnamed.BaseMviFragment
import unnamed.DateFormatStyle
import unnamed.FieldState
import unnamed.LabelSize
import unnamed.RateTextKeys
import unnamed.formatDate
import unnamed.stringResource

class OrderDetailsFragment : BaseMviFragment<
    OrderDetailsEvent,
    OrderDeliveryAndPayments.OrderDeliveryAndPaymentsUiState,
    OrderDetailsState
>() {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun OrderDescription(order: Order) {
        val showUnpaidNotice = !order.isPaid && order.isOnlinePayment
        // True only while a deadline exists and is still in the future at composition time; a null
        // deadline gives false. The clock is read once per recomposition, not continuously, so
        // expiry afterwards is left to the timer effect below.
        val cancelTimer = order.paymentDeadline?.let { it.time > Date().time } ?: false

        // Starts as FieldState(6, "", null) and is overwritten by onExpireEveryMinute on each
        // minute tick of the timer effect, then read inside the timer content.
        val showExpandInfo = remember { mutableStateOf(FieldState(6, "", null)) }
        // Keyed on order, so a new Order instance rebuilds the derived flag; it makes the delivery
        // date title bold when the order is being delivered, has a non-blank comment, or is
        // express.
        val expandInfo by remember(order) {
            derivedStateOf {
                order.isActivelyDelivering ||
                        !order.comment.isNullOrBlank() ||
                        order.isExpress
            }
        }
        // The cancel timer shows only for an unpaid online order whose deadline has not yet
        // passed; an order paid on delivery never shows it.
        val showCancelTimer by remember(showUnpaidNotice, cancelTimer) {
            derivedStateOf { showUnpaidNotice && cancelTimer }
        }
        // Keyed on showCancelTimer and paymentDeadline, so a new deadline or a flip of the derived
        // flag resets this to the derived value; in between, only the timer effect's onExpired
        // writes false into it.
        val showCancelTimerState = remember(showCancelTimer, order.paymentDeadline) {
            mutableStateOf(showCancelTimer)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("screen_order_details_description"),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsDeliveryStatus),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                // A null status text yields an empty label rather than hiding the label.
                LabelView(
                    text = order.status.statusText ?: "",
                    size = LabelSize.Small,
                    backgroundColor = order.status.backgroundColor,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsCreatedDateFmt),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                Text(
                    text = order.createdAt?.formatDate(DateFormatStyle.DAY_MONTH_NAME_YEAR_HOUR_MINUTE)
                        ?: "",
                    style = AppTextStyles.body,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsPaymentStatusTitle),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                if (order.isPaid) {
                    LabelView.Paid()
                } else {
                    LabelView.Unpaid()
                }
            }
            // Visibility follows showCancelTimer, while the closure gets showCancelTimerState and
            // showExpandInfo so its content can react to expiry and minute updates.
            AnimatedVisibility(
                visible = showCancelTimer,
                content = OrderDetailsFragmentOrderDescriptionClosure1x4(
                    this@OrderDetailsFragment,
                    showExpandInfo,
                    showCancelTimerState,
                    order
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            Divider(color = Color(0xFFF5F5F5))
            ClickableTopBottomText(
                modifier = Modifier.testTag("button_change_delivery_date"),
                topText = stringResource(RateTextKeys.OrderDetailsDeliveryDateTimeTitle),
                bottomText = stringResource(
                    RateTextKeys.OrderDetailsDeliveryDateTimeContent,
                    order.deliveryDate.formatDate(DateFormatStyle.DAY_MONTH_SPELLING_YEAR),
                    if (order.isExpress) stringResource(RateTextKeys.ExpressDelivery) else order.deliveryPeriod,
                ),
                setTopBold = expandInfo,
                onClick = { onProductClick(order) }
            )

            Divider(color = Color(0xFFF5F5F5))
            ClickableTopBottomText(
                modifier = Modifier.testTag("button_change_address"),
                topText = stringResource(RateTextKeys.OrderDetailsAddressTitle),
                bottomText = order.address ?: "",
                setTopBold = false,
            )
            Divider(color = Color(0xFFF5F5F5))

            // The extra top gap appears only when the flow row below will have a drop-off label or
            // a comment to show.
            if (order.dropOffOptionLabel.isNotBlank() || !order.comment.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(14.dp))
            }

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(50.dp),
                content = OrderDetailsFragmentOrderDescriptionClosure1x6(order, this@OrderDetailsFragment)
            )
        }

        // Placed outside the Column so it is not part of the layout; it runs only while
        // showCancelTimer is true and feeds both the expiry flag and the per-minute state used by
        // the animated timer block.
        OrderCancelingTimerEffect(
            showTimer = showCancelTimer,
            paymentDeadline = order.paymentDeadline,
            onExpired = { showCancelTimerState.value = false },
            onExpireEveryMinute = { showExpandInfo.value = it }
        )
    }
}
