/*
 * Parcelable product characteristic with an id and a name; the PNG icon URL may be absent.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCharacteristic(
    val id: String,
    val name: String,
    val iconPngUrl: String? = null,
) : Parcelable
