/*
 * Sends a map from string key to FavoritesAction to the remote repository in one call and returns
 * its Result unchanged; an empty map is passed through too.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface

class SyncFavoritesUseCase(
    private val productsRepository: FavoritesAPIRepositoryInterface
) {

    suspend operator fun invoke(
        products: Map<String, FavoritesAction>
    ): Result<Unit> {
        return productsRepository.toggleRemoteFavoriteStatus(products)
    }

}
