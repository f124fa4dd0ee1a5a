/*
 * Builds recommendations for the current basket. It first reads the locally held basket, then
 * sends the ids from the basket quantities to the recommendation repository. Finally it marks each
 * recommended product with its favorites state. Basket and recommendation failures come back as
 * Result.failure and are not thrown.
 */
package kz.zenleria.arbuzkz.recommendation.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository

class GetBasketRecommendationsUseCase(
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
    private val recommendationRepository: RecommendationRepository
) {
    suspend operator fun invoke(): Result<Recommendations> {
        // A failed local basket returns right away, before any recommendation request is made.
        val basket = basketRepository.basketLocal.getOrElse {
            return Result.failure(it)
        }
        val quantities = basketRepository.basketQuantitiesFlow.value.orEmpty()

        // getOrThrow rethrows the repository's failure so the catch can turn it into
        // Result.failure, e.g. basket ids 3 and 7 are sent as ["3", "7"].
        val recommendations = try {
            // A null or empty quantity list skips the request and yields empty products with null
            // as the second argument.
            if (quantities.isEmpty()) {
                Recommendations(emptyList(), null)
            } else {
                recommendationRepository.getRecommendationsListByIds(
                    quantities.map { it.id.toString() }
                ).getOrThrow()
            }
        } catch (t: Throwable) {
            return Result.failure(t)
        }

        val productsWithFavorites = recommendations.products.map { product ->
            val isFavorite = favoritesRepository.isInFavorites(product.id).getOrNull() == true
            product.copy(isInFavorites = isFavorite)
        }

        return Result.success(
            recommendations.copy(products = productsWithFavorites)
        )
    }
}
