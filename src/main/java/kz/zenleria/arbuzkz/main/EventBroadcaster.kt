/*
 * Turns each EventType into tab switches, navigation resets and callbacks on whichever fragments
 * are attached at that moment. dispatch picks a handler. Most handlers call goToTab, send every
 * RouterHolder to its start destination, then call the matching router interface found by a
 * recursive search of the fragment tree. The fragment list is read again from the manager lambda
 * on each search. dispatchDelayed and the store-update handler run on the supplied coroutine scope
 * and wait for a fixed delay before part or all of their work.
 */
package kz.zenleria.arbuzkz.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener
import unnamed.RouterHolder

/**
 * Pause in milliseconds, inside onStoreUpdated, between resetting routers and notifying
 * OnStoreChangedListener.
 */
private const val STORE_UPDATE_DELAY = 200L

class EventBroadcaster(
    private val manager: () -> FragmentManager,
    private val scope: CoroutineScope,
    private val goToTab: (item: TabBarItems) -> Unit,
) {
    /**
     * Default wait in milliseconds for dispatchDelayed, 700 ms unless the caller passes another
     * value.
     */
    private val defaultTabDelay = 700L

    // Calls back every fragment implementing kClass; other fragments are searched through their children.
    private fun <T : Any> dispatchEvent(
        fragments: List<Fragment>,
        kClass: Class<T>,
        callback: (listener: T) -> Unit,
    ) {
        // The search is depth-first. A matching fragment gets the callback, and its children are
        // not searched, so if A and its child B both implement kClass, only A is called. An empty
        // list, or no match anywhere, does nothing and raises no error.
        for (fragment in fragments) {
            if (kClass.isAssignableFrom(fragment::class.java)) {
                // The cast is unchecked, but the isAssignableFrom test on the runtime class above
                // guards it.
                callback(fragment as T)
            } else {
                dispatchEvent(fragment.childFragmentManager.fragments, kClass, callback)
            }
        }
    }

    /**
     * The getter calls manager() on every access, so each dispatchEvent call sees the current
     * fragments. In one handler, a later search may see a different tree than an earlier one
     * changed by navigation.
     */
    private val fragments get() = manager().fragments

    /**
     * Routers are reset before auth listeners are notified. No tab is switched on login or logout.
     */
    private fun onLogin(openFriendsPlan: Boolean) {
        dispatchEvent(fragments, RouterHolder::class.java) {
            with(it) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, OnAuthStateChangedListener::class.java) {
            it.onLogin(openFriendsPlan)
        }
    }

    private fun onLogout() {
        dispatchEvent(fragments, RouterHolder::class.java) {
            with(it) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, OnAuthStateChangedListener::class.java) {
            it.onLogout()
        }
    }

    /**
     * If no attached fragment implements SubscriptionRouter when this runs, the request is
     * silently dropped. The same holds for every router lookup below.
     */
    private fun openSubscription(promoCode: String?, source: Source?, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, SubscriptionRouter::class.java) { router ->
            router.goToSubscriptionPlans(source, promoCode, referrer)
        }
    }

    private fun openSubscriptionManagement(source: Source?) {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, SubscriptionManagementRouter::class.java) { router ->
            router.goToSubscriptionManagement(source)
        }
    }

    private fun openOrderList(source: Source?) {
        goToTab(TabBarItems.TabProfile)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, OrderHistoryRouter::class.java) { router ->
            router.openOrderHistory(source)
        }
    }

    /**
     * Unlike the handlers around it, this one does not call goToTab, so the current tab stays
     * selected.
     */
    private fun openFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer?) {
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, FrequentlyPurchasedRouter::class.java) { router ->
            router.goToFrequentlyPurchasedProducts(source, referrer)
        }
    }

    private fun openReferralProgram(source: Source?, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabProfile)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, ReferralRouter::class.java) { router ->
            router.goToReferralProgram(source, referrer)
        }
    }

    private fun openArticle(id: String, source: Source?) {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, ArticleRouter::class.java) { router ->
            router.goToArticle(id, source)
        }
    }

    /**
     * Returns at once, and the work runs in the scope. Listeners hear of the change 200 ms after
     * the reset, and if the scope is cancelled first, that notification never happens.
     */
    private fun onStoreUpdated() {
        scope.launch {
            dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
                with(routerHolder) { router.navigate(startDestination) }
            }
            delay(STORE_UPDATE_DELAY)
            dispatchEvent(fragments, OnStoreChangedListener::class.java) {
                it.onStoreChanged()
            }
        }
    }

    private fun openOrder(orderId: String, openCompletePaymentFirst: Boolean) {
        goToTab(TabBarItems.TabProfile)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, OrderRouter::class.java) { router ->
            router.openOrder(orderId, openCompletePaymentFirst)
        }
    }

    /**
     * Sends the same arguments first to OrderRouter and then to OrderWaitingRouter. A fragment
     * implementing both receives both calls, in that order.
     */
    private fun openOrderWithWaiting(orderId: String, openCompletePaymentFirst: Boolean) {
        goToTab(TabBarItems.TabProfile)
        dispatchEvent(fragments, RouterHolder::class.java) { routerHolder ->
            with(routerHolder) { router.navigate(startDestination) }
        }

        dispatchEvent(fragments, OrderRouter::class.java) { router ->
            router.openOrder(orderId, openCompletePaymentFirst)
        }

        dispatchEvent(fragments, OrderWaitingRouter::class.java) { orderWaitingRouter ->
            orderWaitingRouter.openCheckoutWaiting(orderId, openCompletePaymentFirst)
        }
    }

    /**
     * No RouterHolder reset here, so the home tab keeps its current back stack. The same is true
     * of openMessages, onCartOpened and showErrorSnackBar.
     */
    private fun refreshHome() {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, RefreshHomeRouter::class.java) { refreshHomeRouter ->
            refreshHomeRouter.refreshHome()
        }
    }

    private fun openMessages(sectionType: MessageSection.SectionType) {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, MessagesRouter::class.java) { messagesRouter ->
            messagesRouter.openMessages(sectionType)
        }
    }

    private fun onCartOpened(source: Source?, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabBasket)
        dispatchEvent(fragments, OnCartOpenedListener::class.java) { onCartOpenedListener ->
            onCartOpenedListener.onCartOpened(source, referrer)
        }
    }

    /**
     * Neither switches tab nor resets routers; it only asks AuthRouter implementations to start
     * the flow.
     */
    private fun openAuthFlow(source: Source?, openFriendsPlan: Boolean) {
        dispatchEvent(fragments, AuthRouter::class.java) { authRouter ->
            authRouter.goToAuthFlow(source, openFriendsPlan)
        }
    }

    private fun showErrorSnackBar() {
        goToTab(TabBarItems.TabHome)
        dispatchEvent(fragments, ErrorSnackBarRouter::class.java) { errorSnackBarRouter ->
            errorSnackBarRouter.showErrorSnackBar()
        }
    }

    /**
     * Runs synchronously on the caller's thread, except for StoreUpdated, which launches a
     * coroutine. The when is exhaustive over the listed EventType cases.
     */
    fun dispatch(event: EventType) {
        when (event) {
            is EventType.StoreUpdated -> onStoreUpdated()
            is EventType.LoggedIn -> onLogin(event.openFriendsPlan)
            is EventType.LoggedOut -> onLogout()
            is EventType.OpenSubscription -> openSubscription(event.promoCode, event.source, event.referrer)
            is EventType.OpenSubscriptionManagement -> openSubscriptionManagement(event.source)
            is EventType.OpenOrderList -> openOrderList(event.source)
            is EventType.OpenFrequentlyPurchasedProducts -> openFrequentlyPurchasedProducts(event.source, event.referrer)
            is EventType.OpenReferralProgram -> openReferralProgram(event.source, event.referrer)
            is EventType.OpenArticle -> openArticle(event.articleId, event.source)
            is EventType.OpenOrder -> openOrder(event.orderId, event.openCompletePaymentFirst)
            is EventType.OpenOrderWithWaiting -> openOrderWithWaiting(event.orderId, event.openCompletePaymentFirst)
            is EventType.RefreshHome -> refreshHome()
            is EventType.OpenMessages -> openMessages(event.sectionType)
            is EventType.CartOpened -> onCartOpened(event.source, event.referrer)
            is EventType.OpenAuthFlow -> openAuthFlow(event.source, event.openFriendsPlan)
            is EventType.ShowErrorSnackBar -> showErrorSnackBar()
        }
    }

    /**
     * Returns immediately. After delayMillis, for example the default 700 ms, dispatch runs inside
     * the scope. Even a zero delay defers the event to a coroutine, and cancelling the scope
     * before then drops the event.
     */
    fun dispatchDelayed(event: EventType, delayMillis: Long = defaultTabDelay) {
        scope.launch {
            delay(delayMillis)
            dispatch(event)
        }
    }
}
