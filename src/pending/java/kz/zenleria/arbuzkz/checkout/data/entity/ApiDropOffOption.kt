package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import unnamed.uN0

/**
 * Moshi uses the generated ApiDropOffOptionJsonAdapter for this class.
 */
@uN0(generateAdapter = true)
internal data class ApiDropOffOption(
    val value: Int,
    val label: String,
    val isSelected: Boolean,
) {
    /**
     * All three fields pass to the domain option unchanged.
     */
    fun map() = DropOffOption(value, label, isSelected)
}
