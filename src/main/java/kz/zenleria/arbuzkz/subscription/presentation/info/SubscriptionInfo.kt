/*
 * Bundles a subscription's plan, status and payment card with its name, expiry date and two flags
 * into one immutable value. The companion supplies a blank default built from each part's own
 * empty value.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import java.util.Date

import kz.zenleria.arbuzkz.subscription.domain.entity.PaymentCardInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus

public data class SubscriptionInfo(
    public val name: String,
    public val expiration: Date,
    public val isActive: Boolean,
    public val isAvailable: Boolean,
    public val plan: SubscriptionPlan,
    public val status: kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus,
    public val paymentCardInfo: PaymentCardInfo,
) {
    public companion object {
        /**
         * Built once when the companion is initialised, so its expiration is the time of that
         * initialisation, not of each later use. Both flags are false.
         */
        public final val empty: kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfo =
            SubscriptionInfo(
                "",
                Date(),
                false,
                false,
                SubscriptionPlan.empty,
                SubscriptionStatus.empty,
                PaymentCardInfo.empty,
            )
    }
}
