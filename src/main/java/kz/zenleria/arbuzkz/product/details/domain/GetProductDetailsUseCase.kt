/*
 * Looks in the local basket first and returns that entry as it is. The product repository is
 * called only when the basket has no entry for the id. In that case the fetched product gets its
 * favourite flag from the favorites repository.
 */
package kz.zenleria.arbuzkz.product.details.domain

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.repository.ProductRepository

class GetProductDetailsUseCase(
    private val productRepository: ProductRepository,
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
) {


    suspend operator fun invoke(productId: String): Result<Product> {

        val basketProducts = basketRepository.basketLocal.getOrNull()
            ?.products.orEmpty()

        val basketProduct = basketProducts.find { it.id == productId }

        // This early return skips both getProduct and the favorites check. The result therefore
        // carries whatever isInFavorites the basket entry holds.
        basketProduct?.let { return Result.success(it) }

        val result = productRepository.getProduct(productId)
        if (result.isFailure) {
            return result
        }

        // A failed or null favorites lookup is treated as not favourite.
        val isInFavorites = favoritesRepository.isInFavorites(productId).getOrNull() ?: false

        val updatedProduct = result.getOrThrow().copy(
            isInFavorites = isInFavorites,
        )

        return Result.success(updatedProduct)
    }
}
