/*
 * Draws one order card of the order list and its loading placeholder in Compose. OrderItem works
 * out from the Order whether online payment is still awaited and whether its deadline is ahead,
 * and keeps these in remembered states that it shares with OrderPaymentSection and
 * OrderCancelingTimerEffect. The effect ticks once per second and writes a styled countdown, built
 * by timerText, into a state that the payment section reads. When it finishes, it turns the cancel
 * flag off, which swaps the section from the pay button to a title and description. A click on the
 * card reports false to onOrderClicked, and the pay button reports true.
 */
@file:JvmName("OrdersFragmentKt")

package kz.zenleria.arbuzkz.order.list

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.ActionButton
import unnamed.AppTypography
import unnamed.DateFormatStyle
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.formatDate
import unnamed.formatPrice
import unnamed.stringResource

/**
 * The delivery progress bar of an order card: an animated bar, the remaining minutes and
 * "±" plus the inaccuracy and the short unit for minutes.
 */
@Composable
private fun DeliveryStatusProgress(progress: Float, remainingMinutes: String, timeInaccuracy: String) {
    // The bar animates toward each new value instead of jumping to it.
    val animatedProgress = animateFloatAsState(progress, label = "Progress")
    // The bar is fixed at 40 by 4 dp. This composable has no container of its own, so the bar, the
    // minutes and the inaccuracy are laid out side by side by the caller's Row.
    LinearProgressIndicator(
        progress = animatedProgress.value,
        modifier = Modifier.height(4.dp).width(40.dp).clip(RoundedCornerShape(5.dp)),
        color = Color(0xFF53C95A),
        backgroundColor = Color(0xFFD4D4D6),
    )
    Spacer(Modifier.width(8.dp))
    Text(remainingMinutes, color = Color(0xFF333333), style = AppTypography.bodySmall)
    Spacer(Modifier.width(2.dp))
    // An empty inaccuracy still leaves "± " and the unit on screen.
    Text(
        "±" + timeInaccuracy + " " + stringResource(StringKey.OrderMinutesShort),
        color = Color(0xFF333333),
        style = AppTypography.bodySmall,
    )
}

/**
 * This effect runs a countdown to the date only while key is true. Each tick is passed to
 * onTimerTextChanged as styled text, and onCompletion runs when the countdown ends (or is
 * cancelled).
 */
@Composable
fun OrderCancelingTimerEffect(
    key: Boolean,
    date: Date?,
    onCompletion: () -> Unit,
    onTimerTextChanged: (AnnotatedString) -> Unit,
) {
    // The provider is read here because a CompositionLocal can only be read during composition,
    // not inside the effect's coroutine; the caption style is captured at the same point.
    val textProvider = LocalStringProvider.current
    val textStyleCaption = AppTypography.caption
    // The effect is keyed only on key. A new date or new callbacks while key stays the same do not
    // restart the countdown, and the running coroutine keeps the values captured at its launch.
    // Changing key cancels the coroutine.
    LaunchedEffect(key) {
        // When key is false or date is null, the coroutine returns before the try, so onCompletion
        // is not called in those cases.
        if (!key) return@LaunchedEffect
        val deadLine = date ?: return@LaunchedEffect
        // Seconds are truncated toward zero; a deadline that has passed gives a negative count,
        // so only the start value is emitted.
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(deadLine.time - Date().time)
        try {
            // The first text is emitted at once, so the caption is filled before the first
            // one-second delay.
            onTimerTextChanged(timerText(deadLine, textStyleCaption, textProvider))
            var second = secondsLeft
            // The count only limits how many ticks happen. Each text is rebuilt from the current
            // clock, so a late delay does not make the shown time drift.
            while (second >= 0) {
                delay(1000)
                onTimerTextChanged(timerText(deadLine, textStyleCaption, textProvider))
                second--
            }
        } finally {
            // This runs both when the loop ends and when the coroutine is cancelled, either by a
            // key change or by leaving composition.
            onCompletion()
        }
    }
}

/** The caption "prefix mm:ss postfix" with the time in bold, rebuilt from the current clock. */
private fun timerText(deadline: Date, textStyleCaption: TextStyle, textProvider: StringProvider): AnnotatedString {
    // These are the remaining milliseconds. They go negative once the deadline has passed, and the
    // next line clamps them to 0 so a late tick never shows a negative time.
    val diff = deadline.time - Date().time
    val timeStr = formatDate(Date(diff.coerceAtLeast(minimumValue = 0)), DateFormatStyle.MINUTES_SECONDS)
    return buildAnnotatedString {
        withStyle(textStyleCaption.toSpanStyle()) {
            append(textProvider.getString(StringKey.OrderCompletePaymentTitlePrefixFmt))
        }
        // Only the time span merges a bold weight onto the caption style; the prefix and postfix
        // use the plain caption.
        withStyle(textStyleCaption.toSpanStyle().merge(SpanStyle(fontWeight = FontWeight.Bold))) {
            append(timeStr)
        }
        withStyle(textStyleCaption.toSpanStyle()) {
            append(textProvider.getString(StringKey.OrderCompletePaymentTitlePostfixFmt))
        }
    }
}

@Composable
fun OrderItem(order: Order, onOrderClicked: (Boolean) -> Unit) {
    // The clickable below uses this source, so the ripple is drawn for presses on the card.
    val interactionSource = remember { MutableInteractionSource() }
    val productImagesLimit = remember { 3 }
    // This is recomputed on every composition, but it feeds the pending state below only when the
    // order changes.
    val awaitingOnlinePayment = !order.isPaid && order.isOnlinePayment()
    // It is remembered without a key, so the last countdown text survives a change of order until
    // the next tick overwrites it.
    val countDownTimerText = remember { mutableStateOf(AnnotatedString("")) }
    // Pending is recomputed only when the order itself changes.
    val isPaymentPending = remember(order) {
        mutableStateOf(order.paymentDeadline != null && awaitingOnlinePayment)
    }
    val paymentDeadline = order.paymentDeadline
    // This compares with the clock once per deadline value and is not re-evaluated as time passes.
    // The timer effect is what signals the end of the countdown.
    val isDeadlineAhead = remember(paymentDeadline) {
        mutableStateOf(paymentDeadline != null && paymentDeadline.time > Date().time)
    }
    // The state is recreated from pending and deadline-ahead whenever pending or the deadline
    // changes. Between such changes, only the timer's completion writes to it, and it sets false.
    // Example: a pending order with a deadline 5 min ahead starts it as true.
    val isCancelOrderEnabled = remember(isPaymentPending.value, paymentDeadline) {
        mutableStateOf(isPaymentPending.value && isDeadlineAhead.value)
    }
    val shape = RoundedCornerShape(10.dp)
    // The white background spans the full width, while the border, clip and click area sit inside
    // the 16 dp horizontal padding applied between them.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF), shape)
            .padding(horizontal = 16.dp)
            .border(2.dp, Color(0xFFF5F5F5), shape)
            .clip(shape)
            .clickable(interactionSource, ripple(), onClick = { onOrderClicked(false) })
            .testTag("last_order_item")
    ) {
        Column(Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The address gets 70% of the header width and is capped at two lines.
                Text(
                    order.address ?: "",
                    Modifier.fillMaxWidth(0.7f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.body,
                )
                // A null total or a null address shows as empty text, so the header row keeps its
                // layout.
                val totalCost = order.totalCost
                Text(if (totalCost != null) formatPrice(totalCost) else "", style = AppTypography.title)
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    // The order number comes from the OrderNumberFmt string filled with the id;
                    // the creation date below uses the day-month style.
                    Text(
                        stringResource(StringKey.OrderNumberFmt, order.id),
                        color = Color(0xFF828282),
                        style = AppTypography.bodySmall,
                    )
                    Spacer(Modifier.size(4.dp))
                    val createdAt = order.createdAt
                    Text(
                        if (createdAt != null) formatDate(createdAt, DateFormatStyle.DAY_MONTH) else "",
                        color = Color(0xFF828282),
                        style = AppTypography.bodySmall,
                    )
                }
                Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // At most 3 products are taken; products without an image are then skipped.
                    order.products?.take(productImagesLimit)?.forEach { product ->
                        val image = product.product.image
                        if (image != null) {
                            // The gap is placed before each shown image, so skipped products leave
                            // no extra spacing.
                            Spacer(Modifier.size(6.dp))
                            // The placeholder and the error image are the same drawable, so a
                            // failed load looks the same as one still in progress.
                            val request = ImageRequest.Builder(LocalContext.current)
                                .data(image)
                                .placeholder(R.drawable.ic_product_card_placeholder)
                                .error(R.drawable.ic_product_card_placeholder)
                                .scale(Scale.FIT)
                                .build()
                            // No content description is given, so accessibility services treat
                            // these thumbnails as decorative.
                            Image(
                                rememberAsyncImagePainter(request),
                                null,
                                Modifier.size(40.dp).clip(RoundedCornerShape(4.dp)),
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.size(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 lets the status label take all free width and pushes the delivery
                // progress to the end of the row.
                Row(Modifier.weight(1f)) {
                    LabelView(
                        text = order.status.statusText ?: "",
                        color = Color(0xFFFFFFFF),
                        backgroundColor = order.status.backgroundColor,
                    )
                }
                val deliveryState = order.deliveryState
                if (deliveryState != null) {
                    // A missing progress becomes 0 and a missing inaccuracy becomes empty text.
                    // The block is shown only when the order has a delivery state.
                    DeliveryStatusProgress(
                        deliveryState.progressPercent ?: 0.0f,
                        deliveryState.remainingMinutes.toString(),
                        deliveryState.timeInaccuracy ?: "",
                    )
                }
            }
            // The cancel/pay section appears and disappears with an animation when pending changes.
            AnimatedVisibility(isPaymentPending.value) {
                // The MutableState holders themselves are passed in, so the section reads them
                // directly and follows the timer's writes.
                OrderPaymentSection(isCancelOrderEnabled, onOrderClicked, countDownTimerText)
            }
        }
    }
    // The timer runs only while the order is pending. A past deadline completes at once and
    // disables cancel.
    OrderCancelingTimerEffect(
        isPaymentPending.value,
        paymentDeadline,
        { isCancelOrderEnabled.value = false },
        { countDownTimerText.value = it },
    )
}

/**
 * The pay section of an unpaid online order: while the deadline is ahead, the countdown and a
 * "complete payment" button (onOrderClicked(true)); after it, the title and description.
 */
@Composable
private fun OrderPaymentSection(
    isCancelOrderEnabled: MutableState<Boolean>,
    onOrderClicked: (Boolean) -> Unit,
    countDownTimerText: MutableState<AnnotatedString>,
) {
    Column {
        Spacer(Modifier.size(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The flag is named isPayTime inside, and the change between the two branches is
            // animated when it flips. Once the timer completes, the flag stays false, so the
            // expired text remains until the order or the deadline changes.
            AnimatedContent(isCancelOrderEnabled.value, label = "") { isPayTime ->
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (isPayTime) {
                        // This shows the caption written by the timer effect; before the first
                        // tick it is empty text.
                        Text(countDownTimerText.value, textAlign = TextAlign.Center)
                        Spacer(Modifier.size(8.dp))
                        // This reports true, unlike the card click, so the caller can tell a
                        // payment request apart from opening the order.
                        ActionButton(
                            text = stringResource(StringKey.HistoryOrderCompletePayment),
                            modifier = Modifier.padding(vertical = 6.dp),
                            onClick = { onOrderClicked(true) },
                        )
                    } else {
                        Text(
                            stringResource(StringKey.OrderCompletePaymentTitle),
                            textAlign = TextAlign.Center,
                            style = AppTypography.titleSmall,
                        )
                        Spacer(Modifier.size(4.dp))
                        Text(
                            stringResource(StringKey.OrderCompletePaymentDescription),
                            color = Color(0xFF828282),
                            textAlign = TextAlign.Center,
                            style = AppTypography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun OrderItemLoading() {
    // The card uses the same shape, border and padding as OrderItem's card, at a fixed 120 dp
    // height and without clip or click handling.
    val shape = RoundedCornerShape(10.dp)
    Box(
        Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(Color(0xFFFFFFFF), shape)
            .padding(horizontal = 16.dp)
            .border(2.dp, Color(0xFFF5F5F5), shape)
    ) {
        Column(Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The shimmer blocks follow OrderItem's row order: first the address and price,
                // then the order number and date, then the status label.
                Shimmer(Modifier.size(200.dp, 16.dp))
                Shimmer(Modifier.size(70.dp, 16.dp))
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column(verticalArrangement = Arrangement.Center) {
                    Shimmer(Modifier.size(90.dp, 14.dp))
                    Spacer(Modifier.height(4.dp))
                    Shimmer(Modifier.size(70.dp, 14.dp))
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Shimmer(Modifier.size(80.dp, 14.dp))
            }
        }
    }
}

/**
 * This renders the loading card only in the IDE preview.
 */
@Preview
@Composable
private fun OrderItemLoadingPreview() {
    OrderItemLoading()
}
