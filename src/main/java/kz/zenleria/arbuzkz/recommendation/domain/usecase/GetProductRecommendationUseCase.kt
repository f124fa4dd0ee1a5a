/*
 * Fetches recommendations for one product and drops those already in the basket. It prefers the
 * locally held basket and falls back to fetching it. A failed recommendation request returns
 * failure, but basket failures only affect filtering.
 */
package kz.zenleria.arbuzkz.recommendation.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository

class GetProductRecommendationUseCase(
    private val basketRepository: BasketRepository,
    private val recommendationRepository: RecommendationRepository
) {
    suspend operator fun invoke(
        productId: String
    ): Result<Recommendations> {
        val recommendations = recommendationRepository.getRecommendationsListByIds(listOf(productId))
            .getOrElse { return Result.failure(it) }

        // getBasket runs only when the local basket is a failure or holds null.
        val cart = basketRepository.basketLocal.getOrNull()
            ?: basketRepository.getBasket().getOrNull()

        val basketIds = cart?.products?.map { it.id }?.toSet()
        // With no basket the list becomes empty, not unfiltered: recommendations 1, 2, 3 with
        // basket {2} give 1, 3, and with no basket they give nothing.
        val filteredProducts = if (basketIds == null) {
            emptyList()
        } else {
            recommendations.products.filter { it.id !in basketIds }
        }
        return Result.success(
            value = recommendations.copy(products = filteredProducts)
        )
    }
}
