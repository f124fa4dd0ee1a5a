/*
 * Parcelable holder of a product's default and friends bonus, each given as a percent and as an
 * amount.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductBonus(
    val defaultBonusInPercent: Int,

    val friendsBonusInPercent: Int,

    val defaultBonusAmount: Double,

    val friendsBonusAmount: Double,
) : Parcelable
