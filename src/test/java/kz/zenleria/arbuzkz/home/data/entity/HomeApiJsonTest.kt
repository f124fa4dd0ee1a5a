/*
 * Decodes home API JSON with a Moshi that has the polymorphic ApiComponent factory but no
 * subtypes, and checks the entity classes' parsing rules and their map functions. The polygon
 * payloads check how store types and the scooter flag are mapped. The promo banner checks defaults
 * for absent keys against explicit nulls, and how that difference survives writing. The layout
 * cases check page info and the required components list, and the last case checks that the
 * cashback mapper turns missing strings into empty ones.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerResponse
import kz.zenleria.arbuzkz.home.data.mappers.FreedomCashbackNotificationMapper
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeApiJsonTest {
    /**
     * With no subtypes registered, every ApiComponent here decodes to null; the factory is added
     * so that types holding component lists get an adapter.
     */
    private val moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(ApiComponent::class.java, "type").withDefaultValue(null))
        .build()

    /**
     * Builds one store JSON object with every field present; store_id is derived from the type, so
     * express gives s-express.
     */
    private fun store(type: String, active: Boolean) = """{"type":"$type","name":"n","store_id":"s-$type",
        "is_active":$active,"available":true,"is_awaiting":null,"time":"30","price":"0",
        "start_at":null,"end_at":null,"base_price":null,"period_id":null}"""

    @Test
    fun hybridPolygonMapsStoreTypesAndScooterFlag() {
        val json = """{"is_hybrid_polygon":false,"is_scooter_polygon":true,"stores":[
            ${store("express", true)},${store("nearby", true)},${store("Nearby", false)}]}"""
        // map() runs after decoding, so the flags asserted below are the mapped domain values, not
        // the raw JSON booleans.
        val polygon = moshi.adapter(ApiHybridPolygon::class.java).fromJson(json)!!.map()

        // A scooter polygon also counts as hybrid; an unknown store type is UNSPECIFIED, not an error.
        assertTrue(polygon.isHybridPolygon)
        assertTrue(polygon.isScooterPolygon)
        assertEquals(
            listOf(PolygonStore.StoreType.EXPRESS, PolygonStore.StoreType.NEARBY, PolygonStore.StoreType.UNSPECIFIED),
            polygon.stores.map { it.type },
        )
        // Nearby delivery is active because the lowercase nearby store has is_active true; the
        // inactive entry spelled Nearby maps to another type.
        assertTrue(polygon.isNearbyDeliveryActive())
    }

    @Test
    fun hybridPolygonWithNullScooterFlag() {
        val json = """{"is_hybrid_polygon":false,"is_scooter_polygon":null,"stores":[${store("nearby", false)}]}"""
        val polygon = moshi.adapter(ApiHybridPolygon::class.java).fromJson(json)!!.map()

        assertFalse(polygon.isHybridPolygon)
        // A null scooter flag maps to false, and with both flags false the polygon is not hybrid.
        assertFalse(polygon.isScooterPolygon)
        // The only nearby store is inactive, so nearby delivery is reported off.
        assertFalse(polygon.isNearbyDeliveryActive())
    }

    @Test
    fun promoBannerDefaultsForAbsentFieldsButNotForNulls() {
        val json = """{"banners":[{"id":"b1","name":null,"promo_type":"sale",
            "product":{"id":"p1","price_actual":990.0,"is_weighted":true}}]}"""
        val adapter = moshi.adapter(PromoBannerResponse::class.java)
        val banner = adapter.fromJson(json)!!.banners.single()

        // Absent media and title take the class defaults, while name, present as an explicit null,
        // stays null instead of defaulting.
        assertEquals(PromoBannerResponse.Banner.Media(), banner.media)
        assertEquals("", banner.title)
        assertNull(banner.name)
        assertEquals("sale", banner.promoType)
        val product = banner.product!!
        assertEquals(990.0, product.priceActual!!, 0.0)
        assertEquals(true, product.isWeighted)
        // is_available is absent from the product, so it takes the default false, and the absent
        // weight_min stays null.
        assertEquals(false, product.isAvailable)
        assertNull(product.weightMin)
        // Writing keeps the explicit null only with serializeNulls; otherwise the key is dropped and reads back as "".
        val nulls = adapter.serializeNulls()
        // With serializeNulls the null name is written out and read back as null, so the whole
        // banner compares equal.
        assertEquals(banner, nulls.fromJson(nulls.toJson(nulls.fromJson(json)))!!.banners.single())
        assertEquals("", adapter.fromJson(adapter.toJson(adapter.fromJson(json)))!!.banners.single().name)
    }

    @Test
    fun layoutPageInfoDefaultsAndShopWrapper() {
        // The escaped dollar sign makes the key read as a dollar sign followed by layout;
        // totalPages is an explicit null.
        val json = """{"${'$'}layout":{"body":{"components":[],"page":{"next":2,"totalPages":null}}}}"""
        val adapter = moshi.adapter(ApiComponentShop::class.java)
        val page = adapter.fromJson(json)!!.layout.body.page!!

        // Equality with ApiPageInfo(next = 2) holds only if the explicit null totalPages and the
        // absent totalComponents both match their constructor defaults.
        assertEquals(ApiLayout.ApiPageInfo(next = 2), page)
        // Decoding, encoding and decoding again must give an equal wrapper, which shows the
        // adapter writes the dollar-prefixed key back.
        assertEquals(adapter.fromJson(json), adapter.fromJson(adapter.toJson(adapter.fromJson(json))))
    }

    @Test(expected = JsonDataException::class)
    fun layoutWithoutComponentsFails() {
        // components is missing and has no default, so Moshi throws JsonDataException for the
        // required property.
        moshi.adapter(ApiLayout::class.java).fromJson("""{"body":{"page":null}}""")
    }

    @Test
    fun smallModelsRoundTrip() {
        val sputnik = moshi.adapter(ApiESputnik::class.java)
        // Unknown keys such as x are skipped on read, and the written form holds only id.
        assertEquals(ApiESputnik(7L), sputnik.fromJson("""{"id":7,"x":[1]}"""))
        assertEquals("""{"id":7}""", sputnik.toJson(ApiESputnik(7L)))

        val button = moshi.adapter(ApiMessageFastButton::class.java)
        // An explicit null count is accepted, so count is nullable in the model.
        assertEquals(ApiMessageFastButton(null, "i.png"), button.fromJson("""{"count":null,"image":"i.png"}"""))

        // The mapped startup banner keeps a null background colour rather than substituting one.
        val banner = moshi.adapter(ApiStartupBanner::class.java).fromJson("""{"id":"s","url":"u","backgroundColor":null}""")!!.map()
        assertNull(banner.backgroundColor)
        assertEquals("s", banner.id)
    }

    @Test
    fun freedomCashbackNullsBecomeEmpty() {
        val api = moshi.adapter(ApiFreedomCashbackNotification::class.java).fromJson("""{"title":"T"}""")!!

        // Only title is in the JSON; the mapper turns the two absent fields into empty strings.
        assertEquals(FreedomCashbackNotification("T", "", ""), FreedomCashbackNotificationMapper.map(api))
    }
}
