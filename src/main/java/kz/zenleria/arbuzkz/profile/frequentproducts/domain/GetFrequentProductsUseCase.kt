/*
 * Loads the user's top products and merges in their current basket and favorites state. The fetch
 * runs first and its failure is returned as is. The basket and favorites reads only enrich the
 * list, and if either gives no value it counts as empty, so the products are still returned.
 * Basket copies replace fetched products outright.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.domain

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.profile.frequentproducts.data.FrequentProductsRepository

class GetFrequentProductsUseCase(
    private val productListRepository: FrequentProductsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val basketRepository: BasketRepository
) {
    suspend operator fun invoke(): Result<ImmutableList<Product>> {
        val params = ProductFetchParams.Builder()
            .build()
        // Returning inside getOrElse leaves invoke at once, so a failed fetch skips the basket and
        // favorites reads.
        val result = productListRepository.getProducts(params).getOrElse {
            return Result.failure(it)
        }
        return runCatching {
            val basket = basketRepository.basketLocal.getOrNull()
            val basketProducts = basket?.products?.associateBy { it.id }.orEmpty().toImmutableMap()
            // A failed favorites read becomes an empty list, so every product not in the basket
            // then gets isInFavorites false; the in check scans this list once per product.
            val favoriteProduct = favoritesRepository.getFavoriteItems().getOrNull().orEmpty()
                .map { it.productId }
            updateProductList(
                list = result,
                basketProducts = basketProducts,
                favoriteProductIds = favoriteProduct
            )
        }
    }

    // Products already in the basket are taken from there; the rest get their favorite flag set.
    private fun updateProductList(
        list: List<Product>,
        basketProducts: Map<String, Product>,
        favoriteProductIds: List<String>
    ) = list.map { product ->
        basketProducts[product.id]
            ?: product.copy(isInFavorites = product.id in favoriteProductIds)
    }.toImmutableList()
}
