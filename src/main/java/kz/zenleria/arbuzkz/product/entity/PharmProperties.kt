package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Pharmacy properties of a product: whether it needs a prescription and its disclaimer. */
@Parcelize
data class PharmProperties(
    val isPrescriptionNeeded: Boolean,
    val disclaimerText: String?,
) : Parcelable
