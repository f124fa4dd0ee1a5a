/*
 * Parses a three-entry home layout with a Moshi configured like the app's, registering only the
 * stories and mega banner subtypes under the type label. The first test checks that each
 * registered entry decodes into its subtype with nested header, segment and product fields. It
 * also checks that an unregistered type becomes a null list entry. The second test writes the
 * decoded mega banner back through the polymorphic adapter and reads it again.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home layout's component list, parsed the way NetworkModule's Moshi is set up. */
class HomeComponentsJsonTest {
    /**
     * Only two subtypes are registered, so every other type value, including ones the app knows,
     * decodes to null here.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ApiComponent::class.java, "type")
                .withSubtype(ApiStoryLyStoriesComponent::class.java, "storylyStories")
                .withSubtype(ApiMegaBannerComponent::class.java, "megabanner")
                .withDefaultValue(null),
        )
        .build()

    private val product = """{"id":"p1","name":"Milk","is_available":true,"image":null,"is_alcohol":false,
        "is_in_favorite":null,"measure":"l","is_weighted":false,"sell_by_piece":true,"quantity_min_step":1.0,
        "weight_min":0.0,"weight_max":0.0,"price_actual":650.0,"price_special":null,"discount":null,
        "price_previous":null,"product_weight":"1 l","review_rating":"4.8","main_characteristic":null}"""

    /**
     * Components are nested under component and tagged by type; the third entry's somethingNew
     * type has no subtype, and its data key is ignored.
     */
    private val layout = """{"body":{"components":[
        {"type":"storylyStories","component":{"id":"s1","header":{"title":"Stories","button":null,"icon":{"url":"i"}},
          "token":"tok","segments":["a",null]}},
        {"type":"megabanner","component":{"id":"m1","header":{"title":"Week","text":null,"button":{"text":"All","action":"arbuz://all"}},
          "content":{"title":"T","bannerId":"b","description":"D","image":"img","action":null,"compactProduct":$product}}},
        {"type":"somethingNew","data":{}}
      ],"page":{"next":2,"totalPages":5,"totalComponents":40}}}"""

    @Test
    fun componentsParseBySubtypeAndUnknownTypeIsNull() {
        val components = moshi.adapter(ApiLayout::class.java).fromJson(layout)!!.body.components

        val stories = components[0] as ApiStoryLyStoriesComponent
        assertEquals(ApiComponentType.storylyStories, stories.type)
        assertEquals("tok", stories.component!!.token)
        // The segments list keeps its null element, so null entries are not filtered during
        // decoding.
        assertEquals(listOf("a", null), stories.component!!.segments)
        assertEquals("i", stories.component!!.header!!.icon!!.url)

        val mega = components[1] as ApiMegaBannerComponent
        assertEquals("m1", mega.component!!.componentId)
        // compactProduct and its priceActual are read without !!, so both are non-null in the
        // model; 650.0 comes from the shared product JSON.
        assertEquals(650.0, mega.component!!.content.compactProduct.priceActual, 0.0)
        assertEquals("arbuz://all", mega.component!!.header!!.button!!.action)

        // An unregistered "type" decodes to null instead of failing the whole page.
        assertEquals(3, components.size)
        assertNull(components[2])
    }

    @Test
    fun megabannerRoundTripsWithItsTypeLabel() {
        val adapter = moshi.adapter(ApiComponent::class.java)
        val mega = moshi.adapter(ApiLayout::class.java).fromJson(layout)!!.body.components[1]!!
        // Encoding through the ApiComponent adapter, not the subtype's own adapter, is what adds
        // the type label.
        val json = adapter.toJson(mega)

        // The label is written first, ahead of the subtype's own fields.
        assertTrue(json.startsWith("""{"type":"megabanner""""))
        // Reading the written JSON back must produce an object equal to the decoded one.
        assertEquals(mega, adapter.fromJson(json))
    }
}
