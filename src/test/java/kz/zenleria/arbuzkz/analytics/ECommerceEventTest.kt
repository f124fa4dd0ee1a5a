/*
 * Checks how ECommerceEvent subclasses turn into an analytics name and Bundle. The name is the
 * class name in snake_case, and by default the params come from the event's own properties. An
 * event without properties has null params, and an event that builds its own bundle keeps its
 * keys.
 */
package kz.zenleria.arbuzkz.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ECommerceEventTest {

    @Test
    fun nameAndParamsAreTheSnakeCasedClassAndItsOwnProperties() {
        // ViewAddAddressPage becomes "view_add_address_page", and numberAddressesAvailable becomes
        // "number_addresses_available".
        val event = ECommerceEvent.ViewAddAddressPage(AddressSource.MainPage, numberAddressesAvailable = 2)

        assertEquals("view_add_address_page", event.name)
        val params = event.params!!
        // Only the event's own properties: the inherited name and params are not read, so
        // building the bundle does not call itself.
        assertEquals(setOf("source", "number_addresses_available"), params.keySet())
        assertEquals("main_page", params.getString("source"))
        assertEquals(2, params.getInt("number_addresses_available"))
    }

    @Test
    fun eventWithoutPropertiesSendsNoBundle() {
        assertEquals("add_basket", ECommerceEvent.AddBasket.name)
        // AddBasket declares no properties, so no empty bundle is sent.
        assertNull(ECommerceEvent.AddBasket.params)
    }

    @Test
    fun eventThatBuildsItsOwnBundleKeepsIt() {
        // The banner id is blank here, and the resulting bundle stores null under "banner_id"
        // though the key is present.
        val event = ECommerceEvent.BannerIndextop("  ", ECommerceEvent.BannerIndextop.ActionType.entries.first(), "Sale")
        // productId is set after the event is built, and it still shows up, so the bundle is built
        // when params is read.
        event.productId = "42"

        val params = event.params
        assertEquals(setOf("banner_id", "name", "action", "source", "product_id"), params.keySet())
        assertNull(params.getString("banner_id"))
        assertEquals("42", params.getString("product_id"))
        // The source is never passed to the event, and it comes out as the main-page value.
        assertEquals(Source.MainPage.value, params.getString("source"))
    }
}
