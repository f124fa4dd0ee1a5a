/*
 * Checks the Moshi adapter for ApiOrderFreedom and OrderFreedomMapper on one JSON input that has
 * an unknown nested key and no cashback field.
 */
package kz.zenleria.arbuzkz.order.data.mapper

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderFreedom
import kz.zenleria.arbuzkz.order.data.ApiOrderFreedom
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderFreedomMapperTest {

    private val adapter = Moshi.Builder().build().adapter(ApiOrderFreedom::class.java)

    @Test
    fun `order freedom round trips, skips unknown keys and maps missing fields to empty`() {
        // Only link is a known key, so x is skipped whatever its shape.
        val api = adapter.fromJson("""{"x":[1,{"y":2}],"link":"freedom://pay"}""")!!

        assertEquals(api, adapter.fromJson(adapter.toJson(api)))
        // The absent cashback banner maps to an empty string.
        assertEquals(OrderFreedom(cashbackBanner = "", link = "freedom://pay"), OrderFreedomMapper.map(api))
    }
}
