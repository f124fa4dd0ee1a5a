package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import unnamed.formatSnakeCase

sealed class ECommerceEvent : AnalyticsEvent {

    class View(val source: String) : ECommerceEvent()

    object UsedManualAdder : ECommerceEvent()

    data object SkipOnboarding : ECommerceEvent()

    object SortSale : ECommerceEvent()

    object SortNew : ECommerceEvent()

    class ShowExpressUnavailable(
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {

        /**
         * This stores the enum's wire string, so the event carries only plain strings; a null
         * source stays null.
         */
        constructor(reason: ReasonType, source: Source?) : this(
            reason = reason.value,
            source = source?.value,
        )
    }

    class SetAddress(
        val source: String,
        val numberAddressesAvailable: Int
    ) : ECommerceEvent() {

        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source = source.value,
            numberAddressesAvailable = numberAddressesAvailable
        )
    }

    enum class ReasonType(val value: String) {
        HIGH_DEMAND("high_demand"),
        SCHEDULE("schedule")
    }

    class SubmitSearch(val searchText: String?) : ECommerceEvent()

    class SearchRequest(val search: String, val isFound: Boolean) : ECommerceEvent()

    class SelectSearch(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    data object SearchPreviousResults : ECommerceEvent()

    class SelectCity(
        val city: String,
        val source: String
    ) : ECommerceEvent() {

        constructor(city: String, source: AddressSource) : this(
            city = city,
            source = source::class.java.simpleName.formatSnakeCase()
        )
    }

    class ShowSearchResults(
        val provider: String,
        val page: Int,
        val searchType: String?,
    ) : ECommerceEvent()

    data class Sort(
        val sortType: String,
        val source: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
    ): ECommerceEvent() {

        /**
         * Each value is the exact string sent as sortType, so renaming a constant does not change
         * the reported data.
         */
        enum class SortVariance(val value: String) {
            SortPriceAsc("sort_price_asc"),
            SortPriceDesc("sort_price_desc"),
            SortAbc("sort_abc"),
            Popular("popular")
        }

        // Promotional and Zenleria Select categories are reported as "all".
        constructor(
            source: Source?,
            category: Category,
            sortType: SortVariance
        ) : this(
            sortType = sortType.value,
            source = source?.value,
            categoryLevel = when {
                // Checks run in order and the first match wins, so an empty id reports "all"
                // before any promotional or Zenleria Select test.
                category.id.isEmpty() -> "all"
                category.isPromotionalCategory() -> "all"
                category.isZenleriaSelectCategory() -> "all"
                // This branch only fires for categories that are neither promotional nor Zenleria
                // Select, because line 103 already caught those, so the second condition never
                // changes the result.
                source == Source.PrivateLabelCategory && category.isZenleriaSelectCategory() == false -> "1"
                else -> {
                    // A key-named category does not use its own level and always reports level 2;
                    // only a CategoryNameText name reports category.level.
                    val forcedLevel = 2
                    val level = when (category.name) {
                        is CategoryNameText -> category.level
                        else -> forcedLevel
                    }
                    level.toString()
                }
            },
            categoryId = if (category.isPromotionalCategory() || category.isZenleriaSelectCategory()){
                "all"
            } else {
                // An empty id falls through to here, so categoryId is sent as an empty string even
                // though categoryLevel reports "all".
                category.id
            },
            categoryName = when (val name = category.name) {
                is CategoryNameText -> {
                    // Promotional and Zenleria Select categories report "all" for name, id and level
                    // alike, so all three fields stay consistent.
                    if (category.isPromotionalCategory() || category.isZenleriaSelectCategory()) {
                        "all"
                    } else {
                        name.text
                    }
                }

                is CategoryNameKey -> {
                    // A key-named category has no readable text of its own, so it reports the
                    // parent's text, or an empty string when the parent is missing or also
                    // key-based.
                    when {
                        category.isPromotionalCategory() -> "all"
                        category.isZenleriaSelectCategory() -> "all"
                        else -> (category.parenName as? CategoryNameText)?.text.orEmpty()
                    }
                }

                else -> ""
            },
        )
    }

    class TapNotificationPermissionSkip(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class TapNotificationPermissionGranted(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class TapNotificationPermissionRejected(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class ThankyouPage(val action: String) : ECommerceEvent()

    class ViewAddAddressPage(
        val source: String,
        val numberAddressesAvailable: Int,
    ) : ECommerceEvent() {

        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source = source.value,
            numberAddressesAvailable = numberAddressesAvailable
        )
    }

    class TapTurnOnNotificationBottomSheet(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }
}
