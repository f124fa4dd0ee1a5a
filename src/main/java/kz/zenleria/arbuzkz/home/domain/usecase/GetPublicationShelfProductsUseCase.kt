/*
 * Loads the shelf products for one publication through the home repository and returns its Result
 * as is.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

class GetPublicationShelfProductsUseCase(
    private val homeRepository: HomeRepository
) {
    /**
     * The id goes to the repository without any check.
     */
    suspend operator fun invoke(publicationId: String): Result<List<ShelfProductInfo>> =
        homeRepository.getPublicationShelfProducts(publicationId)
}
