/*
 * Turns each timer tick into styled countdown text. It takes the time left until deadline, formats
 * it as minutes and seconds, puts it between a localized prefix and postfix, and passes the result
 * to onTimerTextChanged. The emitted value is never read, because the remaining time is measured
 * from the wall clock on every call.
 */
package kz.zenleria.arbuzkz.order.list

import java.util.Date

import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.Kr0
import unnamed.RateTextKeys
import unnamed.S82
import unnamed.StringProvider
import unnamed.jd
import unnamed.ld
import kotlinx.coroutines.flow.FlowCollector

internal class OrdersFragmentOrderCancelingTimerEffectClosure1x2(
    private val deadline: Date,
    private val onTimerTextChanged: (ld) -> Unit,
    private val textStyleCaption: S82,
    private val textProvider: StringProvider
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        val currentDate = Date()
        // A deadline in the past gives a negative diff, which is clamped to 0. For example, being
        // 5 000 ms overdue gives Date(0), and having 90 000 ms left gives Date(90000).
        val diff = deadline.time - currentDate.time
        val canceledOrderDate = Date(diff.coerceAtLeast(minimumValue = 0))
        val timeStr = DateUtils.formatDate(
            date = canceledOrderDate,
            style = DateFormatStyle.MINUTES_SECONDS
        )
        val builder = jd()
        // Each part is appended between a style push and its pop
        val prefixStyleIndex = builder.g(textStyleCaption)
        try {
            builder.c(textProvider.getFormattedString(RateTextKeys.OrderCompletePaymentTitlePrefixFmt))
        } finally {
            builder.e(prefixStyleIndex)
        }
        // Only the time part gets a style derived from textStyleCaption through S82.a. The prefix
        // and the postfix use textStyleCaption unchanged.
        val timeStyleIndex = builder.g(S82.a(textStyleCaption, 0L, 0L, Kr0.k, null, null, null, 65531))
        try {
            builder.c(timeStr)
        } finally {
            builder.e(timeStyleIndex)
        }
        val postfixStyleIndex = builder.g(textStyleCaption)
        try {
            builder.c(textProvider.getString(RateTextKeys.OrderCompletePaymentTitlePostfixFmt))
        } finally {
            builder.e(postfixStyleIndex)
        }
        onTimerTextChanged.invoke(builder.h())
    }
}
