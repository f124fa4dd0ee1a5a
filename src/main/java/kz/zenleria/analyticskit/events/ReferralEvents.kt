/*
 * Groups the referral events, which record the promocode name when a link is copied or shared.
 */
package kz.zenleria.analyticskit.events

data object ReferralEvents {

    data class ClickCopyReferralLink(
        val promocodeName: String
    ) : TrackingEvent()

    data class ClickShareReferralLink(
        val promocodeName: String
    ) : TrackingEvent()

}
