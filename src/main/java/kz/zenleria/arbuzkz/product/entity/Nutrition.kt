package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Nutrition facts of a product per 100 g, as texts from the API. */
@Parcelize
data class Nutrition(
    val kcal: String?,
    val protein: String?,
    val fats: String?,
    val carbs: String?,
) : Parcelable
