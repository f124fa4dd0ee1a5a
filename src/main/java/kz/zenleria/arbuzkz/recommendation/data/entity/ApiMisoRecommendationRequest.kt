/*
 * Moshi-serialized request body that sends the given product ids under the exclude_product_ids
 * key.
 */
package kz.zenleria.arbuzkz.recommendation.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMisoRecommendationRequest(
    @Json(name = "exclude_product_ids") val productIds: List<String>,
)
