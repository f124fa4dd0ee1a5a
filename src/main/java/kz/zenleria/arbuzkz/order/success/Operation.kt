/*
 * Parcelable sum type: either an order case carrying its OrderInfo, or a data-free subscription
 * singleton, both parcelized through @Parcelize.
 */
package kz.zenleria.arbuzkz.order.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo

sealed interface Operation : Parcelable {

    @Parcelize
    data class Order(val orderInfo: OrderInfo) : Operation

    @Parcelize
    data object Subscription : Operation
}
