/*
 * Formats numbers as tenge amounts, with space grouping and a comma decimal separator whatever the
 * device locale.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** An amount in tenge as the app shows it: space-grouped, at most two decimals, then the tenge sign ("12 400 ₸"). */
fun Number.getTenge(): String {
    val format = DecimalFormat("#,##0.##", DecimalFormatSymbols().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    })
    // 12400.5 formats as "12 400,5 ₸", and 0 as "0 ₸".
    return "${format.format(this.toDouble())} \u20b8"
}
