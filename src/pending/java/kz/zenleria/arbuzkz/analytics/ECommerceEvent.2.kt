package kz.zenleria.arbuzkz.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductSource
import unnamed.toSnakeCase

sealed class ECommerceEvent : AnalyticsEvent {

    /**
     * The event name comes from the runtime class name, so renaming a subclass renames the logged
     * event. For example, AddFavorites becomes add_favorites.
     */
    override val name: String get() = javaClass.simpleName.toSnakeCase().lowercase()

    // Every property of the concrete event becomes a snake_case entry of the bundle.
    override val params: Bundle?
        get() {
            // Reflection covers every member property of the runtime subclass, so adding a
            // property to an event also adds a bundle entry. Entry order follows the reflection
            // result, not declaration order.
            val props = this::class.memberProperties.toList()
            // An event with no properties sends no bundle at all, not an empty one.
            if (props.isEmpty()) return null
            return Bundle().apply {
                props.forEach { prop ->
                    @Suppress("UNCHECKED_CAST")
                    putAll(bundleOf(prop.name.toSnakeCase().lowercase() to (prop as KProperty1<Any, *>).get(this@ECommerceEvent)))
                }
            }
        }

    interface AddressLogParameters {
        enum class AddressType : AddressLogParameters {
            Short,
            Full
        }

        enum class AddressAction(val value: String) : AddressLogParameters {
            Add("add_new"),
            Edit("edit")
        }
    }

    companion object {
        /**
         * Sentinel for an address count that has not been loaded yet; real counts are never
         * negative.
         */
        const val NUMBER_ADDRESSES_NOT_LOADED = -1
        const val PARAM_COLLECTION_NAME = "collection_name"
        const val SOURCE_SEARCH_PAGE = "search"
        const val SOURCE_FAVORITES = "listing"
        const val SOURCE_CHECKOUT_ONLINE_PAYMENTS = "checkout_onlinepayments"
        const val SOURCE_REFERRAL_PROGRAM = "referral_program"
        const val SOURCE_REFERRAL_PROMO_PAGE = "referral_promopage"
        const val SOURCE_DELIVERY = "delivery"
        const val SOURCE_ADDRESS = "address"
        const val SOURCE_PAYMENTS = "payments"
        const val SOURCE_CHECKOUT = "checkout"
        const val SOURCE_THANK_YOU = "thankyou_page"
        const val SOURCE_BONUS = "bonus"
        const val SOURCE_PROFILE = "profile"
        const val SOURCE_ABOUT = "about"
        const val SOURCE_RECYCLING = "recycling"
        const val SOURCE_PARAM_KEY = "source"

        const val ACTION_SOCIAL_MEDIA_INSTAGRAM = "sm_instagram"
        const val ACTION_SOCIAL_MEDIA_FACEBOOK = "sm_facebook"
        const val ACTION_SOCIAL_MEDIA_WHATSAPP = "sm_whatsapp"
        const val ACTION_SOCIAL_MEDIA_TELEGRAM = "sm_telegram"
    }


    /**
     * Both constructors must assign every val, because the params bundle reads all of them.
     */
    class AddFavorites : ECommerceEvent {

        val source: String
        val recommendationType: String?

        constructor(
            source: ProductSource,
            inputType: AddToFavoritesInputType,
            userId: String,
            cartId: String,
            productId: String,
            collectionName: String? = null,
            recommendationType: RecommendationType? = null,
            collectionId: String? = null,
        ) {
            this.source = source.value
            this.userId = userId
            this.cartId = cartId
            this.productId = productId
            // The input type is logged as its snake-cased class name, so renaming that class
            // changes the logged value.
            this.inputType = inputType.classNameSnackCased()
            this.collectionName = collectionName
            this.recommendationType = recommendationType?.value
            this.collectionId = collectionId
        }

        /**
         * This constructor takes already-converted strings and stores them unchanged, so its
         * values must match what the typed constructor would produce.
         */
        constructor(
            source: String,
            userId: String,
            cartId: String,
            productId: String,
            inputType: String,
            collectionName: String?,
            recommendationType: String?,
            collectionId: String?,
        ) : super() {
            this.source = source
            this.userId = userId
            this.cartId = cartId
            this.productId = productId
            this.inputType = inputType
            this.collectionName = collectionName
            this.recommendationType = recommendationType
            this.collectionId = collectionId
        }


        val userId: String
        val cartId: String
        val productId: String
        val inputType: String
        val collectionName: String?
        val collectionId: String?
    }

    class AddNewAddress : ECommerceEvent {

        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            allowGeo: Boolean
        ) {
            this.source = source.value
            // The enum constant name is logged as is, for example "Short" or "Full", without
            // snake-casing.
            this.addressType = addressType.name
            this.userAuthorized = userAuthorized
            this.allowGeo = allowGeo
        }

        /**
         * Raw-string variant; values are logged exactly as given.
         */
        constructor(
            source: String,
            addressType: String,
            userAuthorized: Boolean,
            allowGeo: Boolean
        ) {
            this.source = source
            this.addressType = addressType
            this.userAuthorized = userAuthorized
            this.allowGeo = allowGeo
        }

        val source: String
        val addressType: String
        val userAuthorized: Boolean
        val allowGeo: Boolean
    }

    class ActivateAutoRenewal(val source: String?, val subscriptionId: String, val friendsPlan: String) : ECommerceEvent()

    class AddBundle : ECommerceEvent {
        val source: String?

        constructor(bundleId: String, source: String?) {
            this.bundleId = bundleId
            this.source = source
        }

        constructor(bundleId: String, source: Source?) {
            this.bundleId = bundleId
            // A null source stays null and is logged as a null entry.
            this.source = source?.value
        }

        val bundleId: String
    }
}
