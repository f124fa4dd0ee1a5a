/*
 * Describes a card brand as plain values: leading-digit ranges, allowed lengths and code length.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.model

/** A card brand: its name, leading-digit ranges, allowed number lengths and security code length. */
class CardType(
    val name: String,
    val patterns: List<IntRange>,
    val lengths: List<Int>,
    val codeLength: Int
) {
    companion object {
        /**
         * Has empty patterns and lengths but keeps the default code length of 3.
         */
        val none = CardType("", emptyList(), emptyList(), 3)
        /**
         * Covers numbers that start with 4 and have 16, 18 or 19 digits.
         */
        val VISA = CardType("visa", listOf(4..4), listOf(16, 18, 19), 3)
    }
}
