/*
 * Basket line with a required id and quantity and three optional list strings that default to
 * null; JSON uses snake_case names for listId and listName.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductToBasket(
    val id: String,
    val quantity: Double,
    val list: String? = null,
    @Json(name = "list_id")
    val listId: String? = null,
    @Json(name = "list_name")
    val listName: String? = null
)
