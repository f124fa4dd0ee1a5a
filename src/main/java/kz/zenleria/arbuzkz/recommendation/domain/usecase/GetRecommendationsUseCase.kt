/*
 * Passes the given ids straight to the repository's product-list call and returns its Result
 * unchanged.
 */
package kz.zenleria.arbuzkz.recommendation.domain.usecase

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository

class GetRecommendationsUseCase(
    private val recommendationRepository: RecommendationRepository
) {
    suspend operator fun invoke(ids: List<String>): Result<List<Product>> =
        recommendationRepository.getRecommendations(ids)
}
