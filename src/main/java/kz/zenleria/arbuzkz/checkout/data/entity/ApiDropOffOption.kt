/*
 * Holds one parsed drop-off choice; map copies its value, label and selection flag unchanged into
 * the domain DropOffOption.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiDropOffOption(
    val value: Int,
    val label: String,
    val isSelected: Boolean,
) {
    fun map() = DropOffOption(value, label, isSelected)
}
