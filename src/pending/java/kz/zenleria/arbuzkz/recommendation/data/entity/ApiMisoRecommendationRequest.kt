package kz.zenleria.arbuzkz.recommendation.data.entity

import unnamed.mN0

/**
 * Request body for the recommendation call; productIds is sent under the key exclude_product_ids.
 */
data class ApiMisoRecommendationRequest(
    @mN0(name = "exclude_product_ids") val productIds: List<String>,
)
