/*
 * Builds one card type with the cardType builder and checks that each chained call lands in its
 * own property: patterns as int ranges, allowed lengths and the security code length.
 */
package kz.zenleria.arbuzkz.order.payment.card.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class CardTypeTest {

    @Test
    fun `cardType DSL keeps name, patterns, lengths and code length`() {
        val amex = cardType {
            forPatterns("american_express", listOf(34..34, 37..37)).ofLengths(listOf(15)).withCodeLength(4)
        }

        assertEquals("american_express", amex.name)
        assertEquals(listOf(34..34, 37..37), amex.patterns)
        assertEquals(listOf(15), amex.lengths)
        assertEquals(4, amex.codeLength)
    }
}
