/*
 * Holds a decoded optional message and a list of updated items, and converts them into the domain
 * UpdatedQuantities.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUpdatedQuantities(
    val message: String?,
    val list: List<ApiUpdatedItem>,
) {
    fun map(): UpdatedQuantities = UpdatedQuantities(
        message = message,
        list = list.map { it.map() },
    )
}
