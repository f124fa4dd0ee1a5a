/*
 * Backs a filter screen for a category's product list. It loads the category's filters, lets the
 * user toggle bool and check filters or enter a price range, and keeps a live count of matching
 * products. Views send FilterAction values to dispatch. Each edit rewrites _filters and then calls
 * loadCount, which requests a count for the active filters and replaces the list with the filters
 * returned alongside it. Applying collects the active filters, logs an analytics event when there
 * are any, passes them back through the router under "resultKeyFilter" and closes the screen.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.source
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.replaceByName
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryProductFiltersUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetProductCountUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.ResetTempFilterValuesUseCase
import kz.zenleria.arbuzkz.screens.CatalogScreens
import unnamed.Router
import unnamed.ViewAction

class FilterCategoryProductsViewModel(
    private val args: FilterCategoryProductsFragment.Args,
    private val router: Router,
    private val getCategoryDataUseCase: GetProductCountUseCase,
    private val getFiltersUseCase: GetCategoryProductFiltersUseCase,
    private val resetTempFilterValuesUseCase: ResetTempFilterValuesUseCase
) : ViewModel() {

    /**
     * Set true by resetFilters. A price input clears it, and so does the end of every count load,
     * so it marks a reset whose count has not yet arrived.
     */
    private val _isReset = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    private val _filters: MutableStateFlow<List<Filter>> = MutableStateFlow(emptyList())
    private val _productCount = MutableStateFlow(0)

    /**
     * Keeps the latest count request so that a new edit can cancel it, and only the newest request
     * writes the count and filters.
     */
    private var productCountJob: Job? = null

    val filters: StateFlow<List<Filter>>
        get() = _filters.asStateFlow()
    val productCount: StateFlow<Int>
        get() = _productCount.asStateFlow()
    val isLoading: StateFlow<Boolean>
        get() = _isLoading.asStateFlow()
    val isReset: StateFlow<Boolean>
        get() = _isReset.asStateFlow()

    init {
        loadFilters()
    }

    /**
     * Single entry point for view events. OnApplyFiltersClicked ends up dispatching
     * OnFiltersApplied back into this method.
     */
    fun dispatch(action: ViewAction) {
        when (action) {
            is FilterAction.SelectBoolFilter -> selectBoolFilter(action.value)
            is FilterAction.SelectCheckFilterValues -> selectCheckFilterValues(action.filter)
            is FilterAction.SelectCheckFilter -> selectCheckFilter(action.filter, action.value)
            is FilterAction.InputPrice -> selectPriceFilter(action.filter, action.minPrice, action.maxPrice)
            is FilterAction.OnAllClicked -> navigateToCheckFilterList(action.filterName)
            is FilterAction.OnResetClicked -> resetFilters()
            is FilterAction.OnCloseClicked -> router.exit()
            is FilterAction.OnApplyFiltersClicked -> applyFilters()
            is FilterAction.OnFiltersApplied -> handleOnFiltersApplied(action.filters)
        }
    }

    /**
     * Flips selected taken from the passed filter rather than from the stored copy, swaps the
     * result into the list by name and refreshes the count.
     */
    private fun selectBoolFilter(filter: Filter.BoolFilter) {
        _filters.update {
            it.replaceByName(
                filter.copy(selected = !filter.selected)
            )
        }
        loadCount()
    }

    /**
     * Stores the filter with its values reordered by the comparator closure, keeping each value's
     * selection as passed in.
     */
    private fun selectCheckFilterValues(filter: Filter.CheckFilter) {
        val newFilter = filter.copy(
            values = filter.values.sortedWith(FilterCategoryProductsViewModelSelectCheckFilterValuesInlinedSortedByClosure())
        )
        _filters.update { it.replaceByName(newFilter) }
        loadCount()
    }

    /**
     * Toggles only the values whose name equals the tapped one, reorders them with the comparator
     * closure and then refreshes the count.
     */
    private fun selectCheckFilter(filter: Filter.CheckFilter, filterValue: Filter.CheckFilter.Value) {
        val newValues = filter.values.map { checkValue ->
            if (checkValue.name == filterValue.name) {
                checkValue.copy(selected = !checkValue.selected)
            } else {
                checkValue
            }
        }
        _filters.update {
            it.replaceByName(
                filter.copy(values = newValues.sortedWith(FilterCategoryProductsViewModelSelectCheckFilterLambdaInlinedSortedByClosure2x1()))
            )
        }
        loadCount()
    }

    /**
     * The flag is cleared before any check, so even input that is then ignored ends the reset
     * state.
     */
    private fun selectPriceFilter(filter: Filter.RangeFilter, minPrice: String, maxPrice: String) {
        _isReset.value = false
        // If either field is empty, or either is non-numeric, the filter stays unchanged and no
        // count is loaded.
        if (minPrice.isEmpty() || maxPrice.isEmpty()) return

        // Bounds come from the stored filter, not the passed one. A missing name, or a non-range
        // filter with that name, aborts.
        val existingFilter = _filters.value.firstOrNull { it.name == filter.name } as? Filter.RangeFilter
            ?: return

        val minValue = minPrice.toIntOrNull() ?: return
        val maxValue = maxPrice.toIntOrNull() ?: return

        // Keep the entered prices within the filter's allowed range
        val controlledMinPrice = if (minValue < existingFilter.values.min) {
            existingFilter.values.min
        } else {
            minValue
        }

        // Example: with bounds 100..5000, input 50 and 7000 becomes from 100, to 5000, while 300
        // and 900 are kept as entered.
        val controlledMaxPrice = if (maxValue > existingFilter.values.max) {
            existingFilter.values.max
        } else {
            maxValue
        }

        _filters.update {
            it.replaceByName(
                existingFilter.copy(
                    values = existingFilter.values.copy(
                        from = controlledMinPrice,
                        to = controlledMaxPrice
                    )
                )
            )
        }
        loadCount()
    }

    /**
     * Runs once from init. On failure the filters stay empty and no count is requested.
     */
    private fun loadFilters() = viewModelScope.launch {
        val filtersResult = getFiltersUseCase.invoke(args.categoryId, args.categoryType)
        if (filtersResult.isSuccess) {
            _filters.value = filtersResult.getOrThrow()
            loadCount()
        }
    }

    private fun loadCount() {
        // Cancelling first stops an older, slower response from overwriting the count and filters
        // of a newer edit.
        productCountJob?.cancel()
        productCountJob = viewModelScope.launch {
            _isLoading.value = true

            // Only active filters are sent, so an empty list means no filtering.
            val filter = getActiveFilters()
            val itemCountResult = getCategoryDataUseCase.invoke(args.categoryId, filter)

            if (itemCountResult.isSuccess) {
                val result = itemCountResult.getOrThrow()
                _productCount.value = result.productCount
                // The returned filter list replaces local edits wholesale. Check values are
                // reordered with the comparator closure, as they are on user edits.
                _filters.value = result.filter.map { filter ->
                    if (filter is Filter.CheckFilter) {
                        filter.copy(
                            values = filter.values.sortedWith(FilterCategoryProductsViewModelLoadCountInvokeSuspendLambdaLambdaInlinedSortedByClosure1x8x6x1())
                        )
                    } else {
                        filter
                    }
                }
            }

            // Reached after both a successful and a failed result, so both flags are cleared
            // either way.
            _isLoading.value = false
            _isReset.value = false
        }
    }

    /**
     * Unselects every bool and check value and widens each range back to its full min..max, so
     * getActiveFilters then finds nothing. It then calls resetTempFilterValuesUseCase and reloads
     * the count.
     */
    private fun resetFilters() {
        _isReset.value = true
        _filters.update { currentFilters ->
            currentFilters.map { filter ->
                when (filter) {
                    is Filter.BoolFilter -> filter.copy(selected = false)
                    is Filter.CheckFilter -> filter.copy(values = filter.values.map { it.copy(selected = false) })
                    is Filter.RangeFilter -> filter.copy(
                        values = filter.values.copy(
                            from = filter.values.min,
                            to = filter.values.max
                        )
                    )
                }
            }
        }
        resetTempFilterValuesUseCase.invoke()
        loadCount()
    }

    /**
     * Active filters are read at the moment of the click. An empty selection skips analytics but
     * is still returned as an empty list.
     */
    private fun applyFilters() = viewModelScope.launch {
        val selectedFilters = getActiveFilters()

        if (selectedFilters.isNotEmpty()) {
            logFilterEvent(selectedFilters)
        }

        dispatch(FilterAction.OnFiltersApplied(selectedFilters))
    }

    private fun logFilterEvent(filters: List<Filter>) {
        ECommerceKit.log(
            event = ECommerceEvent.Filter(
                source = args.categoryType.source,
                categoryId = args.categoryId,
                categoryName = args.categoryName,
                categoryLevel = args.categoryLevel,
                params = getAnalyticsParams(filters)
            )
        )
    }

    /**
     * The result is set before exit so the previous screen can pick it up under this key.
     */
    private fun handleOnFiltersApplied(filters: List<Filter>) {
        router.setResult(filters, "resultKeyFilter")
        router.exit()
    }

    /**
     * Opens the full value list for the named check filter as a catalog-mode bottom sheet.
     */
    private fun navigateToCheckFilterList(filterName: String) {
        router.navigateTo(CatalogScreens.CheckFilterListScreen(
            args = CheckFilterListBottomSheet.Args(
                mode = CheckFilterListBottomSheet.Mode.Catalog(
                    name = filterName
                )
            )
        ))
    }

    /**
     * Each filter adds an entry keyed by its slug, and check filters may also add a "catalog"
     * entry.
     */
    private fun getAnalyticsParams(filters: List<Filter>): Bundle {
        return Bundle().apply {
            filters.forEach { filter ->
                when (filter) {
                    is Filter.BoolFilter -> putBoolFilter(filter)
                    is Filter.CheckFilter -> putCheckFilter(filter)
                    is Filter.RangeFilter -> putRangeFilter(filter)
                }
            }
        }
    }

    /**
     * A filter counts as active when a bool is on, any check value is selected, or a range differs
     * from its full bounds. With bounds 100..5000, from 100 and to 5000 is inactive, while from
     * 300 is active. distinctBy keeps the first filter of each name.
     */
    private fun getActiveFilters(): List<Filter> {
        return _filters.value.filter {
            when (it) {
                is Filter.BoolFilter -> it.selected
                is Filter.CheckFilter -> it.values.any { value -> value.selected }
                is Filter.RangeFilter -> it.values.min != it.values.from || it.values.max != it.values.to
            }
        }.distinctBy { it.name }
    }

    /**
     * The value is stored as the text "true" or "false".
     */
    private fun Bundle.putBoolFilter(filter: Filter.BoolFilter) {
        putString(filter.slug, filter.selected.toString())
    }

    /**
     * Selected values are split by whether they carry an id: names without an id go under the
     * slug, ids under "catalog". For example, "Apple" with a null id and "Pear" with id 7 give
     * slug -> "Apple" and "catalog" -> "7". Every check filter writes the same "catalog" key, so a
     * later filter's ids replace an earlier one's.
     */
    private fun Bundle.putCheckFilter(filter: Filter.CheckFilter) {
        val selectedFilters = filter.values.filter { it.selected }

        val filterValueSelected = selectedFilters
            .filter {
                it.id  == null }
            .joinToString(
                separator = ", ",
                transform = { it.name }
            )

        val catalogFilterValueSelected = selectedFilters
            .filter {
                it.id != null
            }
            .joinToString(
                separator = ", ",
                transform = { it.id.toString() }
            )

        // Written even when empty, which happens when every selected value has an id.
        putString(filter.slug, filterValueSelected)

        if (catalogFilterValueSelected.isNotEmpty()) {
            putString("catalog", catalogFilterValueSelected)
        }
    }

    /**
     * Records only whether the range differs from its bounds, not the chosen prices. Filters
     * coming from getActiveFilters always differ, so they record "true".
     */
    private fun Bundle.putRangeFilter(filter: Filter.RangeFilter) {
        val hasPriceChanged = filter.values.min != filter.values.from || filter.values.max != filter.values.to
        putString(filter.slug, hasPriceChanged.toString())
    }
}
