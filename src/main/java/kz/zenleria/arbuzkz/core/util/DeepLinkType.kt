/*
 * Lists every destination a deep link can resolve to as a sealed hierarchy, so an exhaustive
 * `when` over DeepLinkType must name each variant. Destinations that need a target carry it:
 * string ids for products, categories, collections, orders, rates and articles, a raw Uri for
 * StoryLy, and a section type for Messages. Destinations without parameters are data objects, but
 * FreedomCashbackInfo and RateMultipleProducts are plain classes, so two of their instances never
 * compare equal. None means there is no destination.
 */
package kz.zenleria.arbuzkz.core.util

import android.net.Uri
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection

sealed class DeepLinkType {

    class FreedomCashbackInfo: DeepLinkType()

    class Product(val productId: String): DeepLinkType()

    class Category(val categoryId: String): DeepLinkType()

    class Collection(val collectionId: String): DeepLinkType()

    class AddToBasket(val bundleId: String): DeepLinkType()

    data object Basket: DeepLinkType()

    data object Cart: DeepLinkType()

    data object Catalog: DeepLinkType()

    data object Favorites: DeepLinkType()

    data object FrequentlyPurchased: DeepLinkType()

    data object Orders: DeepLinkType()

    data object Auth: DeepLinkType()

    data object Profile: DeepLinkType()

    data object ProfileInfo: DeepLinkType()

    data object ReferralProgram: DeepLinkType()

    class Order(val orderId: String): DeepLinkType()

    class OrderWithWaiting(val orderId: String): DeepLinkType()

    class PayOrder(val orderId: String): DeepLinkType()

    class Rate(val rateId: String): DeepLinkType()

    class RateMultipleProducts: DeepLinkType()

    class Article(val pageId: String): DeepLinkType()

    class Banner(val bannerUrl: String): DeepLinkType()

    class StoryLy(val uri: Uri): DeepLinkType()

    data object FriendsSettings: DeepLinkType()

    /**
     * Both fields default to null, so Friends() is valid, and as a data class two Friends with the
     * same promo code and source are equal.
     */
    data class Friends(val promoCode: String? = null, val source: Source? = null): DeepLinkType()

    class Discount(val promoCode: String): DeepLinkType()

    class Messages(val sectionName: MessageSection.SectionType): DeepLinkType()

    data object None : DeepLinkType()

    /**
     * Carries a base url with a key and secret pair instead of a screen target.
     */
    class Environment(
        val url: String,
        val consumerKey: String,
        val consumerSecret: String
    ) : DeepLinkType()
}
