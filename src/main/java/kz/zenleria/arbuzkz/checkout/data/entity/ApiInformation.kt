/*
 * Holds a parsed notice; map uppercases icon before Information.Icon.valueOf, so "info" is looked
 * up as "INFO", and passes message through unchanged.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Information
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiInformation(
    val icon: String,
    val message: String
) {
    fun map() =
        Information(
            icon = Information.Icon.valueOf(icon.uppercase()),
            message = message
        )
}
