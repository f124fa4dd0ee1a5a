/*
 * Declares the recommendation data calls: given product ids, one returns a plain product list and
 * the other a Recommendations object, both wrapped in Result.
 */
package kz.zenleria.arbuzkz.recommendation.domain.repository

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.Recommendations

interface RecommendationRepository {
    suspend fun getRecommendations(ids: List<String>): Result<List<Product>>

    suspend fun getRecommendationsListByIds(ids: List<String>): Result<Recommendations>
}
