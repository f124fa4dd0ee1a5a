/*
 * Checks the review JSON models and their mappers with a plain Moshi instance and no extra
 * adapters. One fixture holds a single review with an unknown key, a null user_reviews and a next
 * page. The tests read it and map it with ReviewMapper, which uses ProductRatingMapper. The rating
 * mapper and the multi-review mapper are also called on hand-built models to pin down how they
 * handle comma decimals, empty strings, nulls and missing ids.
 */
package kz.zenleria.arbuzkz.reviews.data

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductForMultiReviewMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ReviewMapper
import kz.zenleria.arbuzkz.reviews.data.model.ApiProductForMultiReview
import kz.zenleria.arbuzkz.reviews.data.model.ApiRating
import kz.zenleria.arbuzkz.reviews.data.model.ApiReviews
import kz.zenleria.arbuzkz.reviews.data.model.ApiUserReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReviewsJsonAndMapperTest {

    private val moshi = Moshi.Builder().build()

    /**
     * The unknown "extra" key lets the tests show it is skipped on reading. "user_reviews" is null
     * so one test can swap in its own list.
     */
    private val reviewsJson = """
        {"rating":{"value":"4,6","reviews":"12 отзывов"},
         "reviews":[{"id":"r1","updated_at":"2024-05-01","rating":4,"user":{"id":"u1","name":"Aru"},
                     "review_text":"Fresh","disclaimer_text":null,"images":["a.jpg"],
                     "zenleria_respond_icon":"i.png","zenleria_respond_text":"Thanks","extra":1}],
         "user_reviews":null,
         "page":{"next":2}}
    """.trimIndent()

    @Test
    fun `user review reads snake case names and writes them back`() {
        val adapter = moshi.adapter(ApiUserReview::class.java)
        val review = moshi.adapter(ApiReviews::class.java).fromJson(reviewsJson)!!.reviews!!.single()

        assertEquals("2024-05-01", review.updatedAt)
        assertEquals("Fresh", review.reviewText)
        assertEquals("Thanks", review.zenleriaRespondText)
        assertEquals("Aru", review.user?.name)
        // Writing a review and reading it back must give an equal object, which holds only if the
        // written JSON names match the names that are read.
        assertEquals(review, adapter.fromJson(adapter.toJson(review)))
    }

    @Test
    fun `review mapper fills defaults for missing fields and maps the next page`() {
        val api = moshi.adapter(ApiReviews::class.java).fromJson(reviewsJson)!!
        // All nine fields are null, as if the shop sent an empty object.
        val empty = ApiUserReview(null, null, null, null, null, null, null, null, null)

        val reviews = ReviewMapper(ProductRatingMapper()).map(api.copy(userReviews = listOf(empty)))

        assertEquals("r1", reviews.productReviews.single().reviewId)
        assertEquals("Thanks", reviews.productReviews.single().zenleriaRespondText)
        val defaulted = reviews.userReviews.single()
        // A review without a rating maps to 5, and missing ids map to empty strings, not null.
        assertEquals(5, defaulted.rating)
        assertEquals("", defaulted.reviewId)
        assertEquals("", defaulted.user.id)
        assertEquals(2, reviews.page?.next)
        // A missing page object maps to a null page rather than a default one.
        assertNull(ReviewMapper(ProductRatingMapper()).map(api.copy(page = null)).page)
    }

    @Test
    fun `rating mapper reads a comma decimal and treats empty values as no rating`() {
        // The average "4,6" is kept as text and also parsed as 4.6. An empty total text maps to
        // null.
        val rating = ProductRatingMapper().map(ApiRating("4,6", ""))

        assertEquals("4,6", rating.ratingsAverage)
        assertEquals(4.6, rating.ratingsAverageDouble!!, 0.0)
        assertNull(rating.ratingsTotalAmountText)
        // An empty average gives ProductRating.empty even when a total ("3") is present, and a
        // null rating gives the same.
        assertEquals(ProductRating.empty, ProductRatingMapper().map(ApiRating("", "3")))
        assertEquals(ProductRating.empty, ProductRatingMapper().map(null))
    }

    @Test
    fun `multi review mapper drops products without id`() {
        // The first product has an empty id and is dropped. The second keeps its id, and its null
        // image becomes an empty string.
        val products = ProductForMultiReviewMapper().map(
            listOf(ApiProductForMultiReview("", "x", "X"), ApiProductForMultiReview("p1", null, null))
        )

        assertEquals(listOf("p1"), products.map { it.productId })
        assertEquals("", products.single().productImage)
    }
}
