/*
 * Defines the closed set of actions the home presentation layer can express, each subclass
 * carrying only the data its case needs: navigation arguments, product and quantity details,
 * analytics source and referrer, or nothing for plain triggers. Because the hierarchy is sealed,
 * an exhaustive when over HomeAction must name every subclass, so adding or removing one here
 * affects each such when. Data classes and data objects compare by value, plain classes compare by
 * identity, and plain objects are singletons.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackInformationDialog
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesMessageType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

sealed class HomeAction {
    class NavigateToProductDetailsScreen(val args: ProductDetailsFragment.Args) : HomeAction()
    class NavigateToArticleScreen(
        val articleId: String,
        val source: Source?,
        val referrer: ProductReferrer?
    ) : HomeAction()

    class NavigateToSubscriptionInfoFragment(val source: Source?) : HomeAction()
    /**
     * Carries the same argument type as NavigateToProductDetailsScreen, so only the subclass tells
     * a handler which case it got.
     */
    class MegaBannerClick(val args: ProductDetailsFragment.Args) : HomeAction()
    class AuthScreenEvent(val args: AuthFlowFragment.Args) : HomeAction()
    class OpenProductCollectionEvent(val args: CollectionFragment.Args) : HomeAction()
    /**
     * As a data object it gets a readable toString and value equality, unlike the plain objects
     * further down.
     */
    data object NavigateToZenleriaChefScreen : HomeAction()
    data object NavigateToMessagesSectionScreen : HomeAction()
    /**
     * Here collectionName is optional and defaults to null, whereas the onboarding variant below
     * requires it.
     */
    class ManualInputEvent(
        val productId: String,
        val source: ProductSource,
        val collectionName: String? = null
    ) : HomeAction()

    class ManualInputOnboardingEvent(
        val productId: String,
        val collectionName: String
    ) : HomeAction()

    /**
     * Data class, so two instances with equal productId and component are equal and share a
     * hashCode.
     */
    data class ToggleFavorites(
        val productId: String,
        val component: Component.ProductsComponent
    ) : HomeAction()

    data class ToggleFavoritesNew(
        val productId: String,
        val component: Component.ProductsComponentNew
    ) : HomeAction()

    /**
     * Both recommendation fields default to null, so callers outside a recommendation context can
     * omit them.
     */
    data class RemoveProduct(
        val product: Product,
        val source: ProductSource,
        val recommendationType: RecommendationType? = null,
        val recommendationTypeId: String? = null
    ) : HomeAction()

    /**
     * Quantity is a Double, so fractional amounts are representable; nothing here checks its sign
     * or range.
     */
    data class UpdateProduct(
        val product: Product,
        val quantity: Double,
        val source: ProductSource,
        val collectionName: String? = null,
        val recommendationType: RecommendationType? = null,
        val recommendationTypeId: String? = null
    ) : HomeAction()

    class CollectionIsVisible(val publicationId: String, val recommendationType: RecommendationType? = null) :
        HomeAction()

    class NavigateToSubscriptionFlow(
        val source: Source?,
        val promoCode: String?,
        val referrer: ProductReferrer?
    ) : HomeAction()

    class OpenCashbackInfoDialog(val freedomCashbackInformationDialog: FreedomCashbackInformationDialog?) :
        HomeAction()

    object MarkAsShownAndResetStoryly : HomeAction()
    object Reload : HomeAction()
    object SetAddress : HomeAction()
    object ResetAddress : HomeAction()
    object HandleAddress : HomeAction()
    object FetchStartupBanner : HomeAction()
    object LoadRecommendations : HomeAction()
    object LoadHybridPolygon : HomeAction()
    class OnHybridPolygonChanged(val store: PolygonStore) : HomeAction()
    object RefreshOnSwipe : HomeAction()
    object ShowErrorSnackBar : HomeAction()
    /**
     * A class with no properties, so each construction yields a distinct instance that never
     * equals another, unlike the singleton objects around it.
     */
    class MegaBannerShown : HomeAction()
    /**
     * The index and list travel together; nothing here checks that index falls within components.
     */
    class TrackScroll(val index: Int, val components: List<Component>) : HomeAction()
    object OnResume : HomeAction()
    class ShowPolygonWarningBottomSheet(val warningType: UpdatedQuantitiesPolygonMessageType) : HomeAction()
    class ShowNonPolygonWarningBottomSheet(val warningType: UpdatedQuantitiesMessageType) : HomeAction()
    class OnUserClickedToRecommendationProduct(val source: ProductSource) : HomeAction()
    class OpenWebView(val url: String) : HomeAction()
    /**
     * Like OpenWebView it carries only a URL string, with no validation at this level.
     */
    class OpenUrl(val url: String) : HomeAction()
}
