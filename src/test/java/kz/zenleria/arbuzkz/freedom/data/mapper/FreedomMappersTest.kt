/*
 * Unit tests for the cashback mappers. JSON is parsed with a plain Moshi instance, or API objects
 * are built by hand, and passed through FreedomCashbackDataMapper, assembled here from its badge
 * and dialog mappers, or through CashbackBannerMapper. The tests check how percents, limits,
 * bank-client flags and colour lists come out.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackBanner
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FreedomMappersTest {

    private val moshi = Moshi.Builder().build()
    private val mapper = FreedomCashbackDataMapper(FreedomCashbackBadgeMapper(), FreedomInformationDialogMapper())

    @Test
    fun `percent becomes a fraction, total becomes the limit, unknown bank client is NotClient`() {
        // The unknown "extra" key is skipped during parsing, and freedomCashbackTotal is
        // explicitly null.
        val api = moshi.adapter(ApiFreedomCashbackData::class.java).fromJson(
            """{"freedomCashbackPercent":5.0,"freedomCashbackTotal":null,"extra":1,
               "cashbackBadge":{"title":"T","gradient":["#fff"]}}"""
        )!!

        val data = mapper.map(api)

        // 5.0 becomes 0.05. The 1e-9 tolerance absorbs floating-point error from the division.
        assertEquals(0.05, data.cashbackPercent!!, 1e-9)
        // A null total maps to a limit of 0.0, not null.
        assertEquals(0.0, data.limitAmount!!, 0.0)
        // The JSON has no bank-client field, so the badge gets NotClient.
        assertEquals(FreedomCashbackBadge.ClientType.NotClient, data.cashbackBadge!!.clientType)
        assertEquals(listOf("#fff"), data.cashbackBadge!!.gradient)
        assertNull(data.informationDialog)
    }

    @Test
    fun `absent percent stays null and a bank client gets the Client badge`() {
        // Arguments by position: percent null, total 100.0, bank-client flag true, and two nulls.
        val data = mapper.map(ApiFreedomCashbackData(null, 100.0, true, null, null))

        assertNull(data.cashbackPercent)
        assertEquals(100.0, data.limitAmount!!, 0.0)
        assertEquals(FreedomCashbackBadge.ClientType.Client, data.cashbackBadge!!.clientType)
    }

    @Test
    fun `banner colours keep their order and drop JSON nulls`() {
        val api = moshi.adapter(ApiCashbackBanner::class.java).fromJson(
            """{"backgroundColors":["#000",null,"#111"],"subtitleLabelColors":null}"""
        )!!

        val banner = CashbackBannerMapper.map(api)

        // The null element is dropped and the order of the rest is kept. A null list maps to an
        // empty list, and the missing flag maps to false.
        assertEquals(listOf("#000", "#111"), banner.backgroundColors)
        assertEquals(emptyList<String>(), banner.subtitleLabelColors)
        assertEquals(false, banner.isBankClient)
        assertEquals("", banner.title)
    }
}
