/*
 * Carries the JSON body of a shelf item: a required compact product plus optional weight, rating,
 * characteristic, badges and a title icon read from the "title_icon" key.
 */
package kz.zenleria.arbuzkz.product.data

import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiShelfItemBody(
    val compactProduct: ApiShelfProduct,
    val productWeight: String?,
    val reviewRating: String?,
    val mainCharacteristic: String?,
    val badges: List<ApiBadge>? = null,
    @Json(name = "title_icon")
    val titleIcon: String? = null
)
