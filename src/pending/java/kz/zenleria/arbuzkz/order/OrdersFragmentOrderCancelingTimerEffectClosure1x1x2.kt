/*
 * Collects a Long ticker flow and, on each emission, rebuilds a countdown caption for
 * onTimerTextChanged. The caption is the prefix string, the remaining time in bold, then the
 * postfix string. All three parts use textStyleCaption.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DatePattern
import unnamed.StringKey
import unnamed.TextProvider
import unnamed.formatDate

internal class OrdersFragmentOrderCancelingTimerEffectClosure1x1x2(
    private val deadline: Date,
    private val onTimerTextChanged: (AnnotatedString) -> Unit,
    private val textStyleCaption: SpanStyle,
    private val textProvider: TextProvider,
) : FlowCollector<Long> {
    /**
     * The emitted value is ignored; each tick works out the remaining time again from the deadline
     * and the clock, so a late or skipped tick does not add up to drift.
     */
    override suspend fun emit(value: Long) {
        // Remaining time until the deadline, never negative.
        val timeDistance = (
            this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.deadline.time - Date().time
        ).coerceAtLeast(0L)

        // The millisecond duration is passed as if it were a timestamp, so the date formatter can
        // print it with the minutes-and-seconds pattern.
        val timerText = formatDate(Date(timeDistance), DatePattern.MINUTES_SECONDS)

        val text = buildAnnotatedString {
            withStyle(
                style = this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.textStyleCaption
            ) {
                append(
                    text = this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.textProvider.getString(
                        StringKey.OrderCompletePaymentTitlePrefixFmt,
                    )
                )
            }

            // Only this middle span is bold, so the timer stands out from the surrounding caption
            // text.
            withStyle(
                style = this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.textStyleCaption.copy(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(timerText)
            }

            withStyle(
                style = this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.textStyleCaption
            ) {
                append(
                    text = this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.textProvider.getString(
                        StringKey.OrderCompletePaymentTitlePostfixFmt
                    )
                )
            }
        }

        // Called once per emission, so the caption changes at the ticker's rate.
        this@OrdersFragmentOrderCancelingTimerEffectClosure1x1x2.onTimerTextChanged(text)
    }
}
