/*
 * Parcelable arguments for the manual product input dialog; collectionName falls back to an empty
 * string when none is given.
 */
package kz.zenleria.arbuzkz.product.manual.input

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.product.entity.ProductSource

import unnamed.ScreenArgs

@Parcelize
data class ProductManualInputDialogArgs(
    val productId: String,
    val source: ProductSource,
    val collectionName: String = "",
) : ScreenArgs(), Parcelable
