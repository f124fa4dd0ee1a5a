/*
 * Checks how Moshi reads the product API bodies and how an image maps. The shelf JSON nests a
 * snake_case product inside camelCase shelf fields. The tests read it, compare a round trip,
 * expect a failure once a required price is removed, and map an image with and without a video
 * url.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductApiJsonTest {

    private val moshi = Moshi.Builder().build()

    /**
     * Leaves out `badges` and `titleIcon` on purpose, so the test can check that they default to
     * null.
     */
    private val shelfItemJson = """
        {"compactProduct":{"id":"p1","name":"Apples","is_available":true,"image":null,"is_alcohol":false,
          "is_in_favorite":null,"measure":"kg","is_weighted":true,"sell_by_piece":false,
          "quantity_min_step":0.5,"weight_min":0.4,"weight_max":0.6,"price_actual":990.0,
          "price_special":null,"discount":null,"price_previous":1100.0,"product_weight":null,
          "review_rating":"4.8","main_characteristic":null},
         "productWeight":"1 kg","reviewRating":null,"mainCharacteristic":"Sweet"}
    """.trimIndent()

    @Test
    fun `shelf item round trips and absent defaults stay null`() {
        val adapter = moshi.adapter(ApiShelfItemBody::class.java)

        val item = adapter.fromJson(shelfItemJson)!!

        assertEquals(0.5, item.compactProduct.quantityMinStep!!, 0.0)
        assertEquals(1100.0, item.compactProduct.pricePrevious!!, 0.0)
        assertNull(item.badges)
        assertNull(item.titleIcon)
        // Writing the item back and reading it again must give an equal object, so no field is
        // lost or renamed on the way out.
        assertEquals(item, adapter.fromJson(adapter.toJson(item)))
    }

    @Test(expected = JsonDataException::class)
    fun `shelf product without a required price fails`() {
        // Removing just the `price_actual` pair keeps the JSON valid, so the only failure left is
        // the missing required field.
        moshi.adapter(ApiShelfItemBody::class.java).fromJson(shelfItemJson.replace("\"price_actual\":990.0,", ""))
    }

    @Test
    fun `image with a video url maps to a video previewed by the image url`() {
        // An image with a video url maps to a video whose `imageUrl` is the preview image.
        val video = ApiProductImage("1", "preview.jpg", null, "clip.mp4").map()
        val image = ApiProductImage("2", null, "alt", null).map()

        assertEquals("preview.jpg", video.imageUrl)
        assertEquals("clip.mp4", (video as kz.zenleria.arbuzkz.product.entity.ProductVisualContent.ProductVideo).url)
        // An image with no url maps to an empty `imageUrl` rather than null.
        assertEquals("", image.imageUrl)
    }
}
