/*
 * Turns deep-link URLs into DeepLinkType values by testing the URL text for fixed path fragments
 * and pulling out an id, slug or parameter for the kind that matched. The Uri overload and
 * getSourceParam both go through Uri parsing, and the classifying `when` takes the first fragment
 * that matches. Any exception thrown while slicing or parsing inside that `when` is caught and
 * turns into DeepLinkType.None.
 */
package kz.zenleria.arbuzkz.core.util

import android.net.Uri

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection

object DeepLinkHandler {

    private const val CATALOG = "catalog"
    private const val CATEGORY_PATH = "cat/"
    private const val ITEM_PATH = "item/"
    private const val REFERRAL_PATH = "referral"
    private const val RATE = "rate/"
    private const val RATE_MULTIPLE_PRODUCT = "/rate-multiple-products"
    private const val BASKET = "basket/"
    private const val CART = "cart"
    private const val AUTH = "auth"
    private const val ORDERS = "orders/"
    private const val MY_ORDERS = "myOrders"
    private const val BANNER = "/banner/"
    private const val ARTICLE_PATH = "page/show/"
    private const val ADD_TO_BASKET = "basket/add/"
    private const val FREQUENTLY_PURCHASED = "frequentlyPurchased"
    private const val ORDER = "/order/"
    private const val COLLECTION_PATH = "collections/"
    private const val PROFILE_INFO = "profile/info"
    private const val PROMO = "apply/promo/"
    private const val FAVORITES = "favorites"
    private const val ENVIRONMENT = "environment"
    private const val FREEDOM_CASHBACK_INFO_PARAM = "freedom-cashback-info"
    private const val FRIENDS = "friends"
    private const val FRIENDS_SETTINGS = "friends/settings"
    private const val PROFILE = "profile"
    private const val SOURCE_KEY = "source"
    private const val PAY_ORDER = "payOrder/"
    private const val STORY_LY = "/storyly"
    private const val MESSAGES = "messages/"

    /**
     * This returns true only when the parameter is present with a non-empty value, so
     * "?freedom-cashback-info=" counts as absent.
     */
    private fun String.containsQueryParameter(parameter: String): Boolean {
        return Uri.parse(this).getQueryParameter(parameter).isNullOrEmpty().not()
    }

    fun getDeepLinkType(uri: Uri): DeepLinkType {
        return getDeepLinkType(uri.toString())
    }

    /**
     * When the URL has no "source" parameter, null is passed straight to Source.fromString.
     */
    fun getSourceParam(url: String): Source? {
        return Uri.parse(url).getQueryParameter(SOURCE_KEY).let {
            Source.fromString(it)
        }
    }

    // Checks run in order: more specific paths come before the ones they contain.
    fun getDeepLinkType(url: String): DeepLinkType = runCatching {
        when {
            url.contains(CATEGORY_PATH) -> {
                // For ".../cat/225177-fruits" the slug is "225177-fruits" and the category is
                // "225177". A slug without "-" makes substring(0, -1) throw, which yields None.
                val slug = url.run { substring(indexOf(CATEGORY_PATH) + CATEGORY_PATH.length) }
                val category = slug.substring(0, slug.indexOf("-"))
                DeepLinkType.Category(category)
            }

            url.contains(ITEM_PATH) -> {
                val slug = url.run { substring(indexOf(ITEM_PATH) + ITEM_PATH.length) }
                val productId = slug.substring(0, slug.indexOf("-"))

                DeepLinkType.Product(productId)
            }

            url.contains(REFERRAL_PATH) -> DeepLinkType.ReferralProgram

            // This check must run before BASKET, since every "basket/add/" link also contains
            // "basket/". The product id is the last path segment, so ".../basket/add/123" gives
            // "123".
            url.contains(ADD_TO_BASKET) -> {
                val productId = Uri.parse(url).lastPathSegment ?: ""
                DeepLinkType.AddToBasket(productId)
            }

            url.contains(BASKET) -> DeepLinkType.Basket
            url.contains(CATALOG) -> DeepLinkType.Catalog
            url.contains(FREQUENTLY_PURCHASED) -> DeepLinkType.FrequentlyPurchased
            url.contains(ORDERS) || url.contains(MY_ORDERS) -> DeepLinkType.Orders
            // The last path segment excludes the query, so ".../order/555?from=freedomSuperApp"
            // gives OrderWithWaiting("555"). Any other or missing "from" value gives Order.
            url.contains(ORDER) -> {
                val orderId = Uri.parse(url).lastPathSegment ?: ""
                val from = Uri.parse(url).getQueryParameter("from")
                if (from == "freedomSuperApp") {
                    DeepLinkType.OrderWithWaiting(orderId)
                } else {
                    DeepLinkType.Order(orderId)
                }
            }
            url.contains(ARTICLE_PATH) -> {
                val slug = url.run { substring(indexOf(ARTICLE_PATH) + ARTICLE_PATH.length) }
                val articleSlug = slug.substring(0, slug.indexOf("-"))

                DeepLinkType.Article(articleSlug)
            }
            url.contains(COLLECTION_PATH) -> {
                val slug = url.run { substring(indexOf(COLLECTION_PATH) + COLLECTION_PATH.length) }
                // The id runs up to the first "-", or to the end when the slug has none, so both
                // "42-summer" and "42" give "42".
                val collectionId = slug.substring(0, slug.takeIf { it.contains("-") }?.indexOf("-") ?: slug.length)

                DeepLinkType.Collection(collectionId)
            }
            url.contains(RATE) -> {
                // The slug is everything after "rate/", including any further segments or query
                // string.
                val slug = url.run { substring(indexOf(RATE) + RATE.length) }
                DeepLinkType.Rate(slug)
            }

            url.contains(RATE_MULTIPLE_PRODUCT) -> DeepLinkType.RateMultipleProducts()

            url.containsQueryParameter(FREEDOM_CASHBACK_INFO_PARAM) ->
                DeepLinkType.FreedomCashbackInfo()

            // This has to come before FRIENDS, because "friends/settings" contains "friends".
            url.contains(FRIENDS_SETTINGS) -> DeepLinkType.FriendsSettings

            url.contains(FRIENDS) -> {
                val uriParsed = Uri.parse(url)
                // The "promocode" parameter wins. Otherwise the last segment is used unless it is
                // "friends" itself, so ".../friends/ABC" gives "ABC" and ".../friends" gives null.
                val promoCode = uriParsed.getQueryParameter("promocode")
                    ?: uriParsed.lastPathSegment.takeIf { it != FRIENDS }
                val sourceParam = getSourceParam(url)

                DeepLinkType.Friends(promoCode, sourceParam)
            }

            url.contains(BANNER) -> DeepLinkType.Banner(url)
            // This has to come before PROFILE, because "profile/info" contains "profile".
            url.contains(PROFILE_INFO) -> DeepLinkType.ProfileInfo
            url.contains(PROFILE) -> DeepLinkType.Profile
            url.contains(PROMO) -> {
                val promo = Uri.parse(url).pathSegments?.lastOrNull() ?: ""
                DeepLinkType.Discount(promo)
            }

            url.contains(FAVORITES) -> DeepLinkType.Favorites
            url.contains(ENVIRONMENT) -> DeepLinkType.None
            url.contains(MESSAGES) -> {
                // The last segment is uppercased and matched against SectionType names. An unknown
                // name falls back to NONE through the inner runCatching rather than reaching the
                // outer catch.
                val messageType = Uri.parse(url).pathSegments?.last() ?: ""

                DeepLinkType.Messages(
                    if (messageType.isEmpty()) {
                        MessageSection.SectionType.NONE
                    } else {
                        runCatching {
                            MessageSection.SectionType.valueOf(messageType.uppercase())
                        }.getOrElse {
                            MessageSection.SectionType.NONE
                        }
                    }
                )
            }

            url.contains(PAY_ORDER) -> {
                // Everything after "payOrder/" becomes the order id, query string included.
                val string = url.run { substring(indexOf(PAY_ORDER) + PAY_ORDER.length) }

                DeepLinkType.PayOrder(orderId = string)
            }

            url.contains(CART) -> DeepLinkType.Cart
            url.contains(AUTH) -> DeepLinkType.Auth
            // The whole parsed Uri is passed on rather than an extracted id.
            url.contains(STORY_LY) -> DeepLinkType.StoryLy(Uri.parse(url))
            else -> DeepLinkType.None
        }
    }.getOrElse {
        DeepLinkType.None
    }
}
