/*
 * Builds mega banner analytics events that carry a view or click action, a banner id and a source
 * as plain strings.
 */
package kz.zenleria.arbuzkz.analytics

class MegaBannerEvent {
    data class MegaBanner(
        val action: String,
        val bannerId: String? = null,
        val source: String? = null,
    ) : ECommerceEvent() {

        /**
         * Turns the enums into their string values; a null source stays null.
         */
        constructor(
            action: MegaBannerAction,
            bannerId: String?,
            source: Source?,
        ) : this(
            action = action.value,
            bannerId = bannerId,
            source = source?.value,
        )
    }

    enum class MegaBannerAction(val value: String) {
        VIEW("view"),
        CLICK("click"),
    }
}
