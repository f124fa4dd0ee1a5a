/*
 * Checks that checkout API models read by Moshi map to their domain entities. A shipping date
 * keeps its raw text and yields a calendar day. A drop-off option survives a write-and-read round
 * trip and rejects a null label. Merchant and tip models carry their fields across. Every adapter
 * comes from one Moshi instance that has no added adapters.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.util.Calendar
import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import kz.zenleria.arbuzkz.checkout.domain.entity.Merchant
import kz.zenleria.arbuzkz.checkout.domain.entity.Tip
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutModelsTest {

    /**
     * Built with no extra adapters or factories, so each model is read only through the adapters
     * Moshi resolves for it by default.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun `shipping date keeps its text, parses the day and maps periods with a missing price as zero`() {
        // The JSON gives the period a null price and the date a null remark; the test expects
        // map() to turn the missing price into 0.0.
        val api = moshi.adapter(ApiShippingDate::class.java).fromJson(
            """{"date":"2024-03-08","active":true,"remark":null,"periods":[
               {"id":"1","name":"10:00-12:00","time":"10-12","price":null,"active":true,"sub":"s","type":"t"}]}"""
        )!!

        val date = api.map()

        assertEquals("2024-03-08", date.originalDate)
        // The parsed Date is read back through a Calendar in the JVM's default zone;
        // Calendar.MONTH counts from zero, hence the MARCH constant rather than 3.
        val day = Calendar.getInstance().apply { time = date.date }
        assertEquals(listOf(2024, Calendar.MARCH, 8), listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)))
        val period = date.periods.single()
        assertEquals("10:00-12:00", period.title)
        assertEquals("s", period.subTitle)
        assertEquals(0.0, period.price, 0.0)
        // The period's type is "t", and map() turns that into isExpress false.
        assertEquals(false, period.isExpress)
    }

    @Test
    fun `drop-off option round trips through its adapter and skips unknown keys`() {
        val adapter = moshi.adapter(ApiDropOffOption::class.java)
        // The "extra" key holds a nested object and array that the adapter must skip; it sits
        // between known keys, so key order does not matter.
        val api = adapter.fromJson("""{"value":2,"extra":{"a":[1]},"label":"At the door","isSelected":true}""")!!

        // Writing and then reading back must give an equal object, which also relies on
        // ApiDropOffOption comparing by its fields.
        assertEquals(api, adapter.fromJson(adapter.toJson(api)))
        assertEquals(DropOffOption(2, "At the door", true), api.map())
    }

    /**
     * A JsonDataException here shows that the label is non-null in the model.
     */
    @Test(expected = JsonDataException::class)
    fun `drop-off option with a null label is rejected`() {
        moshi.adapter(ApiDropOffOption::class.java).fromJson("""{"value":2,"label":null,"isSelected":true}""")
    }

    @Test
    fun `merchant and tips map to their entities`() {
        assertEquals(Merchant(7, "LLP", 120.5), ApiMerchant(7, "LLP", 120.5).map())
        // The current value 300 is passed to map() separately; the minimum 100 and maximum 5000
        // become the closed range 100.0..5000.0.
        val custom = ApiManualTip(ApiTipType.order_tip_manual_type, 100.0, 5000.0).map(300.0) as Tip.Custom
        assertEquals(300.0, custom.value, 0.0)
        assertEquals(100.0..5000.0, custom.minMax)
        // The amount 150.0 and the percentage 10 pass into Tip.Percent in the same order.
        assertEquals(Tip.Percent(150.0, 10), ApiPercentageTip(ApiTipType.order_tip_percentage_type, 150.0, 10).map())
    }
}
