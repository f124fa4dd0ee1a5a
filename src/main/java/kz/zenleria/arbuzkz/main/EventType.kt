/*
 * Sealed set of app-level events: cases without data are singleton objects, and the rest carry the
 * target ids or flags plus optional analytics Source and ProductReferrer values. Subtypes with
 * fields are plain classes, not data classes, so two instances with equal fields are not equal and
 * print no field values.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

sealed class EventType {
    object RefreshHome : EventType()

    object StoreUpdated : EventType()

    object ShowErrorSnackBar : EventType()

    object LoggedOut : EventType()

    class LoggedIn(val openFriendsPlan: Boolean) : EventType()

    class OpenArticle(val articleId: String, val source: Source?) : EventType()

    class OpenMessages(val sectionType: MessageSection.SectionType) : EventType()

    class OpenReferralProgram(
        val source: Source?,
        val referrer: ProductReferrer?
    ) : EventType()

    class OpenOrder(
        val orderId: String,
        val openCompletePaymentFirst: Boolean
    ) : EventType()

    /**
     * Same fields as OpenOrder, so only the subtype itself tells the two apart when a receiver
     * matches on it.
     */
    class OpenOrderWithWaiting(
        val orderId: String,
        val openCompletePaymentFirst: Boolean
    ) : EventType()

    class OpenOrderList(
        val source: Source?,
    ) : EventType()

    class OpenFrequentlyPurchasedProducts(
        val source: Source?,
        val referrer: ProductReferrer?
    ) : EventType()

    class OpenSubscription(
        val source: Source?,
        val promoCode: String?,
        val referrer: ProductReferrer?
    ) : EventType()

    class OpenSubscriptionManagement(val source: Source?) : EventType()

    class OpenAuthFlow(
        val source: Source?,
        val openFriendsPlan: Boolean
    ) : EventType()

    class CartOpened(
        val source: Source?,
        val referrer: ProductReferrer?
    ) : EventType()
}
