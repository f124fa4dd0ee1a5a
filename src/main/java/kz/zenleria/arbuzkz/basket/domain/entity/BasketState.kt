/*
 * Parcelable sealed states for a product's basket status: two cases carry a Double quantity, two
 * carry nothing.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BasketState : Parcelable {
    @Parcelize
    data class InBasket(val quantity: Double) : BasketState()

    @Parcelize
    data class Changed(val quantity: Double) : BasketState()

    @Parcelize
    object Unavailable : BasketState()

    @Parcelize
    object NotInBasket : BasketState()
}
