/*
 * Fetches one product through the repository, then overlays what the user has already done with
 * it: basket state and quantity from the local basket, and the favourite flag from the favorites
 * list. Only the product fetch can fail the call. A failed or empty basket or favorites read
 * counts as "not in basket" or "not favourite".
 */
package kz.zenleria.arbuzkz.product.details.domain

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.repository.ProductRepository

class FetchProductDetailsUseCase(
    private val productRepository: ProductRepository,
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
) {

    val source: ProductSource = ProductSource.ProductDetails

    suspend operator fun invoke(productId: String): Result<Product> {
        val result = productRepository.fetchProduct(productId)
        // On failure the same Result is returned unchanged, so neither the basket nor the
        // favorites are read.
        if (result.isFailure) {
            return result
        }
        val product = result.getOrThrow()

        // Keyed by id for lookup. If the basket holds two entries with one id, associateBy keeps
        // the last one.
        val basketProducts = basketRepository.basketLocal.getOrNull()
            ?.products.orEmpty()
            .associateBy { it.id }

        // A failed favorites read gives an empty list, so the product ends up with isInFavorites =
        // false.
        val favoriteProductIds = favoritesRepository.getFavoriteItems().getOrNull()
            ?.map { it.productId } ?: emptyList()

        val updatedProduct = updateProductState(product, basketProducts, favoriteProductIds)

        return Result.success(updatedProduct)
    }

    private fun updateProductState(
        product: Product,
        basketProducts: Map<String, Product>,
        favoriteProductIds: List<String>
    ): Product {
        // A basket entry gives its state and quantity; the favourite flag comes from the favorites
        // list either way.
        return basketProducts[product.id]?.let { basketProduct ->
            product.copy(
                basketState = basketProduct.basketState,
                quantity = basketProduct.quantity,
                isInFavorites = product.id in favoriteProductIds,
            )
        } ?: product.copy(
            isInFavorites = product.id in favoriteProductIds,
        )
    }
}
