/*
 * Base fragment for screens in a flow, giving each one three things. On attach it picks up, from
 * the host context, each routing or listener interface that the context implements and stores it
 * in a nullable field for subclasses to call. On view creation it adds touch listeners that hide
 * the soft keyboard. handleDeepLink sorts a URI into a link type and runs the matching callback
 * that the caller passed in. The fields are filled in onAttach and many are nulled again in
 * onDetach, so every use goes through a safe call.
 */
package kz.zenleria.arbuzkz.common.presentation.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.main.ActivityEnvironmentRouter
import kz.zenleria.arbuzkz.main.AddToBasketRouter
import kz.zenleria.arbuzkz.main.AuthRouter
import kz.zenleria.arbuzkz.main.BackButtonDelegate
import kz.zenleria.arbuzkz.main.BannerRouter
import kz.zenleria.arbuzkz.main.CategoryRouter
import kz.zenleria.arbuzkz.main.CollectionRouter
import kz.zenleria.arbuzkz.main.DiscountClickedRouter
import kz.zenleria.arbuzkz.main.FreedomCashbackNotificationRouter
import kz.zenleria.arbuzkz.main.FrequentlyPurchasedRouter
import kz.zenleria.arbuzkz.main.OnBackPressedListener
import kz.zenleria.arbuzkz.main.OrderHistoryRouter
import kz.zenleria.arbuzkz.main.OrderRouter
import kz.zenleria.arbuzkz.main.ProfileInfoRouter
import kz.zenleria.arbuzkz.main.RateApplicationRouter
import kz.zenleria.arbuzkz.main.RateOrderRouter
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.messages.presentation.OnMessagesReadListener
import kz.zenleria.arbuzkz.order.success.OnOrderConfirmedListener
import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener
import kz.zenleria.arbuzkz.subscription.OnSubscriptionUpdateListener

import unnamed.BaseMviFragment
import unnamed.ViewModelContract

abstract class FlowItemFragment : BaseMviFragment, OnBackPressedListener {
    /**
     * Each field is non-null only while the host context implements that interface; onAttach
     * assigns it with a safe cast, and subclasses may also write it since it is public.
     */
    var authStateUpdater: OnAuthStateChangedListener? = null
    var storeUpdater: OnStoreChangedListener? = null
    var categoryRouter: CategoryRouter? = null
    var backButtonDelegate: BackButtonDelegate? = null
    var activityEnvironmentRouter: ActivityEnvironmentRouter? = null
    var orderRouter: OrderRouter? = null
    var frequentlyPurchasedRouter: FrequentlyPurchasedRouter? = null
    var orderHistoryRouter: OrderHistoryRouter? = null
    var profileInfoRouter: ProfileInfoRouter? = null
    var orderStateUpdater: OnOrderConfirmedListener? = null
    var discountClickedRouter: DiscountClickedRouter? = null
    var freedomCashbackNotificationRouter: FreedomCashbackNotificationRouter? = null
    var addToBasketRouter: AddToBasketRouter? = null
    var rateOrderRouter: RateOrderRouter? = null
    var bannerRouter: BannerRouter? = null
    var rateAppRouter: RateApplicationRouter? = null
    var onMessagesReadListener: OnMessagesReadListener? = null
    var onSubscriptionUpdateListener: OnSubscriptionUpdateListener? = null
    var collectionRouter: CollectionRouter? = null
    var authRouter: AuthRouter? = null

    /**
     * Fixed to null, so this base class provides no view model of its own.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * Both constructors forward to BaseMviFragment; the no-argument form passes 0 as the layout
     * id.
     */
    constructor() : super(0)
    constructor(layoutID: Int) : super(layoutID)

    // Hides the soft keyboard when the root view or a RecyclerView is touched
    private val onTouchListener = View.OnTouchListener { _, _ -> hideSoftInputOnTouch() }

    /**
     * Tests the context once per interface, so a single host activity can serve as any mix of
     * routers and listeners.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast gives null instead of throwing. For example, a host that only implements
        // CategoryRouter leaves every field except categoryRouter null.
        collectionRouter = context as? CollectionRouter
        authStateUpdater = context as? OnAuthStateChangedListener
        storeUpdater = context as? OnStoreChangedListener
        categoryRouter = context as? CategoryRouter
        backButtonDelegate = context as? BackButtonDelegate
        activityEnvironmentRouter = context as? ActivityEnvironmentRouter
        orderRouter = context as? OrderRouter
        frequentlyPurchasedRouter = context as? FrequentlyPurchasedRouter
        orderHistoryRouter = context as? OrderHistoryRouter
        profileInfoRouter = context as? ProfileInfoRouter
        orderStateUpdater = context as? OnOrderConfirmedListener
        freedomCashbackNotificationRouter = context as? FreedomCashbackNotificationRouter
        discountClickedRouter = context as? DiscountClickedRouter
        addToBasketRouter = context as? AddToBasketRouter
        rateOrderRouter = context as? RateOrderRouter
        bannerRouter = context as? BannerRouter
        rateAppRouter = context as? RateApplicationRouter
        onMessagesReadListener = context as? OnMessagesReadListener
        onSubscriptionUpdateListener = context as? OnSubscriptionUpdateListener
        authRouter = context as? AuthRouter
    }

    /**
     * Drops references to the host before super.onDetach, so later safe calls on these fields
     * become no-ops instead of reaching a context the fragment has left.
     */
    override fun onDetach() {
        authStateUpdater = null
        storeUpdater = null
        orderStateUpdater = null
        backButtonDelegate = null
        orderHistoryRouter = null
        collectionRouter = null
        profileInfoRouter = null
        categoryRouter = null
        frequentlyPurchasedRouter = null
        orderRouter = null
        addToBasketRouter = null
        rateOrderRouter = null
        bannerRouter = null
        rateAppRouter = null
        onSubscriptionUpdateListener = null
        authRouter = null
        super.onDetach()
    }

    /**
     * Does nothing if the fragment has no view or the input method service is unavailable.
     * Otherwise it clears focus from the root and asks the IMM to hide the keyboard for the root's
     * window token, with flags 0.
     */
    private fun hideSoftInputOnTouch(): Boolean {
        view?.let { root ->
            val imm = root.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.let {
                root.clearFocus()
                it.hideSoftInputFromWindow(root.windowToken, 0)
            }
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles its own
        // scrolling and clicks.
        return false
    }

    /**
     * Puts the listener on the root view, then walks its descendants so that touches landing on a
     * list also hide the keyboard.
     */
    private fun setupHideKeyboard() {
        this@FlowItemFragment.view?.setOnTouchListener(onTouchListener)
        this@FlowItemFragment.view?.let { root ->
            if (root is ViewGroup) {
                hideKeyboardForChild(root.children)
            }
        }
    }

    /**
     * Gives the listener to each RecyclerView but does not descend into it, so list items get no
     * listener. Other ViewGroups are searched recursively, and plain leaf views are skipped.
     */
    private fun hideKeyboardForChild(children: Sequence<View>) {
        for (child in children) {
            if (child is RecyclerView) {
                child.setOnTouchListener(onTouchListener)
            } else if (child is ViewGroup) {
                hideKeyboardForChild(child.children)
            }
        }
    }

    /**
     * Runs after super so that the view property read by setupHideKeyboard is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHideKeyboard()
    }

    /**
     * Every callback defaults to a no-op, so a caller passes only the link types its screen
     * handles and all other types are silently ignored.
     */
    fun handleDeepLink(
        uri: Uri,
        onCategoryLink: (String) -> Unit = {},
        onProductLink: (String) -> Unit = {},
        onCollectionLink: (String) -> Unit = {},
        onArticleLink: (String) -> Unit = {},
        onReferralLink: () -> Unit = {},
        onBannerClick: (String) -> Unit = {},
        onSubscriptionInfoClick: () -> Unit = {},
        onFavoritesClick: () -> Unit = {},
        onOrdersClick: () -> Unit = {},
        onFrequentlyPurchasedClick: () -> Unit = {},
        onDiscountClick: (String) -> Unit = {},
        onAddToBasketClick: (String) -> Unit = {},
        onOpenBasketClick: (TabBarItems) -> Unit = {},
        onOpenCatalogClick: (TabBarItems) -> Unit = {},
        onOpenProfileClick: (TabBarItems) -> Unit = {},
        onOpenProfileInfoClick: () -> Unit = {},
        onRateOrderClick: (String) -> Unit = {},
        onFriendsSettingsClick: () -> Unit = {},
        onOrderClick: (String) -> Unit = {},
        onPayOrderClick: (String) -> Unit = {},
        onAuth: () -> Unit = {},
        onNone: (String) -> Unit = {},
    ) {
        // The StoryLy type goes to activityEnvironmentRouter rather than to a callback, so it does
        // nothing when the host lacks that router. Any type not listed falls to onNone with the
        // full URI string.
        when (val linkType = DeepLinkHandler.getDeepLinkType(uri)) {
            is DeepLinkType.Category -> onCategoryLink(
                linkType.categoryId
            )

            is DeepLinkType.Product -> onProductLink(linkType.productId)
            is DeepLinkType.ReferralProgram -> onReferralLink()
            is DeepLinkType.Friends -> onSubscriptionInfoClick()
            is DeepLinkType.Article -> onArticleLink(linkType.pageId)
            is DeepLinkType.Collection -> onCollectionLink(linkType.collectionId)
            is DeepLinkType.Banner -> onBannerClick(linkType.bannerUrl)
            is DeepLinkType.Orders -> onOrdersClick()
            is DeepLinkType.Order -> onOrderClick(linkType.orderId)
            is DeepLinkType.StoryLy -> activityEnvironmentRouter?.handleActivityDeeplinks(linkType)
            is DeepLinkType.PayOrder -> onPayOrderClick(linkType.orderId)

            is DeepLinkType.Favorites -> onFavoritesClick()
            is DeepLinkType.FrequentlyPurchased -> onFrequentlyPurchasedClick()
            is DeepLinkType.Discount -> onDiscountClick(linkType.promoCode)
            is DeepLinkType.AddToBasket -> onAddToBasketClick(linkType.bundleId)
            is DeepLinkType.Rate -> onRateOrderClick(linkType.rateId)

            // Tab-opening types are singleton objects matched by equality; each passes its fixed
            // TabBarItems value to the callback.
            DeepLinkType.Basket -> onOpenBasketClick(TabBarItems.TabBasket)
            DeepLinkType.Catalog -> onOpenCatalogClick(TabBarItems.TabCatalog)
            DeepLinkType.Profile -> onOpenProfileClick(TabBarItems.TabProfile)
            DeepLinkType.ProfileInfo -> onOpenProfileInfoClick()
            DeepLinkType.FriendsSettings -> onFriendsSettingsClick()
            // Cart and Basket lead to the same place, onOpenBasketClick with TabBasket.
            DeepLinkType.Cart -> onOpenBasketClick(TabBarItems.TabBasket)
            DeepLinkType.Auth -> onAuth()
            else -> onNone(uri.toString())
        }
    }
}
