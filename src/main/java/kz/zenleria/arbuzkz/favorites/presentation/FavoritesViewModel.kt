/*
 * Drives a screen with two product tabs, favorites and frequently purchased, and exposes each tab
 * to the UI as a StateFlow of TabState. All loading goes through loadProducts, which branches on
 * selectedCategory. For favorites it may reset the paginator and then loads the next page. For
 * frequent products it fetches once into a private MutableStateFlow. Each tab flow combines its
 * source with the basket and favorites flows, so its state is rebuilt whenever either of those
 * emits. Login and logout clear the frequent state to force a refetch, and navigation and dialogs
 * go through the router.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.paging.FavoritePaginationDelegate
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.IsFavoritesRefreshingUseCase
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.profile.frequentproducts.domain.GetFrequentProductsUseCase
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.TabState
import unnamed.Router
import unnamed.toUiState

class FavoritesViewModel(
    productListDelegate: ProductListDelegate,
    internal val favoritePaginationDelegate: FavoritePaginationDelegate,
    private val router: Router,
    private val onBoardingManager: OnBoardingManager,
    private val getFrequentProductsUseCase: GetFrequentProductsUseCase,
    private val isFavoritesRefreshingUseCase: IsFavoritesRefreshingUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getUserUseCase: GetUserUseCase,
) : ViewModel(), ProductListController by productListDelegate {

    private val basketFlow = getBasketFlowUseCase()
    private val favoritesFlow = getFavoritesFlowUseCase()

    private val _frequentProductsFlow =
        MutableStateFlow<TabState>(TabState.Initial)

    private val isLoggedInFlow = getUserUseCase.invokeFlow()
    /**
     * SharingStarted.Eagerly starts collecting at construction, and the initial value false holds
     * until the user flow first emits.
     */
    val isLoggedIn: StateFlow<Boolean> = FavoritesViewModelSpecialInlinedMapClosure(isLoggedInFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * With SharingStarted.Lazily, the combine starts at the first subscriber and then runs for the
     * lifetime of viewModelScope. Until its first emission, subscribers see TabState.Initial.
     */
    val frequentProductsFlow: StateFlow<TabState> = combine(
        _frequentProductsFlow,
        basketFlow,
        favoritesFlow,
        FavoritesViewModelFrequentProductsFlowClosure()
    )
        .stateIn(viewModelScope, SharingStarted.Lazily, TabState.Initial)

    val favoriteCategoryFlow = combine(
        favoritePaginationDelegate.categoryFavoritesFlow,
        basketFlow,
        favoritesFlow,
        FavoritesViewModelFavoriteCategoryFlowClosure()
    ).stateIn(
        viewModelScope, SharingStarted.Lazily,
        TabState.Initial
    )

    /**
     * The default is Favorites, so the load run from init always takes the favorites branch.
     */
    val selectedCategory = MutableStateFlow(CategoryType.Favorites)

    init {
        // Passing true makes setInitialParams reset the paginator whatever the refresh use case
        // reports, so the first page is loaded from a cleared state.
        loadProducts(isInitialLoad = true)
    }

    /**
     * Does nothing unless both the remote flag and the onboarding manager allow it. The onboarding
     * is marked as shown before the dialog opens.
     */
    internal fun checkManualInputOnboarding(product: Product) {
        val isManualInputEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)

        if (!isManualInputEnabled) return
        if (!onBoardingManager.shouldShowManualInputOnboarding()) return
        onBoardingManager.onManualInputOnBoardingShown()
        val screen = ProductScreens.ProductManualInputOnboardingDialogScreen(
            ProductManualInputOnboardingDialogFragment.Args(
                product.id,
                ProductSource.Favourites
            )
        )
        router.showDialog(screen)
    }

    internal fun loadProducts(isInitialLoad: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            when (selectedCategory.value) {
                CategoryType.Favorites -> {
                    // setInitialParams launches its own coroutine on viewModelScope, and join
                    // waits for it. Without the join, loadNextItems could run before the reset and
                    // its page would then be discarded by the reset.
                    setInitialParams(isInitialLoad).join()
                    favoritePaginationDelegate.paginator.loadNextItems()
                }

                CategoryType.FrequentlyPurchased -> {
                    // Frequent products are fetched only while the state is Initial, so switching
                    // tabs back and forth does not refetch. onLogin and onLogout clear the state
                    // to force a new fetch.
                    if (_frequentProductsFlow.value == TabState.Initial) {
                        _frequentProductsFlow.value =
                            getFrequentProductsUseCase().toUiState()
                    }
                }
            }
        }
    }

    internal fun navigateProductDetails(launcher: ProductDetailsFragment.Args) {
        val screen = ProductScreens.ProductDetailsFlowScreen(launcher)
        router.navigateTo(screen)
    }

    internal fun navigateToAuthFlow() {
        val screen = AuthScreens.AuthFlowScreen(
            AuthFlowFragment.Args(
                source = Source.FrequentlyProducts,
            )
        )
        router.navigateTo(screen)
    }

    internal fun onCategorySelect(category: CategoryType) = viewModelScope.launch {

        // Selecting the tab that is already selected returns early, so the tab is not reloaded.
        if (selectedCategory.value == category) return@launch

        selectedCategory.value = category
        loadProducts()
    }

    /**
     * The reset happens when the use case reports a pending refresh or when isInitialLoad is true.
     * For example, switching back to favorites with no refresh pending leaves itemCount and the
     * paginator unchanged before loadNextItems runs.
     */
    private fun setInitialParams(isInitialLoad: Boolean) = viewModelScope.launch {
        val isNeedRefresh = isFavoritesRefreshingUseCase()

        if (isNeedRefresh || isInitialLoad) {
            // itemCount is cleared together with the paginator reset, so the count starts from
            // zero when the first page is loaded again.
            favoritePaginationDelegate.itemCount = 0
            favoritePaginationDelegate.paginator.reset()
        }
    }

    /**
     * When the remote flag is off, this does nothing and no dialog is shown.
     */
    internal fun showManualInput(action: FavoritesAction.ManualInputEvent) {
        val isManualInputEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)
        if (isManualInputEnabled) {
            val screen = ProductScreens.ProductManualInputDialogScreen(
                ProductManualInputDialogArgs(
                    action.productId,
                    action.source
                )
            )
            router.showDialog(screen)
        }
    }

    /**
     * Each action runs in its own coroutine, and the returned Job lets callers wait for it or
     * cancel it.
     */
    fun dispatch(action: FavoritesAction) =
        viewModelScope.launch(block = FavoritesViewModelDispatchClosure(action, this))

    /**
     * Reloads whichever tab is selected. Favorites are reset because isInitialLoad is true, and
     * the frequent tab refetches because its state was just set back to Initial.
     */
    fun onLogin() = viewModelScope.launch {
        _frequentProductsFlow.value = TabState.Initial
        loadProducts(isInitialLoad = true)
    }

    fun onLogout() = viewModelScope.launch {
        _frequentProductsFlow.value = TabState.Initial
        // The frequent tab reloads now only if it is visible. Otherwise the Initial state makes the
        // next selection of that tab fetch again.
        if (selectedCategory.value == CategoryType.FrequentlyPurchased)
            loadProducts()
    }
}
