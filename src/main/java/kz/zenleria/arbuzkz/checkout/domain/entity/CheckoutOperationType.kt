/*
 * A sealed set of two Parcelable singletons, so it fits in Bundles and makes a when over it
 * exhaustive.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckoutOperationType : Parcelable {
    @Parcelize
    data object Order : CheckoutOperationType
    @Parcelize
    data object OrderAddition: CheckoutOperationType
}
