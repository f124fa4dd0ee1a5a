/*
 * Writes discounts with a comma as the decimal separator.
 */
package unnamed

import java.text.DecimalFormat

/** A discount text with the app's decimal comma ("12.5" becomes "12,5"); the Double form drops a trailing zero first. */
fun String.formatDiscount(): String = replace('.', ',')

/**
 * In a dot-separator locale, 12.50 gives "12.5" and then "12,5", while 12.0 gives "12".
 */
fun formatDiscount(value: Double): String = DecimalFormat("0.#").format(value).formatDiscount()
