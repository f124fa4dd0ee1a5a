/*
 * One price row: a label and an amount, with an optional badge and style.
 */
package unnamed

class PriceLine(
    val label: String,
    val amount: String,
    val badge: PriceBadge?,
    val style: PriceStyle?
)
