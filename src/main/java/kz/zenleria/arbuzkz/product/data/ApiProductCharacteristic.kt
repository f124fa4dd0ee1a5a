/*
 * Moshi model of a product characteristic, mapped to the domain ProductCharacteristic with a
 * missing id or name becoming an empty string.
 */
package kz.zenleria.arbuzkz.product.data

import kz.zenleria.arbuzkz.product.entity.ProductCharacteristic
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductCharacteristic(
    val id: String?,
    val name: String?,
    val iconPng: String? = null,
) {

    /**
     * The icon URL is passed through as is and may stay null.
     */
    fun map(): ProductCharacteristic {
        return ProductCharacteristic(
            id = id.orEmpty(),
            name = name.orEmpty(),
            iconPngUrl = iconPng
        )
    }
}
