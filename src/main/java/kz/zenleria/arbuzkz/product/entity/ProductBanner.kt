package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A banner shown among products; [action] is the deep link opened on click. */
@Parcelize
data class ProductBanner(
    val id: String,
    val action: String?,
    val image: String?,
    val ratio: Double,
    val contentPosition: Int,
    val sideMargins: Int,
    val cornerRadius: Int,
) : Parcelable
