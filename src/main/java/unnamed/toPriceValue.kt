package unnamed

import kotlin.math.roundToInt

/** An amount in tenge as a whole number (5000.0 -> 5000). */
fun Double.toPriceValue(): Int = roundToInt()
