/*
 * Checks the card-payment network models. ApiCardAuth and ApiPost3DS data turn into domain values
 * through toCardPayment and toPost3DS, and ApiPayBoxUrl.map picks the URL to use. The 3-D Secure
 * answer is also written and read back to show the wire name survives.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.payment.card.data.network.toCardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.network.toPost3DS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentModelsTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun `3-D Secure answer parses by its wire name and keeps the 3DS data`() {
        val adapter = moshi.adapter(ApiCardAuth::class.java)
        val api = adapter.fromJson(
            """{"data":{"type":"threeDS","message":"m","threeDSData":{"transactionId":"t","paReq":"p","acsUrl":"https://acs"}}}"""
        )!!

        // An equal object after writing and reading back shows the type is written under its wire
        // name too.
        assertEquals(api, adapter.fromJson(adapter.toJson(api)))
        val payment = api.data.toCardPayment()
        assertEquals(CardResponseType.THREE_DS, payment.type)
        // The three 3-D Secure fields keep their order: transaction id, request, then the access
        // control server URL.
        assertEquals(CardPayment.ThreeDSData("t", "p", "https://acs"), payment.threeDSData)
    }

    @Test
    fun `plain success has no 3DS data`() {
        // Only the type is present, so the missing threeDSData maps to null.
        val api = moshi.adapter(ApiCardAuth::class.java).fromJson("""{"data":{"type":"success"}}""")!!

        assertEquals(CardResponseType.SUCCESS, api.data.toCardPayment().type)
        assertNull(api.data.toCardPayment().threeDSData)
    }

    @Test
    fun `3DS confirmation maps every field`() {
        val api = moshi.adapter(ApiPost3DS::class.java)
            .fromJson("""{"data":{"success":false,"reason":"Declined","reasonCode":5051}}""")!!

        val result = api.data.toPost3DS()
        assertEquals(false, result.success)
        assertEquals("Declined", result.reason)
        // The numeric code 5051 passes through unchanged.
        assertEquals(5051, result.reasonCode)
    }

    @Test
    fun `paybox url prefers redirectUrl, then paymentUrl, and empties missing urls`() {
        val adapter = moshi.adapter(ApiPayBoxUrl::class.java)

        // With both present, redirectUrl "r" wins over paymentUrl "p"; successUrl fills the second
        // field, and the third is empty because no key supplies it.
        assertEquals(PayBoxUrl("r", "s", ""), adapter.fromJson("""{"paymentUrl":"p","redirectUrl":"r","successUrl":"s"}""")!!.map())
        // Without redirectUrl, paymentUrl is used; the missing URLs become "".
        assertEquals(PayBoxUrl("p", "", ""), adapter.fromJson("""{"paymentUrl":"p"}""")!!.map())
        // An empty object gives "" in every field, never null.
        assertEquals(PayBoxUrl("", "", ""), adapter.fromJson("{}")!!.map())
    }
}
