/*
 * Moshi JSON model of four nutrition values stored as nullable strings, convertible to the
 * Nutrition entity.
 */
package kz.zenleria.arbuzkz.product.data

import kz.zenleria.arbuzkz.product.entity.Nutrition
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiNutrition(
    val kcal: String?,
    val protein: String?,
    val fats: String?,
    val carbs: String?
) {
    /**
     * Returns the toNutrition result, typed as Any.
     */
    fun map(): Any = toNutrition()

    fun toNutrition(): Nutrition = Nutrition(
        kcal, protein, fats, carbs
    )
}
