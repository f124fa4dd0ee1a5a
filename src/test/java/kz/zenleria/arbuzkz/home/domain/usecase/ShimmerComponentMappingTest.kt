/*
 * Checks how a shimmer placeholder is turned into components by `mapToComponents`, which takes a
 * map from publication id to loaded products. While the map has no entry for the shimmer's
 * `publicationId`, the shimmer comes back unchanged, followed by a spacer. Once its products are
 * there, a `Grid3Shimmer` becomes product rows of three, with spacers between them.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** A shelf whose products come later (a shimmer) turns into product rows once they are loaded. */
class ShimmerComponentMappingTest {

    /**
     * Builds a minimal available product with a fixed price; only the id changes, and the title is
     * derived from it, so rows can be compared by id alone.
     */
    private fun shelfProduct(id: String) = ShelfProductInfo(
        id = id, imageUrl = null, isAvailable = true, title = "P$id", weight = null, measure = "pcs",
        isWeighted = false, sellByPiece = true, quantityMinStep = 1.0, weightMin = 0.0, weightMax = 0.0,
        discountPercent = null, subscriptionDiscountPercent = null, priceActual = 100.0, pricePrevious = null,
    )

    private val shimmer = Component.ShimmerComponent(
        publicationId = "501",
        collectionName = "Breakfast",
        recommendationType = RecommendationType.COLLECTIONS,
        layoutType = Component.ShimmerComponent.LayoutType.Grid3Shimmer,
    )

    @Test
    fun shimmerStaysUntilItsPublicationHasProducts() {
        // The only key is "other", which is not the shimmer's "501", so nothing is ready to
        // replace it.
        val stillLoading = shimmer.mapToComponents(mapOf("other" to listOf(shelfProduct("1"))))

        // Only the classes are compared, so the spacer's size is not pinned here; the next
        // assertion checks that the first element is the shimmer itself.
        assertEquals(listOf(shimmer, Component.SpaceComponent(20.dp)).map { it::class }, stillLoading.map { it::class })
        assertEquals(shimmer, stillLoading.first())
    }

    @Test
    fun loadedGrid3ShimmerBecomesRowsOfThreeWithTheirStates() {
        // Seven products in a three-wide grid give rows of 3, 3 and 1; the last row is short and
        // is not padded.
        val products = (1..7).map { shelfProduct("$it") }

        val components = shimmer.mapToComponents(mapOf("501" to products))

        val rows = components.filterIsInstance<Component.ProductsComponentNew>()
        assertEquals(listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7")), rows.map { row -> row.shelfProductsInfo.map { it.id } })
        // Each row's product states line up with its products by id, in the same order.
        assertEquals(rows.map { row -> row.shelfProductsInfo.map { it.id } }, rows.map { row -> row.shelfProductsState.map { it.productId } })
        assertEquals(setOf("Breakfast"), rows.map { it.collectionName }.toSet())
        // Every spacer in the loaded result is 24.dp, unlike the 20.dp spacer while loading.
        assertEquals(setOf(24.dp), components.filterIsInstance<Component.SpaceComponent>().map { it.space }.toSet())
    }
}
