/*
 * Sends analytics events for the referral link buttons, one for copy and one for share, each
 * carrying the referrer string the caller passes.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import kz.zenleria.analyticskit.events.ReferralEvents
import kz.zenleria.arbuzkz.analytics.ECommerceKit

object ReferralLogger {

    fun logCopyReferralLink(referrer: String) {
        ECommerceKit.log(
            ReferralEvents.ClickCopyReferralLink(referrer)
        )
    }

    fun logShareReferralLink(referrer: String) {
        ECommerceKit.log(
            ReferralEvents.ClickShareReferralLink(referrer)
        )
    }
}
