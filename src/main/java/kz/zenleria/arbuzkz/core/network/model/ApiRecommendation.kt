/*
 * Models one JSON recommendation entry; map keeps only phrase and provider and turns a null
 * provider into an empty string.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.search.domain.entity.Recommendation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRecommendation(
    val id: String,
    val cnt: String,
    val phrase: String,
    val rank: String,
    val provider: String?
) {
    fun map(): Recommendation = Recommendation(phrase, provider.orEmpty())
}
