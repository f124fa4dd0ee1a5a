/*
 * Fetches recommendations from RecommendationService and wraps each call in apiCall so that
 * callers get a Result instead of the raw response.
 */
package kz.zenleria.arbuzkz.recommendation.data.repository

import kz.zenleria.arbuzkz.core.network.RecommendationService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.recommendation.data.entity.ApiMisoRecommendationRequest
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository
import unnamed.ApiCallHandler

internal class RecommendationRepositoryImpl(
    private val recommendationsService: RecommendationService,
    private val productMapper: ProductMapper
) : RecommendationRepository, ApiCallHandler {

    override suspend fun getRecommendations(ids: List<String>): Result<List<Product>> {
        // Through the request's JSON mapping, these ids are sent as products to exclude, not
        // products to fetch.
        val request = ApiMisoRecommendationRequest(ids)
        return apiCall {
            recommendationsService
                .getMisoRecommendations(request)
                .data
                .map(productMapper::toProduct)
        }
    }

    /**
     * Unlike getRecommendations, this passes the ids straight to the service with no request
     * wrapper and yields one Recommendations value rather than a product list.
     */
    override suspend fun getRecommendationsListByIds(ids: List<String>): Result<Recommendations> =
        apiCall { recommendationsService.getComboListByIds(ids).map() }
}
