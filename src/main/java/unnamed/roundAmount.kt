/*
 * Prepares amounts for analytics, returning a Long or a Double depending on whether cents remain.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** An amount for analytics: a whole amount as a Long (5000.0 -> 5000), else rounded to 2 decimals; null as 0. */
fun Double?.roundAmount(): Number {
    val value = BigDecimal.valueOf(this ?: 0.0).setScale(2, RoundingMode.HALF_UP)
    // 5000.0 strips to scale -3, giving Long 5000; 12.5 keeps scale 1, giving Double 12.5.
    return if (value.stripTrailingZeros().scale() <= 0) value.toLong() else value.toDouble()
}
