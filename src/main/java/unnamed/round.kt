/*
 * Rounds a double to a number of decimal places by scaling, rounding and scaling back.
 */
package unnamed

import kotlin.math.pow

/** The value rounded to the given number of decimal places. */
fun Double.round(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // 3.14159 to 2 places: 314.159 rounds to 314, giving 3.14.
    return kotlin.math.round(this * factor) / factor
}
