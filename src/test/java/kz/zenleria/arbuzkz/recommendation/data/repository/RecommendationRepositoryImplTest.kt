/*
 * Checks RecommendationRepositoryImpl against a running ShopServer, with a session that has no
 * phone and the real chain of product mappers. One test asks for the combo list of product 1001
 * and checks the mapped block type, that the requested product is left out and the category of
 * every result. The other takes its excluded ids from an unfiltered personal list and checks that
 * none of them comes back.
 */
package kz.zenleria.arbuzkz.recommendation.data.repository

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.RecommendationService
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Recommendations from the shop stand-in: the combo list for given products (with its block type)
 * and the personal list that leaves out the given products.
 */
class RecommendationRepositoryImplTest {

    private val server = ShopServer().start()
    /**
     * ShopSession is given phone = null, so these requests carry no signed-in user.
     */
    private val repository = RecommendationRepositoryImpl(
        ShopSession(server, phone = null).service<RecommendationService>(),
        ProductMapper(ProductBonusMapper(), ShelfProductLabelMapper(), ProductRatingMapper(), PharmPropertyMapper())
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun `the combo list for a product maps its products and its block type`() = runBlocking {
        val recommendations = repository.getRecommendationsListByIds(listOf("1001")).getOrThrow()

        assertEquals(RecommendationType.COMBO_CART, recommendations.type)
        assertTrue(recommendations.products.isNotEmpty())
        // The requested product itself must never be among its own combo recommendations.
        assertTrue(recommendations.products.none { it.id == "1001" })
        // Oranges sit in Fruits, so the combo comes from Fruits and vegetables.
        assertTrue(recommendations.products.all { it.categoryId.startsWith("10") })
    }

    @Test
    fun `the personal list leaves out the given products`() = runBlocking {
        val all = repository.getRecommendations(emptyList()).getOrThrow().map { it.id }
        // The first two ids of the unfiltered list are excluded: if it starts with ids A, B and C,
        // the second call may return C but never A or B.
        val excluded = all.take(2)

        val rest = repository.getRecommendations(excluded).getOrThrow().map { it.id }

        // Requiring a non-empty result keeps the check below from passing on an empty answer.
        assertTrue(rest.isNotEmpty())
        assertFalse(rest.any { it in excluded })
    }
}
