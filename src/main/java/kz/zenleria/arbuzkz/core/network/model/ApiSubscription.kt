/*
 * ApiSubscription holds one subscription as Moshi reads it from the network, and map() turns it
 * into the domain Subscription. The two dates are parsed with the YEAR_MONTH_DAY style, and any
 * nested plan, status or card info that is missing is replaced by the matching domain empty value,
 * so the domain side never sees those three as null.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.subscription.domain.entity.PaymentCardInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionType

import unnamed.DateFormatStyle
import com.squareup.moshi.JsonClass
import unnamed.parseDate

/**
 * The five strings and two flags must be present. The last four properties default to null, so
 * JSON may leave them out.
 */
@JsonClass(generateAdapter = true)
data class ApiSubscription(
        val id: String,
        val name: String,
        val key: String,
        val userId: String,
        val paymentId: String,
        val isRecurrent: Boolean,
        val isRecurrentAvailable: Boolean,
        val startAt: String?,
        val endAt: String?,
        val cardId: String? = null,
        val plan: ApiSubscriptionPlan? = null,
        val status: ApiSubscriptionStatus? = null,
        val paymentCardInfo: ApiSubscriptionPaymentCardInfo? = null
) {
    /**
     * name and userId are not passed on. A null startAt or endAt stays null and is never parsed.
     * key picks the type through SubscriptionType.create.
     */
    fun map(): Subscription = Subscription(
            id,
            paymentId,
            SubscriptionType.create(key),
            isRecurrent,
            isRecurrentAvailable,
            startAt?.let { it.parseDate(DateFormatStyle.YEAR_MONTH_DAY) },
            endAt?.let { it.parseDate(DateFormatStyle.YEAR_MONTH_DAY) },
            cardId,
            plan?.map() ?: SubscriptionPlan.empty,
            status?.map() ?: SubscriptionStatus.empty,
            paymentCardInfo?.map() ?: PaymentCardInfo.empty
    )
}
