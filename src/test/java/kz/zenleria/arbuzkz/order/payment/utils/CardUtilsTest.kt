/*
 * Checks CardUtils.getCardTypeFromNumber on sample numbers. A matching leading-digit prefix gives
 * a type carrying its name and code length. An unmatched prefix, an empty string or a number
 * containing a space gives null.
 */
package kz.zenleria.arbuzkz.order.payment.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** PA1: the card brand is told from the number's leading digits, and only an unambiguous prefix names one. */
class CardUtilsTest {

    @Test
    fun `the leading digits name the brand`() {
        assertEquals("visa", CardUtils.getCardTypeFromNumber("4400430000000000")?.name)
        assertEquals("mastercard", CardUtils.getCardTypeFromNumber("5212340000000000")?.name)
        // This one matches by a four-digit prefix range, not a two-digit one.
        assertEquals("mastercard", CardUtils.getCardTypeFromNumber("2221000000000000")?.name)
        assertEquals("american_express", CardUtils.getCardTypeFromNumber("371449635398431")?.name)
        // The 34 prefix gives the same type as 37, so the code length is 4, as set by the type's
        // builder.
        assertEquals(4, CardUtils.getCardTypeFromNumber("341111111111111")?.codeLength)
    }

    @Test
    fun `a number matching no brand or several gives none`() {
        // 9 starts no brand
        assertNull(CardUtils.getCardTypeFromNumber("9000000000000000"))
        // 2221 is Mastercard only by its four-digit range; "27" alone matches none of 270..271, 2720
        assertNull(CardUtils.getCardTypeFromNumber("2799000000000000"))
    }

    @Test
    fun `an empty or spaced number gives none instead of throwing`() {
        assertNull(CardUtils.getCardTypeFromNumber(""))
        // A space inside the digits gives null; it is not stripped first.
        assertNull(CardUtils.getCardTypeFromNumber("5 212"))
    }
}
