package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * Every event keeps enum and referrer inputs as their plain string values, so the analytics
 * payload holds only strings, numbers and booleans.
 */
sealed class ECommerceEvent private constructor() : AnalyticsEvent {

    data class ViewDiscountCategory(
        val source: String?,
        val referrer: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
        val place: String,
    ) : ECommerceEvent() {
        /**
         * Promotional categories report "all" for id, name and level, so a promo category is
         * logged as the whole discount section rather than as itself.
         */
        constructor(
            referrer: ProductReferrer?,
            category: Category,
            place: ViewCategory.Place
        ) : this(
            categoryId = if (category.isPromotionalCategory()) {
                "all"
            } else {
                category.id
            },
            categoryName = when (val name = category.name) {
                is CategoryNameKey -> "all"
                is CategoryNameText -> {
                    // A promotional category with a text name still logs "all", matching the id
                    // and level chosen for it.
                    if (category.isPromotionalCategory()) {
                        "all"
                    } else {
                        name.text
                    }
                }

                else -> ""
            },
            categoryLevel = if (category.id.isEmpty() || category.isPromotionalCategory()) {
                "all"
            } else {
                // Level is sent as a string so it shares one field type with the "all" marker.
                category.level.toString()
            },
            source = Source.DiscountCategory.value,
            referrer = referrer?.value,
            place = place.value
        )
    }

    class ViewFavorites(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        /**
         * Both arguments may be null; each null is logged as a missing value, not as an empty
         * string.
         */
        constructor(
            source: Source?,
            referrer: ProductReferrer? = null
        ) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    class ViewFrequent(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            referrer: ProductReferrer?,
        ) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    class ViewFriendsPlans(
        val source: String?,
        val bannerType: String? = null,
        val promoCodeIsValid: Boolean? = null,
        val promocodeName: String? = null,
        val friendsPlan: Int? = null,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            bannerType: BannerType? = null,
            promoCodeIsValid: Boolean? = null,
            promocodeName: String? = null,
            friendsPlan: Int? = null,
            referrer: ProductReferrer?
        ) : this(
            source = source?.value,
            bannerType = bannerType?.name?.lowercase(),
            promoCodeIsValid = promoCodeIsValid,
            promocodeName = promocodeName,
            friendsPlan = friendsPlan,
            referrer = referrer?.value
        )
    }

    class ViewFriendsSettings(
        val subscriptionId: String,
        val period: String,
        val friendsPlan: String,
    ) : ECommerceEvent()

    data class ViewItem(
        val productId: String,
        val source: String?,
        val collectionName: String?,
        val recommendationType: String?,
        val promoType: String?,
        val value: Double,
        val itemName: String,
        val itemRate: String?,
        val isRated: Boolean,
        val collectionId: String?,
        val referrer: String? = null
    ) : ECommerceEvent() {
        /**
         * isRated is derived from whether a rating object exists, not from its average, so a
         * product with a rating but a null average still logs true.
         */
        constructor(
            product: Product,
            source: ProductSource?,
            collectionName: String?,
            recommendationType: RecommendationType?,
            promoType: String?,
            collectionId: String? = null,
            referrer: ProductReferrer? = null
        ) : this(
            productId = product.id,
            source = source?.value,
            collectionName = collectionName,
            recommendationType = recommendationType?.value,
            promoType = promoType,
            value = product.priceValue,
            itemName = product.title,
            itemRate = product.rating?.ratingsAverage,
            isRated = product.rating != null,
            collectionId = collectionId,
            referrer = referrer?.value
        )
    }

}
