/*
 * Checks the subscription mappers. It covers Moshi parsing of plan and status JSON, map() into
 * domain entities, the create() factories of status value and subscription type, and the proto
 * round trip that must keep a subscription's payment card. All parsing goes through one plain
 * Moshi instance built without extra adapters.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionPaymentCardInfo
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionPlan
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionStatus
import kz.zenleria.arbuzkz.subscription.data.map
import kz.zenleria.arbuzkz.subscription.data.toProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SubscriptionEntitiesTest {

    private val moshi = Moshi.Builder().build()

    /**
     * The plan JSON has no "promoted" key, so the mapping has to supply false for it.
     */
    private val planJson = """{"id":"p1","name":"Year","subtitle":"best","duration":12,"price":9990.0,
        "pricePerMonth":832.5,"pricePeriod":11990.0,"badges":["-17%"],
        "subscription":{"id":"s","name":"Friends","key":"friends","provider":"paybox"}}"""

    @Test
    fun `plan JSON round trips and maps old price, provider and a missing promoted flag`() {
        val adapter = moshi.adapter(ApiSubscriptionPlan::class.java)
        val api = adapter.fromJson(planJson)!!

        // Writing with toJson and reading back must give an equal object, so every field the
        // adapter reads it also writes.
        assertEquals(api, adapter.fromJson(adapter.toJson(api)))
        val plan = api.map()
        // pricePeriod 11990 is kept as the old price next to the price of 9990, and the missing
        // promoted flag maps to false.
        assertEquals(SubscriptionPlan("p1", "Year", "best", 12, 9990f, 832.5f, 11990f, false, listOf("-17%"), "paybox"), plan)
        // Without the nested subscription the provider is an empty string, while an argument given
        // to map() wins even over the nested "paybox".
        assertEquals("", api.copy(subscription = null).map().provider)
        assertEquals("own", api.map("own").provider)
    }

    @Test(expected = JsonDataException::class)
    fun `plan without its required badges fails to parse`() {
        // Removing the badges pair together with its comma keeps the JSON well formed, so the
        // JsonDataException comes from the missing required field and not from a syntax error.
        moshi.adapter(ApiSubscriptionPlan::class.java).fromJson(planJson.replace("\"badges\":[\"-17%\"],", ""))
    }

    @Test
    fun `status values are read ignoring case and unknown ones fall back to Unknown`() {
        val adapter = moshi.adapter(ApiSubscriptionStatus::class.java)

        assertEquals(SubscriptionStatus.Value.Grace, adapter.fromJson("""{"value":"grace","label":"l","description":"d"}""")!!.map().value)
        // create() also accepts the enum's own names.
        assertEquals(SubscriptionStatus.Value.InActive, SubscriptionStatus.Value.create(SubscriptionStatus.Value.InActive.name))
        assertEquals(SubscriptionStatus.Value.Unknown, SubscriptionStatus.Value.create("paused"))
        // The empty status reads as Unknown.
        assertEquals(SubscriptionStatus.Value.Unknown, SubscriptionStatus.empty.value)
    }

    @Test
    fun `subscription type reads server keys and proto names, defaulting to Regular`() {
        assertEquals(SubscriptionType.Friends, SubscriptionType.create("friends"))
        assertEquals(SubscriptionType.Regular, SubscriptionType.create("regular"))
        // An empty key falls back to Regular, as any unknown one does.
        assertEquals(SubscriptionType.Regular, SubscriptionType.create(""))
        assertFalse(SubscriptionPlan.empty.promoApplied)
    }

    @Test
    fun `a stored subscription keeps its payment card`() {
        val card = ApiSubscriptionPaymentCardInfo("c1", "2024-05-01", "440043******0004", "visa", "payBox", "2027-05-01", null, "Paid")
        val api = ApiSubscription("s1", "Friends", "friends", "u1", "p1", true, true, null, null, paymentCardInfo = card)

        // The card must survive Api to proto to domain, and also Api to domain to proto to domain.
        assertEquals(card.map(), api.toProto().map().paymentCardInfo)
        assertEquals(card.map(), api.map().toProto().map().paymentCardInfo)
    }
}
