package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** This value rounded half-up to [decimals] places (0.30000000000000004.roundTo(2) = 0.3). */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
