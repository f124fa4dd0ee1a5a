/*
 * Computes a Freedom cashback amount from a price and a percent, floored, capped per transaction
 * and never below 1, plus the whole-number price left after subtracting it; the extension form
 * just forwards to the top-level function.
 */
package kz.zenleria.arbuzkz.freedom

import kotlin.math.floor

/**
 * The price is truncated before the cashback is subtracted. For example, 1000.7 at 0.05 with limit
 * 30 gives floor(50.035)=50, capped to 30, so the result is 1000-30=970; a negative result is
 * raised to 0.
 */
fun calculatePriceAfterCashback(
    totalPrice: Double,
    cashbackPercent: Double,
    limitPerTransaction: Double
): Int = (totalPrice.toInt() - calculateFreedomCashback(totalPrice, cashbackPercent, limitPerTransaction))
    .toInt()
    .coerceAtLeast(0)

fun calculateFreedomCashback(totalPrice: Double, cashbackPercent: Double, limitPerTransaction: Double): Double {
    val cashback = floor(totalPrice * cashbackPercent).coerceAtMost(limitPerTransaction)
    // Any cashback under 1, including zero or a negative result, is raised to 1.0.
    if (cashback < 1) return 1.0
    return cashback
}

/** Extension form of [calculatePriceAfterCashback] for a total price. */
@JvmName("calculatePriceAfterCashbackOf")
fun Double.calculatePriceAfterCashback(cashbackPercent: Double, limitPerTransaction: Double): Int =
    calculatePriceAfterCashback(this, cashbackPercent, limitPerTransaction)
