/*
 * Models one product entry from a shelf listing. It maps the JSON's snake_case keys to Kotlin
 * properties, and Moshi's generated adapter reads and writes it.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Seven properties are non-null: id, name, isWeighted, sellByPiece, weightMin, weightMax and
 * priceActual. Each must appear with a non-null value or reading fails, while every nullable
 * property is simply null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class ApiShelfProduct(
    val id: String,
    val name: String,
    @Json(name = "is_available") val isAvailable: Boolean?,
    val image: String?,
    @Json(name = "is_alcohol") val isAlcohol: Boolean?,
    @Json(name = "is_in_favorite") val isInFavorite: Boolean?,
    val measure: String?,
    @Json(name = "is_weighted") val isWeighted: Boolean,
    @Json(name = "sell_by_piece") val sellByPiece: Boolean,
    @Json(name = "quantity_min_step") val quantityMinStep: Double?,
    @Json(name = "weight_min") val weightMin: Double,
    @Json(name = "weight_max") val weightMax: Double,
    @Json(name = "price_actual") val priceActual: Double,
    @Json(name = "price_special") val priceSpecial: Double?,
    val discount: String?,
    @Json(name = "price_previous") val pricePrevious: Double?,
    @Json(name = "product_weight") val productWeight: String?,
    @Json(name = "review_rating") val reviewRating: String?,
    @Json(name = "main_characteristic") val mainCharacteristic: String?,
)
