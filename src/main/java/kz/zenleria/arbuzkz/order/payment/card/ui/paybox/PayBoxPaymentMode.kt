/*
 * Parcelable choice of what a PayBox payment pays for: an order carrying OrderInfo, or a
 * subscription with SubscriptionInfo, an optional analytics source and an optional existing
 * subscription that defaults to null.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo

sealed class PayBoxPaymentMode : Parcelable {

    @Parcelize
    class Order(
        val info: OrderInfo,
    ) : PayBoxPaymentMode()

    @Parcelize
    class Subscription(
        val source: Source?,
        val info: SubscriptionInfo,
        val subscription: kz.zenleria.arbuzkz.subscription.domain.entity.Subscription? = null,
    ) : PayBoxPaymentMode()
}
