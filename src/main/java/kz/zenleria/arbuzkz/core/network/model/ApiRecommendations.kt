/*
 * Models a JSON object holding a product list and a list string. map converts each ApiProduct with
 * its own map and turns list into a RecommendationType inside RecommendationType's scope.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.entity.Recommendations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRecommendations(
    val data: List<ApiProduct>,
    val list: String,
) {
    fun map(): Recommendations = Recommendations(
        data.map(ApiProduct::map),
        with(RecommendationType) { list.toRecommendationType() }
    )
}
