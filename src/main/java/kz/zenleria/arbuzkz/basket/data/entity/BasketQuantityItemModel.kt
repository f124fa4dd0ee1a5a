/*
 * Holds an id, a quantity and an optional message, each with a default when absent.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketQuantityItemModel(
    val id: Long = Long.MIN_VALUE,
    val quantity: Double = 0.0,
    val message: String? = null,
)
