/*
 * Backs a screen that lists the products of one catalog category, which can be a regular, discount
 * or private-label category chosen by `args.type`. All screen data lives in one `MutableStateFlow`
 * of `CategoryProductState`. The category loaders fill it with the category and its subcategories,
 * then start a sort-type load. Selection, sort and filter changes write to that state and also
 * push fetch parameters through `setCategoryProductsFetchParamsUseCase`. The paged product flow is
 * combined with the basket and favorites and handed to the state. Filter and sort pickers return
 * their picks through router result listeners, which feed them back in via `dispatch`.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.catalog.data.toSecondLevelCategory
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.source
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.usecase.CleanCategoryCacheUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetZenleriaSelectCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCatalogSortTypesUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryProductsFlowUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetDiscountCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetSecondLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetThirdLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.ResetTempFilterValuesUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SelectFiltersUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SelectSortTypeUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SetCategoryProductsFetchParamsUseCase
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterCategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.screens.CatalogScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment

import unnamed.Content
import unnamed.Error
import unnamed.Loading
import unnamed.Router
import unnamed.toLoadState
import unnamed.toResult

/**
 * Every `ProductListController` member that this class does not override is forwarded to
 * `productListDelegate`.
 */
class CategoryProductsViewModel(
    private val productListDelegate: ProductListDelegate,
    private val router: Router,
    private val args: CategoryProductsFragment.Args,
    private val getSecondLevelCategory: GetSecondLevelCategoryUseCase,
    private val getThirdLevelCategory: GetThirdLevelCategoryUseCase,
    private val getSortTypes: GetCatalogSortTypesUseCase,
    private val selectSortType: SelectSortTypeUseCase,
    private val selectFiltersUseCase: SelectFiltersUseCase,
    private val cleanCategoryCacheUseCase: CleanCategoryCacheUseCase,
    private val setCategoryProductsFetchParamsUseCase: SetCategoryProductsFetchParamsUseCase,
    private val getDiscountCategoryUseCase: GetDiscountCategoryUseCase,
    private val getZenleriaSelectCategoryUseCase: GetZenleriaSelectCategoryUseCase,
    private val resetTempFilterValuesUseCase: ResetTempFilterValuesUseCase,
    private val getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    private val getCategoryProductsFlowUseCase: GetCategoryProductsFlowUseCase,
    private val getBasketFlowUseCase: GetBasketFlowUseCase
) : ViewModel(), ProductListController by productListDelegate {

    /**
     * Falls back to `ProductSource.Category` when the category type supplies no product source.
     */
    val productSource: ProductSource
        get() = args.type.productSource ?: ProductSource.Category

    /**
     * Created with no replay and no buffer, so `emit` suspends until every current subscriber has
     * taken the value, and a value emitted with no subscriber is lost. It is passed into the state
     * so the UI can collect it from there.
     */
    internal val categoryChangeSingleEvent = MutableSharedFlow<Unit>()

    /**
     * Same no-replay rules: an action emitted while nothing collects `uiAction` is dropped.
     */
    private val _uiAction = MutableSharedFlow<CategoryUiAction>()
    val uiAction: SharedFlow<CategoryUiAction> = _uiAction.asSharedFlow()

    /**
     * The state starts with the selection equal to the id the screen was opened with.
     */
    internal val _state = MutableStateFlow(
        CategoryProductState(
            categoryChangeSingleEvent = categoryChangeSingleEvent,
            selectedCategoryId = args.categoryId
        )
    )
    val state: StateFlow<CategoryProductState> = _state.asStateFlow()
    /**
     * The category id is read once, at construction, so it is always `args.categoryId`. Later
     * selections reach products only through `setCategoryProductsFetchParamsUseCase`. `cachedIn`
     * keeps loaded pages for as long as `viewModelScope` lives, so a new collector does not reload
     * them.
     */
    private val _productsFlow = getCategoryProductsFlowUseCase.invoke(_state.value.selectedCategoryId).cachedIn(viewModelScope)
    private val basketFlow = getBasketFlowUseCase.invoke()
    private val favoritesFlow = getFavoritesFlowUseCase.invoke()
    /**
     * `combine` emits only after all three flows have produced a value, then again whenever any
     * one changes. It is cold and nothing here collects it; it reaches the UI through
     * `setInitialParams`.
     */
    private val productsFlow =
        combine(
            _productsFlow,
            basketFlow,
            favoritesFlow,
            CategoryProductsViewModelProductsFlowClosure()
        )

    /**
     * Every event runs in its own coroutine, and the returned `Job` lets a caller wait for or
     * cancel that one event.
     */
    fun dispatch(action: CategoryProductsEvent): Job =
        viewModelScope.launch(block = CategoryProductsViewModelDispatchClosure(action, this))

    /**
     * `viewModelScope` runs on `Dispatchers.Main.immediate`, so the first dispatch runs up to its
     * first suspension before the second dispatch starts.
     */
    init {
        dispatch(CategoryProductsEvent.SetInitialParams)
        dispatch(CategoryProductsEvent.LoadCategory)
    }

    /**
     * Starts a separate subscription flow rather than pushing onto this stack, tagging the
     * catalogue as its source.
     */
    internal fun navigateToSubscriptionFlow() =
        router
            .startFlow(
                SubscriptionScreens.SubscriptionFlowScreen(
                    SubscriptionFlowFragment.Args(Source.Catalogue)
                )
            )

    /**
     * The article inherits the source of this category type and carries no product referrer.
     */
    internal fun navigateToArticleScreen(articleId: String) =
        router
            .push(
                ProfileMenuScreens.ArticleScreen(
                    ArticleWebFragment.Args(
                        articleId = articleId,
                        source = args.type.source,
                        referrer = ProductReferrer.None
                    )
                )
            )

    internal fun navigateToCategory(args: CategoryProductsFragment.Args) =
        router.push(CatalogScreens.CategoryProductsScreen(args))

    internal fun navigateToCollection(args: CollectionFragment.Args) =
        router.push(Screens.CollectionScreen(args))

    /**
     * Product details open as their own flow, unlike categories and collections, which are pushed.
     */
    internal fun navigateToProductDetails(launcher: ProductDetailsFragment.Args) =
        router.startFlow(ProductScreens.ProductDetailsFlowScreen(launcher))

    internal fun navigateToFilters() {
        // Does nothing until the category is loaded as `Content` holding a `SecondLevelCategory`.
        val category = (state.value.category as? Content)?.data as? Category.RootCategory.SecondLevelCategory ?: return
        // Looks the selection up in the state's subcategories, treating anything other than a
        // loaded list as empty.
        val subCategory = (state.value.subCategories.toResult().getOrDefault(emptyList<Category>()) as List<Category>)
            .firstOrNull { it.id == state.value.selectedCategoryId }
        // Searches the loaded category's own subcategory list, which is separate from the state
        // list above.
        val contentRow = category.subCategories.find { it.id == state.value.selectedCategoryId }

        // The category's own fields are used only when its id is listed among its own
        // subcategories and is the current selection. For example, category "10" listing "10" with
        // "10" selected takes this branch; a missing match makes `contentRow` null and goes to the
        // else branch.
        val args = if (category.id == contentRow?.id) {
            FilterCategoryProductsFragment.Args(
                categoryId = category.id,
                categoryLevel = category.level.toString(),
                categoryName = category.name.text,
                categoryType = this.args.type
            )
        } else {
            // Category id "225443" is sent to the filters as "all"
            FilterCategoryProductsFragment.Args(
                categoryId = when {
                    // The "225443" id is never passed to the filters as itself: it becomes "all",
                    // and so do its level for DISCOUNT and ZENLERIA_SELECT.
                    subCategory?.id == "225443" -> "all"
                    // A matched subcategory with a null id falls back to the parent category's id.
                    subCategory != null -> subCategory.id ?: category.id
                    else -> category.id
                },
                categoryLevel = when (this.args.type) {
                    // With no matched subcategory, `null.toString()` yields the text "null" as the
                    // level.
                    CategoryType.DISCOUNT -> {
                        if (subCategory?.id == "225443") "all" else subCategory?.level.toString()
                    }

                    // The "3" fallback applies only to a blank level text; a missing subcategory
                    // gives "null", which is not blank.
                    CategoryType.REGULAR -> subCategory?.level.toString()
                        .ifBlank { "3" }

                    CategoryType.ZENLERIA_SELECT -> {
                        // Any ZENLERIA_SELECT subcategory other than "225443" is sent as level "2",
                        // whatever its own level is.
                        if (subCategory?.id == "225443") "all" else "2"
                    }
                },
                categoryName = (subCategory?.name as? CategoryNameText)?.text.orEmpty()
                    .ifBlank { "all" },
                categoryType = this.args.type
            )
        }

        // The listener is registered before the push so the filter screen's result has somewhere
        // to go. Results that are not a `List` are ignored, and the elements are assumed to be
        // `Filter` without a check.
        router.setResultListener("resultKeyFilter") { result ->
            if (result is List<*>) {
                @Suppress("UNCHECKED_CAST")
                dispatch(CategoryProductsEvent.OnFiltersApplied(result as List<Filter>))
            }
        }
        router.push(CatalogScreens.CategoryFiltersScreen(args))
    }

    /**
     * Opens the picker only when sort types are loaded and non-empty; otherwise nothing happens
     * and no listener is registered.
     */
    internal fun navigateToSortType() {
        val mode = SortTypesSheet.Mode.Catalog(args.categoryId)
        // Anything other than `Content`, or `Content` holding null, turns into an empty list.
        val sortTypes = ((state.value.sortTypes as? Content)?.data as List<*>?).orEmpty()
        if (sortTypes.isNotEmpty()) {
            router.setResultListener("resultKeySortType") { result ->
                if (result is SortType) {
                    // The sort is logged before it is dispatched, using the selection as it stands
                    // at that moment.
                    logSortEvent(result)
                    dispatch(CategoryProductsEvent.OnSortTypeSelect(result))
                }
            }
            router.push(CatalogScreens.SortTypePickerScreen(SortTypesSheet.Args(mode, this.args.type)))
        }
    }

    /**
     * The fetch runs inside `update`'s lambda, and `update` re-runs that lambda if the state
     * changed in between, so one load can call `getSortTypes` more than once. Every call reads the
     * selection current at that time.
     */
    private fun loadSortTypes() = viewModelScope.launch {
        _state.update {
            it.copy(sortTypes = getSortTypes.invoke(_state.value.selectedCategoryId, args.type).toLoadState())
        }
    }

    /**
     * The id is first tried as a second-level category, with third-level lookup as the fallback.
     */
    private fun loadRegularCategoryProducts() = viewModelScope.launch {
        getSecondLevelCategory
            .invoke(_state.value.selectedCategoryId)
            .onSuccess { category ->
                _state.update {
                    it.copy(
                        category = Content(category),
                        subCategories = Content(category.subCategories)
                    )
                }
                // Started only after the category is stored, so sort types match the selection
                // that was just settled.
                loadSortTypes()
            }
            .onFailure {
                // The selected id may be a third level category: show its parent instead
                getThirdLevelCategory
                    .invoke(_state.value.selectedCategoryId)
                    .onSuccess { thirdLevelCategory ->
                        getSecondLevelCategory
                            .invoke(thirdLevelCategory.parentId)
                            .onSuccess { category ->
                                _state.update {
                                    // The parent is shown as the category while the third-level id
                                    // stays selected. For example, "5" with parent "2" shows "2"
                                    // with "5" selected.
                                    it.copy(category = Content(category),
                                        selectedCategoryId = thirdLevelCategory.id,
                                        subCategories = Content(category.subCategories)
                                    )
                                }
                                loadSortTypes()
                            }
                            .onFailure { error ->
                                _state.update {
                                    // Category and subcategories both become errors and sort types
                                    // are left unchanged, because they load only on success.
                                    it.copy(
                                        category = Error(Exception(error)),
                                        subCategories = Error(Exception(error))
                                    )
                                }
                            }
                    }
                    .onFailure { error ->
                        _state.update {
                            // Reached when the id is neither a second- nor a third-level category.
                            it.copy(
                                category = Error(Exception(error)),
                                subCategories = Error(Exception(error))
                            )
                        }
                    }
            }
    }

    /**
     * Subcategories come from the discount category's catalogs rather than from a second-level
     * lookup.
     */
    private fun loadDiscountCategoryProducts() = viewModelScope.launch {
        getDiscountCategoryUseCase.invoke().onSuccess { discountCategory ->
            _state.update { it ->
                it.copy(
                    category = Content(discountCategory.toSecondLevelCategory()),
                    subCategories = Content(discountCategory.catalogs)
                )
            }
            // Sort types load only after the discount category is stored.
            loadSortTypes()
        }.onFailure { error ->
            _state.update {
                it.copy(
                    category = Error(Exception(error)),
                    subCategories = Error(Exception(error))
                )
            }
        }
    }

    /**
     * Same shape as the discount loader: subcategories come from the loaded category's catalogs.
     */
    private fun loadZenleriaSelectCategoryProducts() = viewModelScope.launch {
        getZenleriaSelectCategoryUseCase.invoke("")
            .onSuccess { zenleriaSelectCategory ->
                _state.update {
                    it.copy(
                        category = Content(zenleriaSelectCategory.toSecondLevelCategory()),
                        subCategories = Content(zenleriaSelectCategory.catalogs)
                    )
                }
                loadSortTypes()
            }
            .onFailure { error ->
                _state.update {
                    it.copy(
                        category = Error(Exception(error)),
                        subCategories = Error(Exception(error))
                    )
                }
            }
    }

    /**
     * Only `category` becomes `Loading`; the subcategories keep their old value until a loader
     * finishes.
     */
    internal fun loadCategory() = viewModelScope.launch {
        _state.update { it.copy(category = Loading) }
        when (args.type) {
            CategoryType.DISCOUNT -> loadDiscountCategoryProducts()
            CategoryType.REGULAR -> loadRegularCategoryProducts()
            CategoryType.ZENLERIA_SELECT -> loadZenleriaSelectCategoryProducts()
        }
    }

    /**
     * `loadCategory` starts its own coroutine and is not awaited. The selection is then reset to
     * the id the screen was opened with.
     */
    internal fun reload() = viewModelScope.launch {
        loadCategory()
        _state.update { it.copy(selectedCategoryId = args.categoryId) }
    }

    /**
     * The view is logged even when the same category is picked again. Only a real change clears
     * filters, resets temporary filter values and pushes new fetch parameters, keeping the current
     * sort and sending no filters.
     */
    internal fun selectCategory(category: Category, place: ECommerceEvent.ViewCategory.Place) = viewModelScope.launch {
        logCategoryViewEvent(category, place)
        if (_state.value.selectedCategoryId == category.id) return@launch
        _state.update {
            it.copy(
                selectedCategoryId = category.id,
                selectedFilters = emptyList()
            )
        }
        resetTempFilterValuesUseCase.invoke()
        setCategoryProductsFetchParamsUseCase(
            categoryId = _state.value.selectedCategoryId,
            sortType = _state.value.selectedSortType,
            filters = null,
            categoryType = args.type
        )
    }

    /**
     * `selectSortType.invoke` resolves to the use-case property, not to this function.
     */
    internal fun selectSortType(type: SortType) = viewModelScope.launch {
        selectSortType.invoke(type)
        // The current filters are kept, so a sort change does not drop them.
        setCategoryProductsFetchParamsUseCase(
            categoryId = _state.value.selectedCategoryId,
            sortType = type,
            filters = _state.value.selectedFilters,
            categoryType = args.type
        )
        _state.update {
            it.copy(selectedSortType = type)
        }
        // Among the methods shown here, only this one emits the change event, and it suspends
        // until collectors receive it. Sort types are reloaded afterwards.
        categoryChangeSingleEvent.emit(Unit)
        loadSortTypes()
    }

    /**
     * Stores the filters, pushes fetch parameters with the current selection and sort, and then
     * records the filters in the state. Unlike a sort change, it emits no change event.
     */
    internal fun applyFilters(filterList: List<Filter>) = viewModelScope.launch {
        selectFiltersUseCase.invoke(filterList)
        setCategoryProductsFetchParamsUseCase.invoke(
            categoryId = _state.value.selectedCategoryId,
            sortType = _state.value.selectedSortType,
            filters = filterList,
            categoryType = args.type
        )
        _state.update { it.copy(selectedFilters = filterList) }
    }

    internal fun navigateToSubCategoryDialog() = viewModelScope.launch {
        _uiAction.emit(CategoryUiAction.NavigateToSubCategoryBottomSheet)
    }

    internal fun removeFromBasket(removeProductAction: CategoryProductsEvent.RemoveProduct) = viewModelScope.launch {
        // Picks the selected subcategory, else the loaded category, else null, as the category
        // context for the removal.
        val category = ((_state.value.subCategories as? Content)?.data as List<Category>?)
            ?.firstOrNull { it.id == _state.value.selectedCategoryId }
            ?: ((_state.value.category as? Content)?.data as Category?)
        val product = removeProductAction.product
        val source = removeProductAction.source
        val recommendationType = removeProductAction.recommendationType
        executeRemoveFromBasket(product, source, category, recommendationType)
    }

    internal fun showManualInput(action: CategoryProductsEvent.ManualInputClick) {
        // Does nothing when the remote flag is off.
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
            router.push(
                ProductScreens.ProductManualInputDialogScreen(
                    args = ProductManualInputDialogArgs(
                        productId = action.product.id,
                        source = productSource
                    )
                )
            )
        }
    }

    /**
     * Fetch parameters start with no sort and no filters. Products become visible to the UI only
     * once the combined flow is put into the state here.
     */
    internal fun setInitialParams() {
        setCategoryProductsFetchParamsUseCase.invoke(
            categoryId = args.categoryId,
            sortType = null,
            filters = null,
            categoryType = args.type
        )
        _state.update {
            it.copy(productsFlow = productsFlow)
        }
    }

    /**
     * Clears the cache in a coroutine.
     */
    internal fun clearCache() {
        viewModelScope.launch { cleanCategoryCacheUseCase.invoke() }
    }

    /**
     * Calls the use case directly, because `viewModelScope` is cancelled when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cleanCategoryCacheUseCase.invoke()
    }

    private fun logCategoryViewEvent(category: Category, place: ECommerceEvent.ViewCategory.Place) {
        // Each category type has its own view event, built from the referrer, category and place.
        val event = when (args.type) {
            // This `when` has no else branch while its value is stored, so it covers every
            // `CategoryType`.
            CategoryType.REGULAR -> ECommerceEvent.ViewCategory(null, category, place)
            CategoryType.DISCOUNT -> ECommerceEvent.ViewDiscountCategory(null, category, place)
            CategoryType.ZENLERIA_SELECT -> ECommerceEvent.ViewPrivateLabelCategory(null, category, place)
        }
        // The id-only event is always logged first, followed by the type-specific one.
        ECommerceKit.log(ECommerceEvent.ProductCategoryViewed(category.id))
        ECommerceKit.log(event as AnalyticsEvent)
    }

    private fun logSortEvent(sort: SortType) {
        val categories = state.value.subCategories
            .toResult().getOrDefault(emptyList<Category>()) as List<Category>
        // Popular stands for "no sort". A price sort maps by direction, -1 to descending and 1 to
        // ascending, and any other value logs nothing. A name sort maps to alphabetical, and any
        // other slug logs nothing.
        val sortVariance = when (sort) {
            is SortType.NoSort -> {
                ECommerceEvent.Sort.SortVariance.Popular
            }

            is SortType.SortBy -> {
                when (sort.slug) {
                    SortType.SortSlug.PRICE ->
                        when (sort.value) {
                            -1 -> ECommerceEvent.Sort.SortVariance.SortPriceDesc
                            1 -> ECommerceEvent.Sort.SortVariance.SortPriceAsc
                            else -> return
                        }

                    SortType.SortSlug.NAME -> {
                        ECommerceEvent.Sort.SortVariance.SortAbc
                    }

                    else -> return
                }
            }
        }
        // Nothing is logged when the selection is not among the loaded subcategories, for example
        // before they load.
        val category = categories.find { it.id == state.value.selectedCategoryId } ?: return
        val eventSource = when (args.type) {
            CategoryType.REGULAR -> Source.Catalogue
            // DISCOUNT and ZENLERIA_SELECT share one source in sort events.
            CategoryType.DISCOUNT,
            CategoryType.ZENLERIA_SELECT -> Source.DiscountCategory
        }

        ECommerceKit.log(ECommerceEvent.Sort(eventSource, category, sortVariance))
    }

    internal fun onExpandClick(category: Category) {
        // Only logs the event; any expanding is done elsewhere.
        ECommerceKit.log(ECommerceEvent.ExpandCategories(args.type.source, category))
    }

    internal fun onExitClick() {
        // Logs before leaving the screen.
        ECommerceKit.log(ECommerceEvent.ViewCatalogueSearch(Source.Catalogue, null))
        router.pop()
    }
}
