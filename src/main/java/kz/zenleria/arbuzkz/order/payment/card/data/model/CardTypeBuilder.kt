/*
 * Collects card type fields in a chain of calls and produces a CardType. cardType runs a
 * configuration block on a fresh builder, then builds the result.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.model

/** Builds a [CardType] for the `cardType { forPatterns(..).ofLengths(..).withCodeLength(..) }` DSL. */
class CardTypeBuilder {
    /**
     * Any field left unset falls back to an empty name, empty lists and a code length of 3, the
     * same values as CardType.none.
     */
    private var name: String = ""
    private var patterns: List<IntRange> = emptyList()
    private var lengths: List<Int> = emptyList()
    private var codeLength: Int = 3

    fun forPatterns(name: String, patterns: List<IntRange>): CardTypeBuilder = apply {
        this.name = name
        this.patterns = patterns
    }

    fun ofLengths(lengths: List<Int>): CardTypeBuilder = apply { this.lengths = lengths }

    fun withCodeLength(codeLength: Int): CardTypeBuilder = apply { this.codeLength = codeLength }

    fun build(): CardType = CardType(name, patterns, lengths, codeLength)
}

/**
 * Example: cardType { forPatterns("visa", listOf(4..4)).ofLengths(listOf(16)) } gets code length
 * 3, since withCodeLength is never called.
 */
fun cardType(block: CardTypeBuilder.() -> Unit): CardType = CardTypeBuilder().apply(block).build()
