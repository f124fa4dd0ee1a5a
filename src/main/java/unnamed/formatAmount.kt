/*
 * Formats numbers with a space as the thousands separator and a comma as the decimal separator.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A new DecimalFormat is built on each call, so no instance is shared between threads.
 */
private fun amountFormat() = DecimalFormat("#,##0.##", DecimalFormatSymbols().apply {
    // For example, 12400.5 formats as "12 400,5", and 12400.0 as "12 400".
    groupingSeparator = ' '
    decimalSeparator = ','
})

/** An amount (bonuses, savings, quantity) space-grouped with at most two decimals ("12 400"). */
fun formatAmount(value: Number): String = amountFormat().format(value.toDouble())

/** Extension form of [formatAmount]. */
@JvmName("formatAmountOf")
fun Number.formatAmount(): String = formatAmount(this)
