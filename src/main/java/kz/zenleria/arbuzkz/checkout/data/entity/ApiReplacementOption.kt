/*
 * Holds one replacement choice from the checkout response, with every field required, and copies
 * it field for field into the domain ReplacementOption.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiReplacementOption(
    val label: String,
    val description: String,
    val value: Int,
    val isSelected: Boolean,
){

    fun map(): ReplacementOption {
        return ReplacementOption(
            label = label,
            description = description,
            value = value,
            isSelected = isSelected
        )
    }
}
