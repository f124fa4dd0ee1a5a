/*
 * Drives a collection screen by loading the collection's header data into a TabState flow and
 * exposing a paged product stream. The paged stream is overlaid with basket and favorites state.
 * loadCollection moves collectionData from Idle to Loading, then to Success or Failure, and logs
 * an analytics view event only on success. UI actions enter through dispatch. Each action either
 * loads, navigates, or calls a basket or favorites operation that Kotlin interface delegation
 * forwards to productListDelegate.
 */
package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.collection.domain.entity.Collection
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionDataUseCase
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionProductsFlowUseCase
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.screens.ProductScreens
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import unnamed.Router
import unnamed.TabState

class CollectionViewModel(
    productListDelegate: ProductListDelegate,
    private val args: CollectionFragment.Args,
    private val router: Router,
    private val getCollectionDataUseCase: GetCollectionDataUseCase,
    getCollectionProductsFlowUseCase: GetCollectionProductsFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
) : ViewModel(), ProductListController by productListDelegate {
    /**
     * Stays Idle until loadCollection runs, because nothing starts a load when the view model is
     * created.
     */
    private val _collectionData: MutableStateFlow<TabState> = MutableStateFlow(TabState.Idle)
    val collectionData: StateFlow<TabState> = _collectionData

    /**
     * cachedIn is applied to the raw paging flow before combining, so loaded pages are shared by
     * later collectors within viewModelScope rather than refetched.
     */
    private val _productsFlow = getCollectionProductsFlowUseCase(args.collectionId).cachedIn(viewModelScope)
    /**
     * The Cart is nullable and is passed to the combine closure unchanged.
     */
    private val basketFlow: StateFlow<Cart?> = getBasketFlowUseCase()
    private val favoritesFlow: Flow<List<FavoriteItem>> = getFavoritesFlowUseCase()
    /**
     * Standard combine waits until all three flows have emitted once, then re-runs the closure
     * whenever any of them emits. A basket or favorites change therefore re-maps the cached pages
     * without reloading them.
     */
    val productsFlow: Flow<PagingData<Product>> = combine(
        _productsFlow,
        basketFlow,
        favoritesFlow,
        CollectionViewModelProductsFlowClosure()
    )

    /**
     * The header is always fetched by args.collectionId. The three parameters only feed the
     * analytics event.
     */
    internal fun loadCollection(source: ProductSource?, recommendationType: RecommendationType?, referrer: ProductReferrer?) {
        viewModelScope.launch {
            _collectionData.value = TabState.Loading
            // The use case returns a Kotlin Result. On failure, the throwable is wrapped in a new
            // Exception before it is stored in TabState.Failure.
            getCollectionDataUseCase(args.collectionId)
                .onSuccess {
                    _collectionData.value = TabState.Success(it)
                    // Every successful load logs again, including loads started by reload.
                    logCollectionViewed(it, source, recommendationType, referrer)
                }
                .onFailure { throwable -> _collectionData.value = TabState.Failure(Exception(throwable)) }
        }
    }

    private fun logCollectionViewed(
        collection: Collection,
        source: ProductSource?,
        recommendationType: RecommendationType?,
        referrer: ProductReferrer?
    ) {
        // A null recommendationType becomes an empty string through orEmpty, while a null source
        // or referrer is passed on as null.
        ECommerceKit.log(
            event = ECommerceEvent.ViewCollection(
                collectionName = collection.title,
                recommendationType = recommendationType?.value.orEmpty(),
                source = source?.value,
                referrer = referrer?.value,
                collectionId = collection.id
            )
        )
    }

    /**
     * The original LoadCollection arguments are not reused. For example, a first load with a
     * recommendation type reloads with ProductSource.Home, a null type and args.referrer.
     */
    internal fun reload() {
        viewModelScope.launch {
            loadCollection(
                source = ProductSource.Home,
                recommendationType = null,
                referrer = args.referrer
            )
        }
    }

    /**
     * The returned Job belongs to this outer coroutine only. loadCollection starts its own
     * coroutine in viewModelScope, so joining this Job does not wait for a load to finish.
     */
    fun dispatch(action: CollectionAction): Job = viewModelScope.launch {
        // The basket and favorites branches call ProductListController members implemented by
        // productListDelegate. Each passes args.collectionId as recommendationTypeId, and only
        // adding to the basket also passes args.bannerIdForAnalytics.
        when (action) {
            is CollectionAction.LoadCollection -> loadCollection(
                action.source,
                action.recommendationType,
                action.referrer
            )

            is CollectionAction.Exit -> router.exit()
            is CollectionAction.Reload -> reload()
            is CollectionAction.UpdateProduct -> executeAddToBasket(
                product = action.product,
                quantity = action.quantity,
                source = action.source,
                collectionName = action.collectionName,
                recommendationType = action.recommendationType,
                recommendationTypeId = args.collectionId,
                bannerId = args.bannerIdForAnalytics
            )

            is CollectionAction.ToggleFavorites -> toggleFavoritesState(
                productId = action.productId,
                source = action.source,
                inputType = action.type,
                collectionName = action.collectionName,
                recommendationType = action.recommendationType,
                recommendationTypeId = args.collectionId
            )

            is CollectionAction.RemoveProduct -> executeRemoveFromBasket(
                product = action.product,
                source = action.source,
                recommendationType = action.recommendationType,
                recommendationTypeId = args.collectionId,
            )

            is CollectionAction.ProductDetailsEvent -> router.startFlow(
                ProductScreens.ProductDetailsFlowScreen(action.launcher)
            )

            is CollectionAction.ManualInputEvent -> if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                // Navigation happens only when the remote ManualInputEnabled flag is true.
                // Otherwise the event is dropped with no feedback.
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
    }
}
