/*
 * Loads one page of favorite products from the remote repository, after first clearing the shared
 * changed flag.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface
import kz.zenleria.arbuzkz.product.entity.Product

class GetFavoriteProductsUseCase(
    private val favoritesApiRepository: FavoritesAPIRepositoryInterface
) {

    suspend operator fun invoke(
        itemCount: Int,
        limit: Int = 20
    ): Result<List<Product>> {
        // The flag is cleared before the request, so a later IsFavoritesRefreshingUseCase call
        // sees false unless something sets it again, whether or not the fetch succeeds.
        favoritesApiRepository.favoritesChangedValue = false
        return favoritesApiRepository.getPagedProducts(itemCount, limit)
    }


}
