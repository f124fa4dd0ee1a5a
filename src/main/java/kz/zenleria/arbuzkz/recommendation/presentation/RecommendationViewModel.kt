/*
 * Turns the products the cart handed over into a live list for the recommendation screen and
 * routes the screen's actions. productsFlow starts from the handed-over list. Once both the basket
 * and favourites flows have emitted, it overlays each product's cart state and favourite flag and
 * keeps the original order. Basket and favourite changes are not made here: dispatch hands them to
 * the ProductListController methods the class takes from productListDelegate, and the cart and
 * favourite flows then push the new state back into productsFlow. Navigation goes through the
 * router, and the manual-input dialog and its onboarding each open only after a check.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.AppRouter
import unnamed.UiAction

/**
 * "All recommendations" after the cart (RE1): the products handed over by the cart, kept in step
 * with the cart and favourites, and the cart total for the checkout button.
 */
class RecommendationViewModel(
    recommendedProducts: List<Product>,
    productListDelegate: ProductListDelegate,
    private val router: AppRouter,
    private val onBoardingManager: OnBoardingManager,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
) : ViewModel(), ProductListController by productListDelegate {

    /** What the recommendation screen sends. */
    sealed class RecommendationAction : UiAction {
        /**
         * UpdateProduct, RemoveProduct and ToggleFavorites carry the source and the optional
         * recommendation type only so that dispatch can pass them on to the delegate's basket and
         * favourite calls.
         */
        data class UpdateProduct(
            val product: Product,
            val count: Double,
            val source: ProductSource,
            val recommendationType: RecommendationType?,
        ) : RecommendationAction()

        data class RemoveProduct(
            val product: Product,
            val source: ProductSource,
            val recommendationType: RecommendationType?,
        ) : RecommendationAction()

        data class ToggleFavorites(
            val product: Product,
            val source: ProductSource,
            val addToFavoritesInputType: AddToFavoritesInputType,
            val recommendationType: RecommendationType?,
        ) : RecommendationAction()

        data class ManualInputEvent(val productId: String, val source: ProductSource) : RecommendationAction()
        data class NavigateToProductDetailsScreen(val args: ProductDetailsFragment.Args) : RecommendationAction()
        data class OnPlusClickedMoreThan2Times(val product: Product) : RecommendationAction()
        data object OnBackPressed : RecommendationAction()
        data object OnCheckoutClicked : RecommendationAction()
    }

    /** The cart, null until it has loaded. */
    val basketFlow: StateFlow<Cart?> = getBasketFlowUseCase()

    /** The handed-over products with their cart amount and favourite flag from the live flows. */
    val productsFlow: StateFlow<List<Product>> = combine(
        getBasketFlowUseCase(),
        getFavoritesFlowUseCase(),
    ) { cart, favorites ->
        val favoriteIds = favorites.map { it.productId }.toSet()
        // Maps the handed-over list, not the cart, so products are never added or dropped. For
        // example, recommended A and B, a cart holding only B and favourites holding A give A as
        // not in the basket but favourite, and B with the cart's basket state but not favourite. A
        // null cart leaves every product NotInBasket.
        recommendedProducts.map { product ->
            val inCart = cart?.products?.firstOrNull { it.id == product.id }
            // The copy overwrites both flags on every emission, so any state carried in the
            // handed-over product does not survive the first emission. Until that emission,
            // stateIn's initial value shows the products exactly as they were handed over.
            product.copy(
                basketState = inCart?.basketState ?: BasketState.NotInBasket,
                isInFavorites = product.id in favoriteIds,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, recommendedProducts)

    /**
     * Takes the general UiAction type, and any action that is not a RecommendationAction is
     * dropped without effect.
     */
    fun dispatch(action: UiAction) {
        if (action !is RecommendationAction) return
        // Each action runs in its own coroutine in viewModelScope, so the delegate calls may
        // suspend here and are cancelled when the view model is cleared. Two quick actions may
        // interleave at their suspension points.
        viewModelScope.launch {
            when (action) {
                is RecommendationAction.UpdateProduct -> executeAddToBasket(
                    product = action.product,
                    quantity = action.count,
                    source = action.source,
                    recommendationType = action.recommendationType,
                )

                is RecommendationAction.RemoveProduct -> executeRemoveFromBasket(
                    product = action.product,
                    source = action.source,
                    recommendationType = action.recommendationType,
                )

                is RecommendationAction.ToggleFavorites -> toggleFavoritesState(
                    productId = action.product.id,
                    source = action.source,
                    inputType = action.addToFavoritesInputType,
                    recommendationType = action.recommendationType,
                )

                is RecommendationAction.ManualInputEvent ->
                    if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                        // When the ManualInputEnabled remote flag is off, the event does nothing.
                        // Otherwise the dialog opens with the product id and the source the screen
                        // sent.
                        router.navigateTo(
                            ProductScreens.ProductManualInputDialogScreen(
                                ProductManualInputDialogArgs(productId = action.productId, source = action.source)
                            )
                        )
                    }

                is RecommendationAction.NavigateToProductDetailsScreen ->
                    router.navigateTo(ProductScreens.ProductDetailsFlowScreen(action.args))

                is RecommendationAction.OnPlusClickedMoreThan2Times ->
                    if (onBoardingManager.shouldShowManualInputOnboarding()) {
                        // The onboarding dialog appears only when the manager says it should. Its
                        // source is always RecommendationAfterCart, whatever source the tapped
                        // product had.
                        router.navigateTo(
                            ProductScreens.ProductManualInputOnboardingDialogScreen(
                                ProductManualInputOnboardingDialogFragment.Args(action.product.id, ProductSource.RecommendationAfterCart)
                            )
                        )
                    }

                // The screen is opened from the cart, whose checkout button takes over from here.
                RecommendationAction.OnBackPressed, RecommendationAction.OnCheckoutClicked -> router.exit()
            }
        }
    }
}
