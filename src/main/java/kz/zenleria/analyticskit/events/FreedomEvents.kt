/*
 * Defines the tracking events for the Freedom cashback banner, info screen and welcome sheet as
 * data classes extending TrackingEvent. Every event stores only nullable strings, so the primary
 * constructors accept raw values. Most events also have a secondary constructor that takes the
 * typed enums declared at the bottom and turns each enum name into a string through normalize()
 * and then lowercase().
 */
package kz.zenleria.analyticskit.events

import unnamed.normalize

object FreedomEvents {

    data class ClickFreedomCashback(
        val place: String? = null,
        val clientType: String? = null,
        val source: String? = null,
        val orderId: String? = null,
    ) : TrackingEvent() {
        /**
         * A null ClientType stops the safe-call chain, so clientType is stored as null instead of
         * throwing.
         */
        constructor(
            viewCategory: String,
            clientType: ClientType?,
            source: String,
            orderId: String? = null,
        ) : this(
            place = viewCategory,
            clientType = clientType?.name?.normalize()?.lowercase(),
            source = source,
            orderId = orderId,
        )
    }

    data class ViewFreedomCashback(
        val place: String? = null,
        val type: String? = null,
        val bannerText: String? = null,
        val bannerButtonText: String? = null,
        val clientType: String? = null,
        val source: String? = null,
    ) : TrackingEvent() {
        /**
         * Banner type and client type are non-null here, so both derived strings are always set;
         * only bannerButtonText may stay null.
         */
        constructor(
            viewCategory: String,
            clickableBannerType: ClickableBannerType,
            bannerText: String,
            bannerButtonText: String?,
            clientType: ClientType,
            source: String,
        ) : this(
            place = viewCategory,
            type = clickableBannerType.name.normalize().lowercase(),
            bannerText = bannerText,
            bannerButtonText = bannerButtonText,
            clientType = clientType.name.normalize().lowercase(),
            source = source
        )
    }

    data class ClickFreedomInfo(
        val action: String? = null,
    ) : TrackingEvent() {

        /**
         * The key is written out as a literal string here, so renaming the enum entry does not
         * change the tracked value.
         */
        enum class ClickFreedomActions(val analyticsKey: String) {
            CLOSE("close")
        }

    }

    data class ClickFreedomWelcome(
        val action: String? = null,
    ) : TrackingEvent() {
        /**
         * The enum name is converted, so GetCashback and Close become strings through the same
         * normalize-then-lowercase step.
         */
        constructor(
            action: WelcomeBottomSheetAction,
        ) : this(
            action = action.name.normalize().lowercase()
        )
    }

    data class ViewFreedomInfo(
        val source: String? = null,
        val clientType: String? = null,
    ) : TrackingEvent() {
        constructor(
            source: String,
            clientType: ClientType?,
        ) : this(
            source = source,
            clientType = clientType?.name?.normalize()?.lowercase(),
        )
    }

    data class ViewFreedomWelcome(
        val clientType: String? = null,
        val source: String? = null,
    ) : TrackingEvent() {
        constructor(
            clientType: ClientType,
            source: String,
        ) : this(
            clientType = clientType.name.normalize().lowercase(),
            source = source,
        )
    }

    /**
     * The constructors derive the tracked strings from these entry names, so renaming an entry
     * changes the recorded value.
     */
    enum class ClickableBannerType {
        NonClickBanner,
        ClickBanner
    }

    enum class WelcomeBottomSheetAction {
        GetCashback,
        Close
    }

    enum class ClientType {
        Client,
        NonClient,
        Unauthorized,
    }

}
