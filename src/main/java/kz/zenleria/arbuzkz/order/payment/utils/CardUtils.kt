/*
 * Matches a card number's leading digits against per-brand prefix ranges to pick one of four card
 * types, and builds a hex packet from card data through an external SDK call. Each range is
 * compared against as many leading digits as its start value has, so 4..4 checks one digit and
 * 500000..506698 checks six.
 */
package kz.zenleria.arbuzkz.order.payment.utils

import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.data.model.cardType

object CardUtils {
    private val visaPatterns: List<IntRange> = listOf(4..4)
    private val mastercardPatterns: List<IntRange> = listOf(51..55, 2221..2229, 223..229, 23..26, 270..271, 2720..2720)
    private val maestroPatterns: List<IntRange> =
        listOf(493698..493698, 500000..506698, 506779..508999, 56..59, 63..63, 67..67, 6..6)
    private val amexPatterns: List<IntRange> = listOf(34..34, 37..37)
    /**
     * Each entry pairs a name and its prefix ranges with allowed lengths and a code length through
     * the cardType builder.
     */
    private val cardTypes: List<CardType> = listOf(
        cardType {
            forPatterns("visa", visaPatterns).ofLengths(listOf(16, 18, 19)).withCodeLength(3)
        },
        cardType {
            forPatterns("mastercard", mastercardPatterns).ofLengths(listOf(16, 18, 19)).withCodeLength(3)
        },
        cardType {
            forPatterns("maestro", maestroPatterns).ofLengths(listOf(12, 13, 14, 15, 16, 17, 18, 19)).withCodeLength(3)
        },
        cardType {
            forPatterns("american_express", amexPatterns).ofLengths(listOf(15)).withCodeLength(4)
        },
    )

    // Compares the number's leading digits, as many as the range start has, against each range.
    private fun isNumberInPatterns(number: String, patterns: List<IntRange>): Boolean {
        if (patterns.isEmpty()) return false

        for (pattern in patterns) {
            val length = pattern.first.toString().length
            // A number shorter than the range start is cut to its own length, so "5" becomes 5 and
            // fails 51..55; an empty or non-numeric prefix gives null and skips the range.
            val checkNumber =
                number.substring(0 until if (length > number.length) number.length else pattern.first.toString().length)
                    .toIntOrNull() ?: continue
            if (checkNumber in pattern) {
                return true
            }
        }
        return false
    }

    fun cardCryptogram(card: Card, publicId: String): String {
        return ru.quasavia.sdk.card.Card.createHexPacketFromData(
            card.number,
            card.expiryDate,
            card.cvv ?: "",
            publicId,
            "-----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw59jzX1cN1vmxDQe/0Xh4QQqWEGrrv+/HoPO+NR8V6SrRSFT2S10QKc+esqAb0cxs/Q7Az+7CdKsrSf3tpjAmBw2Ll8qNdE02RrUPkexBCVCQP4ZhkmjqN4riWd7cOj9cV3wGhDVQjofN2BlDMFn9Ksluu8P6jD2mdSosUwj5FKT30qmjBFN+TzHxS52k0ZGG57OvQEOZmGfUszo5cXaeP9nYRddq8AtQxXPwMFO2ftnuVZwz+GYsIb2yvL2mRViYEESgJRdKklUMnxklQo6NPV+ndZXwd+rRXBHdyt4B/McyFWV+JViwh10rMIHf/G3EbA03r6gR+/P4Q9Str18OQIDAQAB-----END PUBLIC KEY-----",
            "13".toInt()
        ).orEmpty()
    }

    /**
     * A number whose prefixes hit more than one type yields null. For example, "4936981234"
     * matches visa 4..4 and maestro 493698, so no type is returned. A number matching no type,
     * such as "5" or "", also yields null. Several ranges of one type, such as maestro 63..63 and
     * 6..6, still count as a single match.
     */
    fun getCardTypeFromNumber(cardNumber: String): CardType? {
        val cardtypes = cardTypes.filter { isNumberInPatterns(cardNumber, it.patterns) }
        return if (cardtypes.size == 1) cardtypes.first() else null
    }

}
