/*
 * Renders the order-list card in Compose, together with its shimmer placeholder and a countdown
 * for cancelling an unpaid online order. OrderItem turns the Order fields into text, product
 * thumbnails, a status label and optional delivery progress. It passes its payment deadline to
 * OrderCancelingTimerEffect, which ticks once per second and writes text and completion back
 * through callbacks. Clicks go out through onOrderClicked with a flag: false for the card and true
 * for the countdown text.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.transform
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.AppTheme
import unnamed.DatePattern
import unnamed.LocalTextProvider
import unnamed.Strings
import unnamed.formatDate
import unnamed.localized
import unnamed.localizedString
import unnamed.rememberInteractionSource

/**
 * Has no layout wrapper of its own, so the bar, spacers and texts are placed by the caller's Row,
 * here the status row of OrderItem. The bar animates from its previous value to progress instead
 * of jumping.
 */
@Composable
private fun DeliveryStatusProgress(
	progress: Float,
	remainingMinutes: String,
	timeInaccuracy: String
) {
	val currentProgress by animateFloatAsState(
		targetValue = progress,
		animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
		label = "Progress"
	)

	LinearProgressIndicator(
		progress = currentProgress,
		modifier = Modifier
			.height(4.dp)
			.width(40.dp)
			.clip(RoundedCornerShape(5.dp)),
		color = Color(0xFF53C95A),
		trackColor = Color(0xFFD4F2D6),
		strokeCap = StrokeCap.Butt
	)

	Spacer(modifier = Modifier.width(8.dp))

	Text(
		text = remainingMinutes,
		style = AppTheme.styles.label,
		color = Color(0xFF333333)
	)

	Spacer(modifier = Modifier.width(2.dp))

	// An empty timeInaccuracy still shows the ± sign and the minutes unit on their own.
	Text(
		text = "±$timeInaccuracy ${localizedString(Strings.OrderMinutesShort)}",
		style = AppTheme.styles.label,
		color = Color(0xFF333333)
	)
}

/**
 * Counts down once per second to deadLine while key is true, reports each tick's text through
 * onTimerTextChanged, and calls onCompletion after the count finishes. When key is false or
 * deadLine is null, it does nothing.
 */
@Composable
fun OrderCancelingTimerEffect(
	key: Boolean,
	deadLine: Date?,
	onCompletion: () -> Unit,
	onTimerTextChanged: (AnnotatedString) -> Unit
) {
	val textProvider = LocalTextProvider.current
	val textStyleCaption = AppTheme.typography.caption
	// Keyed on the flag and the deadline, so a new deadline restarts the countdown with the
	// current value.
	LaunchedEffect(key1 = key, key2 = deadLine) {
		if (!key) return@LaunchedEffect
		val deadLineForTimer = deadLine ?: return@LaunchedEffect
		// Truncates toward zero. For example, 2500 ms left gives 2, and 500 ms past the deadline
		// gives 0, so the range below still emits a single 0.
		val remainingTime = TimeUnit.MILLISECONDS
			.toSeconds(deadLineForTimer.time - Date().time)
		// Counts the remaining seconds down to zero, one tick per second
		(remainingTime downTo 0)
			.asFlow()
			.transform {
				emit(it)
				// The delay comes after each emit, so a start of 3 emits 3, 2, 1, 0 over about
				// four seconds before the flow completes.
				delay(1000)
			}
			.onEmpty {
				// Runs only when the deadline lies more than a second in the past. For example, -5
				// gives -4, which the collector drops as negative, and the flow then completes
				// normally.
				emit(remainingTime + 1)
			}
			.conflate()
			.onCompletion {
				// The cause is null only on normal completion. If changing keys or leaving
				// composition cancels the effect, the cause is an exception, so onCompletion is
				// skipped.
				if (it == null) onCompletion()
			}
			.collect { duration ->
				val currentTime = duration
				if (currentTime < 0) return@collect
				// The text is built from the deadline, not from the tick value. The tick only
				// paces the updates and filters out negative values.
				val createdTime = textProvider.getTimerMinutesShort(
					deadLineForTimer,
					textStyleCaption
				)

				onTimerTextChanged(createdTime)
			}
	}
}

/**
 * Shows one order as a clickable card. The cancel countdown appears only for unpaid online orders
 * that have a payment deadline.
 */
@Composable
fun OrderItem(
	order: Order,
	onOrderClicked: (Boolean) -> Unit
) {
	val interactionSource = rememberInteractionSource()
	val productsToShow = remember { 3 }
	val useCancelOrder = !order.isPaid && order.isOnlinePayment
	var countDownTimerText by remember {
		mutableStateOf(AnnotatedString(""))
	}
	// Recomputed only when a different order instance arrives. It decides both whether the
	// countdown row is visible and whether the timer runs.
	val isCancelOrderPossible by remember(order) {
		mutableStateOf(order.paymentDeadline != null && useCancelOrder)
	}
	// Compares against the clock once per deadline and is not refreshed as time passes. Timer
	// completion is what later disables the link.
	val isBeforeDeadline by remember(order.paymentDeadline) {
		mutableStateOf(order.paymentDeadline != null && order.paymentDeadline!!.time > Date().time)
	}
	// Mutable so the timer's onCompletion can switch the link off. A new deadline resets it from
	// the two values above.
	var isCancelOrderEnabled by remember(isCancelOrderPossible, order.paymentDeadline) {
		mutableStateOf(isCancelOrderPossible && isBeforeDeadline)
	}

	// Modifier order matters here. The white background covers the full width, while the border,
	// clip and click area sit inside the 16dp horizontal padding.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				Color.White,
				RoundedCornerShape(10.dp)
			)
			.padding(horizontal = 16.dp)
			.border(BorderStroke(2.dp, Color(0xFFF5F5F5)), RoundedCornerShape(10.dp))
			.clip(RoundedCornerShape(10.dp))
			.clickable(
				interactionSource = interactionSource,
				indication = ripple()
			) {
				onOrderClicked(false)
			}
			.testTag("last_order_item")
	) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 12.dp, vertical = 16.dp)
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				Text(
					modifier = Modifier.fillMaxWidth(0.7f),
					text = order.address.orEmpty(),
					style = AppTheme.textStyles.body,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2
				)
				Text(
					text = order.totalCost?.localized().orEmpty(),
					style = AppTheme.textStyles.title
				)
			}

			Spacer(modifier = Modifier.height(8.dp))

			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				Column {
					Text(
						text = localizedString(Strings.OrderNumberFmt, order.id),
						style = AppTheme.styles.label,
						color = Color(0xFF828282)
					)

					Spacer(modifier = Modifier.size(4.dp))

					Text(
						text = order.createdAt?.let {
							formatDate(it, DatePattern.DAY_MONTH)
						}.orEmpty(),
						style = AppTheme.styles.label,
						color = Color(0xFF828282)
					)
				}

				Row(
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.Center
				) {
					// Takes at most the first three products and skips any without an image, so
					// fewer than three thumbnails can appear. Each shown image is preceded by a
					// 6dp gap.
					order.products?.take(productsToShow)?.forEach { product ->
						val image = product.product.image
						if (image != null) {
							Spacer(modifier = Modifier.size(6.dp))
							Image(
								painter = rememberAsyncImagePainter(
									ImageRequest.Builder(LocalContext.current)
										.data(product.product.image)
										.placeholder(R.drawable.ic_product_card_placeholder)
										.error(R.drawable.ic_product_card_placeholder)
										.scale(Scale.FIT)
										.build()
								),
								contentDescription = null,
								modifier = Modifier
									.size(40.dp)
									.clip(RoundedCornerShape(4.dp))
							)
						}
					}
				}
			}

			Spacer(modifier = Modifier.size(8.dp))

			Row(verticalAlignment = Alignment.CenterVertically) {
				// The weight gives the status label all leftover width, which pushes the delivery
				// progress to the end of the row.
				Row(modifier = Modifier.weight(1f)) {
					LabelView(
						text = order.status.statusText.orEmpty(),
						fontWeight = FontWeight.SemiBold,
						backgroundColor = order.status.backgroundColor
					)
				}

				val deliveryState = order.deliveryState

				if (deliveryState != null) {
					// A missing progressPercent falls back to an empty bar, and a missing
					// inaccuracy falls back to an empty string.
					DeliveryStatusProgress(
						progress = deliveryState.progressPercent?.toFloat() ?: 0f,
						remainingMinutes = deliveryState.remainingMinutes.toString(),
						timeInaccuracy = deliveryState.timeInaccuracy ?: ""
					)
				}
			}

			// The countdown text is shown while cancellation is possible, but it stays clickable
			// only while isCancelOrderEnabled is true.
			AnimatedVisibility(visible = isCancelOrderPossible) {
				Text(
					text = countDownTimerText,
					modifier = Modifier.clickable(enabled = isCancelOrderEnabled) {
						onOrderClicked(true)
					}
				)
			}

			// Called on every composition; the effect itself returns early when cancellation is
			// not possible.
			OrderCancelingTimerEffect(
				key = isCancelOrderPossible,
				deadLine = order.paymentDeadline,
				onCompletion = { isCancelOrderEnabled = false },
				onTimerTextChanged = { countDownTimerText = it }
			)
		}
	}
}

/**
 * Draws a fixed 120dp skeleton of OrderItem's layout with shimmer blocks in place of the address,
 * cost, number, date and status. It has no clip or click handler.
 */
@Composable
fun OrderItemLoading() {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(120.dp)
			.background(Color.White, RoundedCornerShape(10.dp))
			.padding(horizontal = 16.dp)
			.border(BorderStroke(2.dp, Color(0xFFF5F5F5)), RoundedCornerShape(10.dp))
	) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 12.dp, vertical = 16.dp)
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				Shimmer(
					modifier = Modifier.size(200.dp, 16.dp)
				)
				Shimmer(
					modifier = Modifier.size(70.dp, 16.dp)
				)
			}

			Spacer(modifier = Modifier.height(8.dp))

			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				Column(
					verticalArrangement = Arrangement.SpaceAround
				) {
					Shimmer(
						modifier = Modifier.size(90.dp, 14.dp)
					)
					Spacer(modifier = Modifier.height(4.dp))
					Shimmer(
						modifier = Modifier.size(70.dp, 14.dp)
					)
				}
			}

			Spacer(modifier = Modifier.height(8.dp))

			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				Shimmer(
					modifier = Modifier.size(80.dp, 14.dp)
				)
			}
		}
	}
}

/**
 * Shows the loading card inside AppTheme so the preview picks up the theme.
 */
@Preview(showBackground = true)
@Composable
private fun OrderItemLoadingPreview() {
	AppTheme {
		OrderItemLoading()
	}
}
