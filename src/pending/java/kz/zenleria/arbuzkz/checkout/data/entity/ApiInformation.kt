package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Information
import unnamed.uN0

@uN0(generateAdapter = true)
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
