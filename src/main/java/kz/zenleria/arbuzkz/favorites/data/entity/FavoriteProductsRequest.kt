/*
 * Carries a string-to-string products map as a Moshi-serializable request body.
 */
package kz.zenleria.arbuzkz.favorites.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteProductsRequest(val products: Map<String, String>)
