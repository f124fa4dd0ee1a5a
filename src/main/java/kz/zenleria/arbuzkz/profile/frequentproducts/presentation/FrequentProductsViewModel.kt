/*
 * Runs the screen of frequently bought products. Products load once on creation into a private
 * status flow. That flow is combined with the live basket and favorites streams into a single
 * TabState that the UI observes. User events pass through dispatch, which runs a closure in the
 * view model's scope. Navigation helpers call the router, and the manual-input screens open only
 * when a remote config flag is on. Product list controller calls are forwarded to the injected
 * delegate.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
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
import kz.zenleria.arbuzkz.profile.frequentproducts.domain.GetFrequentProductsUseCase
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.Router
import unnamed.TabState

class FrequentProductsViewModel(
    internal val router: Router,
    private val onBoardingManager: OnBoardingManager,
    productListDelegate: ProductListDelegate,
    private val getFrequentProductsUseCase: GetFrequentProductsUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
) : ViewModel(), ProductListController by productListDelegate {

    /**
     * Holds only the load status, not basket or favorites data; it starts as Idle and is
     * overwritten on every load.
     */
    private val _productsFlow = MutableStateFlow<TabState>(TabState.Idle)

    private val basketFlow = getBasketFlowUseCase()

    private val favoritesFlow = getFavoritesFlowUseCase()

    /**
     * combine waits until all three flows have emitted, then reruns the transform whenever any one
     * changes. WhileSubscribed(5_000) keeps the upstream collection alive for five seconds after
     * the last collector leaves, so a quick resubscribe does not restart it; Idle is the value
     * before the first emission.
     */
    val productsFlow = combine(
        _productsFlow,
        basketFlow,
        favoritesFlow,
        transform = FrequentProductsViewModelProductsFlowClosure()
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TabState.Idle)


    init {
        // Loading starts before any UI collects; because the source is a StateFlow, a later
        // collector still receives the latest status.
        loadProducts()
    }

    /**
     * Public so the screen can retry. Each call first shows Loading, then the outcome. Earlier
     * calls are not cancelled, so the call that finishes last sets the final state.
     */
    fun loadProducts() {
        viewModelScope.launch {
            _productsFlow.value = TabState.Loading

            val result = getFrequentProductsUseCase()

            // The first lambda wraps the success value and the second wraps the error, so every
            // completed load ends in Success or Failure.
            _productsFlow.value = result.fold({ TabState.Success(it) }, { TabState.Failure(it) })
        }
    }

    /**
     * Returns the launched Job, so a caller can wait for or cancel the handling of one event.
     */
    fun dispatch(
        action: FrequentProductsEvent
    ) = viewModelScope.launch(block = FrequentProductsViewModelDispatchClosure(action, this))

    internal fun showManualInput(action: FrequentProductsEvent.ManualInputEvent) {
        // When the flag is off, this call does nothing.
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
            router.navigateTo(
                ProductScreens.ProductManualInputDialogScreen(
                    args = ProductManualInputDialogArgs(
                        productId = action.productId,
                        source = action.source
                    )
                )
            )
        }
    }

    internal fun navigateToProductDetails(launcher: ProductDetailsFragment.Args) {
        router.navigateTo(
            ProductScreens.ProductDetailsFlowScreen(launcher)
        )
    }

    /**
     * Both the remote flag and the onboarding manager must allow it. The onboarding is recorded as
     * shown before navigating. The source is always RecommendationAfterCart, whatever list the
     * product came from.
     */
    internal fun checkManualInputOnboarding(product: Product) {
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled) &&
            onBoardingManager.shouldShowManualInputOnboarding()
        ) {
            onBoardingManager.onManualInputOnBoardingShown()
            router.navigateTo(
                ProductScreens.ProductManualInputOnboardingDialogScreen(
                    args = ProductManualInputOnboardingDialogFragment.Args(
                        productId = product.id,
                        source = ProductSource.RecommendationAfterCart
                    )
                )
            )
        }
    }

    /**
     * RecommendationType defaults to FREQUENTLY_PURCHASED but is nullable, so a caller may pass
     * null explicitly.
     */
    sealed class FrequentProductsEvent {
        data class RemoveProduct(
            val product: Product,
            val source: ProductSource,
            val recommendationType: RecommendationType? = RecommendationType.FREQUENTLY_PURCHASED
        ) : FrequentProductsEvent()

        class PlusClickedMoreThan2Times(val product: Product) : FrequentProductsEvent()

        class ProductDetailsEvent(val launcher: ProductDetailsFragment.Args) :
            FrequentProductsEvent()

        data class ToggleFavorites(
            val product: Product,
            val source: ProductSource,
            val type: AddToFavoritesInputType,
            val recommendationType: RecommendationType? = RecommendationType.FREQUENTLY_PURCHASED
        ) : FrequentProductsEvent()

        class ManualInputEvent(val productId: String, val source: ProductSource) :
            FrequentProductsEvent()

        data class UpdateProduct(
            val product: Product,
            val quantity: Double,
            val source: ProductSource,
            val recommendationType: RecommendationType? = RecommendationType.FREQUENTLY_PURCHASED
        ) : FrequentProductsEvent()

        /**
         * A plain class rather than an object, so two instances compare equal only if they are the
         * same instance.
         */
        class OnBackPressed : FrequentProductsEvent()
    }
}
