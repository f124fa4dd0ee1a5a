/*
 * Holds an item, value, color and optional subtitle from JSON; map copies them unchanged into the
 * domain SumItem.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import kz.zenleria.arbuzkz.basket.domain.entity.SumItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSumItem(
    val item: String,
    val value: Double,
    val color: String,
    val subtitle: String?
) {
    fun map(): SumItem {
        return SumItem(item, value, color, subtitle)
    }
}
