/*
 * Parses one API product JSON with a plain Moshi adapter and maps it with map(). The tests then
 * check the domain Product, its price helpers and the round trip through shelf info back to a
 * Product. Each case edits the same JSON text with String.replace, so a fragment that no longer
 * matches the text exactly leaves the JSON unchanged and the test runs on the default product.
 */
package kz.zenleria.arbuzkz.product.mappers

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.product.shelfProduct.toShelfProductInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductMapperTest {

    private val json = """
        {"id":"p1","catalogId":"c3","uri":"apples-p1","catalogName":"Fruit","lang":"ru","name":"Apples",
         "producerCountry":null,"description":"","compound":"","image":"a.jpg","measure":"kg",
         "isWeighted":true,"quantityMinStep":0.5,"weight":null,"weightAvg":1.0,"weightMax":1.2,"weightMin":0.8,
         "priceActual":850.0,"pricePrevious":1000.0,"priceSpecial":null,
         "contents":{"data":[{"title":"About","content":"From Almaty"}]},
         "benefits":null,"isRecommended":null,"articleIndex":null,"articleGroup":null,"meta":null,
         "groupId":2,"catalogs":null,"notify":null,"sellerLabel":"Farm","isPromotional":false,
         "recommendationType":"advisor:hits:home","rating":{"value":"","reviews":null}}
    """.trimIndent()

    /**
     * fromJson gives null only for a JSON null literal, hence the !!; malformed input throws and
     * fails the test instead.
     */
    private fun product(json: String = this.json) =
        Moshi.Builder().build().adapter(ApiProduct::class.java).fromJson(json)!!.map()

    @Test
    fun `maps prices, units and texts of the API product`() {
        val product = product()

        assertEquals("Apples", product.title)
        assertEquals("c3", product.categoryId)
        // Discount from old to actual price: (1000 - 850) / 1000 = 15 %.
        assertEquals(15, product.percentDiscount())
        // Weighted goods are priced per minimum step: 850 per kg with a 0.5 kg step.
        assertEquals(425.0, product.priceValue, 0.0)
        // The subscription price follows the same 0.5 kg step: 850 × 0.5 = 425 now, and 1000 × 0.5
        // = 500 before, checked next.
        assertEquals(425.0, product.toSubscriptionPrice().actual, 0.0)
        assertEquals(500.0, product.toSubscriptionPrice().previous!!, 0.0)
        assertEquals("From Almaty", product.itemDescription)
        assertEquals("Farm", product.merchant)
        // The group follows groupId alone: 2 maps to Alcohol even for apples in a Fruit catalog.
        assertEquals(ProductGroup.Alcohol, product.group)
        assertEquals(RecommendationType.HOME_HITS, product.recommendationType)
        // The relative uri is put after the shop's base address.
        assertEquals("https://shop.example/apples-p1", product.uri.toString())
    }

    @Test
    fun `absent optional parts give defaults and unknown values fall back`() {
        // Two fallbacks at once: groupId 7 has no group of its own and gives Product, and an
        // unknown recommendation key gives null.
        val product = product(json.replace("\"groupId\":2", "\"groupId\":7").replace("advisor:hits:home", "nope"))

        assertEquals(ProductGroup.Product, product.group)
        assertNull(product.recommendationType)
        assertEquals(Category.empty, product.category)
        assertFalse(product.isLocal)
        assertFalse(product.isInFavorites)
        assertNull(product.productBonus)
        // An empty rating value string gives no average at all, not zero.
        assertNull(product.rating?.ratingsAverage)
        assertEquals("", product.topInformationBadge)
    }

    @Test
    fun `a product without an old price has no discount and its friends discount is measured from the actual price`() {
        // A piece item whose old price is 0.0 and which has a special price of 700.
        val product = product(
            json.replace("\"isWeighted\":true", "\"isWeighted\":false")
                .replace("\"pricePrevious\":1000.0", "\"pricePrevious\":0.0")
                .replace("\"priceSpecial\":null", "\"priceSpecial\":700.0")
        )

        // 0 because an old price of 0.0 counts as having none, not as a 100 % discount.
        assertEquals(0, product.percentDiscount())
        // Without an old price the friends discount is measured from the actual price: (850-700)/8.5.
        assertEquals(18, product.friendsDiscountInPercent())
        // On the shelf, discount and old price are null without an old price, the friend price is
        // the whole 700 as an Int, and the subscription discount is the same 18 as a Double.
        val shelf = product.toShelfProductInfo()
        assertNull(shelf.discountPercent)
        assertNull(shelf.pricePrevious)
        assertEquals(700, shelf.friendPrice)
        assertEquals(18.0, shelf.subscriptionDiscountPercent!!, 0.0)
    }

    @Test
    fun `a product built from shelf data is weighted as the shelf says, whatever its availability`() {
        // Builds the Product back from shelf info, with a bare ShelfProductState that carries only
        // the id.
        fun fromShelf(json: String) = Product.fromShelfProduct(product(json).toShelfProductInfo(), ShelfProductState("p1"))

        val piece = fromShelf(json.replace("\"isWeighted\":true", "\"isWeighted\":false"))
        // Puts isAvailable:false just before isWeighted, so the product is both unavailable and
        // weighted.
        val weightedOut = fromShelf(json.replace("\"isWeighted\":true", "\"isAvailable\":false,\"isWeighted\":true"))

        // An available piece item costs its whole price; an unavailable weighted one shows the 0.5 kg step's.
        assertFalse(piece.isWeighted)
        // A piece item is priced whole: 850, not a step's share.
        assertEquals(850.0, piece.priceValue, 0.0)
        assertTrue(weightedOut.isWeighted)
        assertEquals(425.0, weightedOut.priceValue, 0.0)
    }
}
