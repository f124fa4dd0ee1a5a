/*
 * Holds the catalog screen's load state in a StateFlow and one-off UI events in a SharedFlow, and
 * starts loading the catalog as soon as it is created. User actions, either through dispatch or
 * the click handlers, end up in navigateToSubcategory. That method picks the category id and
 * screen type, logs analytics, and then navigates through the router. processCategory turns a bare
 * category id into either a scroll to a root category already in the list or a navigation to a
 * second- or third-level category fetched by id.
 */
package kz.zenleria.arbuzkz.catalog.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCatalogUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetSecondLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetThirdLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.screens.CatalogScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import unnamed.Router
import unnamed.TabState
import unnamed.toTabState

class CatalogViewModel(
    private val router: Router,
    private val getCatalogUseCase: GetCatalogUseCase,
    private val getSecondLevelCategoryUseCase: GetSecondLevelCategoryUseCase,
    private val getThirdLevelCategoryUseCase: GetThirdLevelCategoryUseCase,
) : ViewModel() {

    private val _catalog = MutableStateFlow<TabState>(TabState.Initial)

    val catalog: StateFlow<TabState> = _catalog.asStateFlow()

    /**
     * With default settings this flow has no replay or buffer, so an event emitted while nothing
     * is collecting is dropped.
     */
    private val _event = MutableSharedFlow<Event>()

    val event: SharedFlow<Event> = _event.asSharedFlow()

    init {
        loadCatalog()
    }

    /**
     * Reuses the list already held in a Success state without a new request. Otherwise it
     * publishes Loading, then the mapped result, and returns an empty list when the load fails.
     */
    private suspend fun getCatalogList(catalogFlowValue: TabState): List<Category.RootCategory> {
        if (catalogFlowValue is TabState.Success) {
            // The unchecked cast relies on Success data from the catalog use case being a list of
            // root categories.
            @Suppress("UNCHECKED_CAST")
            return catalogFlowValue.data as List<Category.RootCategory>
        }

        _catalog.value = TabState.Loading

        val result = getCatalogUseCase.invoke()

        _catalog.value = result.toTabState()

        return result.getOrNull().orEmpty()
    }

    private fun logCategoryViewEvent(
        isPromotional: Boolean?,
        referrer: ProductReferrer?,
        category: Category
    ) {
        // An explicit isPromotional from the caller overrides the category's own flag, and null
        // falls back to the flag. For example, false on a promotional category logs ViewCategory
        // or ViewPrivateLabelCategory instead of ViewDiscountCategory.
        val isDiscountCategory = isPromotional ?: category.isPromotionalCategory
        // For a discount view, the logged category is a copy; the original is left unchanged.
        val finalCategory = if (isDiscountCategory) category.clone() else category

        // Discount wins over private label when a category is both.
        val event =
            if (isDiscountCategory) ECommerceEvent.ViewDiscountCategory::class
            else if (category.isZenleriaSelectCategory) ECommerceEvent.ViewPrivateLabelCategory::class
            else ECommerceEvent.ViewCategory::class

        // Every call logs ProductCategoryViewed by id before the specific view event.
        ECommerceKit.log(ECommerceEvent.ProductCategoryViewed(category.id))

        // The chosen view event is built reflectively through its first constructor
        event.constructors
            .first()
            .call(referrer, finalCategory, ECommerceEvent.ViewCategory.Place.CloudTags)
            .also { ECommerceKit.log(it) }
    }

    private fun navigateToFilters() {
        router.navigateTo(CatalogScreens.SearchFiltersScreen())
    }

    internal fun navigateToSubcategory(
        category: Category,
        source: Source?,
        referrer: ProductReferrer?,
        isPromotional: Boolean?,
    ) {
        // Second-level categories under this root are shown as discount categories
        val isSpecial = (category is Category.RootCategory.SecondLevelCategory &&
                category.parentId == "225443")

        // All select categories open under the shared constant id rather than their own.
        val categoryId =
            if (category.isZenleriaSelectCategory) Category.ZENLERIA_SELECT_CATEGORY_ID else category.id

        // Branch order matters: a category that is both promotional and select gets DISCOUNT but
        // still the shared select id. This type ignores the isPromotional argument; only the
        // logged event honours it.
        val type = when {
            category.isPromotionalCategory || isSpecial -> CategoryType.DISCOUNT
            category.isZenleriaSelectCategory -> CategoryType.ZENLERIA_SELECT
            else -> CategoryType.REGULAR
        }

        logCategoryViewEvent(
            isPromotional = isPromotional,
            referrer = referrer,
            category = category
        )

        router.navigateTo(CatalogScreens.CategoryProductsScreen(CategoryProductsFragment.Args(categoryId, type)))
    }

    fun dispatch(action: CatalogAction) {
        when (action) {
            is CatalogAction.NavigateToFilters -> navigateToFilters()
            is CatalogAction.NavigateToCategory -> {
                // Dispatched category actions never carry a referrer.
                navigateToSubcategory(
                    category = action.category,
                    source = action.source,
                    referrer = null,
                    isPromotional = action.isPromotional
                )
            }
        }
    }

    /**
     * Unlike getCatalogList, this always reloads, even when a Success state is already held.
     */
    fun loadCatalog(
        forceUpdate: Boolean = false,
    ) {
        viewModelScope.launch {
            _catalog.value = TabState.Loading

            val result = getCatalogUseCase.invoke(forceUpdate = forceUpdate)

            _catalog.value = result.toTabState()
        }
    }

    fun navigateProductDetails(launcher: ProductDetailsFragment.Args) {
        router.navigateTo(ProductScreens.ProductDetailsFlowScreen(launcher))
    }

    fun onBackPressed() = viewModelScope.launch {
        _event.emit(Event.OnBackPressed)
    }

    fun onCategoryClick(category: Category.RootCategory) = viewModelScope.launch {
        navigateToSubcategory(category, null, null, null)
    }

    /**
     * Emits Idle as a distinct event after another event.
     */
    fun onEventHandled() = viewModelScope.launch {
        _event.emit(Event.Idle)
    }

    fun onRetryClick() {
        loadCatalog()
    }

    fun processCategory(
        categoryId: String,
        source: Source?,
        referrer: ProductReferrer?
    ) = viewModelScope.launch {
        // Loads the root list only if it is not already held in a Success state.
        val list = getCatalogList(catalogFlowValue = _catalog.value)
        if (list.any { category -> category.id == categoryId }) {
            ECommerceKit.log(ECommerceEvent.ViewCatalogueSearch(source, referrer))

            val category = list.firstOrNull { it.id == categoryId } ?: return@launch
            val isDiscountCategory = category.isPromotionalCategory

            // A promotional root category opens its product screen, while any other root category
            // is scrolled to in place.
            if (isDiscountCategory) {
                navigateToSubcategory(category, source, referrer, null)

                return@launch
            }

            // The position in the loaded list is the scroll index. For example, a match at the
            // third root category emits ScrollToCategory(2).
            val selectedId = list.indexOf(category)

            _event.emit(Event.ScrollToCategory(selectedId))

            return@launch
        }

        // The third-level lookup runs only when the second-level lookup fails. If both fail,
        // nothing happens.
        val result = getSecondLevelCategoryUseCase.invoke(categoryId)
            .run {
                if (isFailure) getThirdLevelCategoryUseCase(categoryId) else this
            }

        if (result.isSuccess) {
            navigateToSubcategory(
                category = result.getOrThrow(),
                source = source,
                referrer = referrer,
                isPromotional = null
            )
        }
    }

    fun showManualInput(productId: String, source: ProductSource) {
        // When the remote flag is off, the call has no effect.
        val shouldInputManual = RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)

        if (shouldInputManual) {
            router.navigateTo(
                ProductScreens.ProductManualInputDialogScreen(
                    args = ProductManualInputDialogArgs(
                        productId = productId,
                        source = source
                    )
                )
            )
        }
    }

    /**
     * Events are delivered through the event flow, and Idle is emitted through onEventHandled.
     */
    sealed interface Event {

        class ScrollToCategory(val index: Int) : Event

        object OnBackPressed : Event

        data object Idle : Event
    }
}
