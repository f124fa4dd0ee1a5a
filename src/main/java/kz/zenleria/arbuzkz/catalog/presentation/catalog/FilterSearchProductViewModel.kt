/*
 * Backs a search filter screen. It keeps the filter list, the matching product count, and the
 * loading and reset flags in state flows that the UI reads, and every user action comes in through
 * dispatch. Each change to a filter rewrites the list in _filters and then calls loadCount, which
 * sends the whole list to the count use case and replaces the list with the reply. Only the latest
 * count request is kept, because starting one cancels the one before it. Applying sends the active
 * filters back through the router under a result key and leaves the screen.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.replaceByName
import kz.zenleria.arbuzkz.catalog.domain.usecase.ResetTempFilterValuesUseCase
import kz.zenleria.arbuzkz.catalog.presentation.filter.CheckFilterListBottomSheet
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterAction
import kz.zenleria.arbuzkz.screens.CatalogScreens
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchFilterDataUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchFiltersUseCase
import unnamed.OrderSuccessScope
import com.github.terrakok.cicerone.ResultListener
import unnamed.Router

class FilterSearchProductViewModel(
    private val router: Router,
    private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
    private val getSearchFilterDataUseCase: GetSearchFilterDataUseCase,
    private val resetTempFilterValuesUseCase: ResetTempFilterValuesUseCase,
) : ViewModel() {

    /**
     * Full list of filters shown on the screen, selected or not. It starts empty, is filled by
     * loadFilters, and is then rewritten by each count reply.
     */
    private val _filters = MutableStateFlow<List<Filter>>(listOf())
    val filters get() = _filters.asStateFlow()

    private val _productCount = MutableStateFlow<Int>(0)
    val productCount get() = _productCount.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading get() = _isLoading.asStateFlow()

    /**
     * Set by resetFilters. It is cleared at the end of the next count request that is not
     * cancelled, or at once by a price input.
     */
    private val _isReset = MutableStateFlow(false)
    val isReset get() = _isReset.asStateFlow()

    /**
     * Most recent count request, kept so the next loadCount can cancel it.
     */
    private var countJob: Job? = null

    /**
     * Both requests are launched without waiting for each other.
     */
    init {
        loadFilters()
        loadCount()
    }

    /**
     * Takes the active filters when the coroutine runs and passes them to dispatch as
     * OnFiltersApplied, which sends them back and exits.
     */
    private fun applyFilters() = viewModelScope.launch {
        val filter = getActiveFilters()
        dispatch(
            FilterAction.OnFiltersApplied(
                filters = filter
            )
        )
    }

    /**
     * Bool filters count when selected, and check filters count when any value is selected.
     * distinctBy keeps only the first filter of each name, so a duplicated name is sent once.
     */
    private fun getActiveFilters() = _filters.value
        .filter {
            when (it) {
                is Filter.BoolFilter -> it.selected
                is Filter.CheckFilter -> it.values.any { value -> value.selected }
                // a range filter is active once its bounds differ from the full range
                is Filter.RangeFilter -> it.values.min != it.values.from || it.values.max != it.values.to

            }
        }
        .distinctBy { it.name }

    /**
     * The result is sent under the key resultFilterSearch before the screen is left.
     */
    private fun handleOnFiltersApplied(filters: List<Filter>) {
        router.sendResult(
            filters,
            "resultFilterSearch"
        )
        router.exit()
    }

    /**
     * Sends the current full list rather than only the changed filter, so the count reflects every
     * filter at once.
     */
    private fun loadCount() = viewModelScope.launch {
        _isLoading.value = true
        getSearchFilterDataUseCase(
            filters = _filters.value
        ).onSuccess { productCountData ->
            ensureActive()
            _productCount.value = productCountData.productCount
            // The whole filter list is replaced with the server's reply; a newer request cancels
            // this one, so a local toggle made while it was in flight is not overwritten.
            _filters.value = productCountData.filter.map { filter ->
                when (filter) {
                    is Filter.CheckFilter -> {
                        // Sorting on !selected puts selected values first, because false sorts
                        // before true. The sort is stable, so values A, B*, C, D* become B*, D*,
                        // A, C.
                        filter.copy(values = filter.values.sortedBy { !it.selected })
                    }
                    else -> filter
                }
            }
        }
        // Runs whether or not the request succeeded, unless a newer request replaced this one, so
        // the loading flag clears and the reset flag drops after the latest count refresh.
        ensureActive()
        _isLoading.value = false
        _isReset.value = false
    }.also { job ->
        countJob?.cancel()
        countJob = job
    }


    /**
     * On failure nothing is written and the list keeps its current value.
     */
    private fun loadFilters() = viewModelScope.launch {
        getSearchFiltersUseCase().onSuccess {
            _filters.value = it
        }
    }

    /**
     * The listener is set before navigating so a result under checkFilterResult has a receiver,
     * and any result that is not a CheckFilter is dropped. The sheet is opened in search mode with
     * only the filter's name.
     */
    private fun navigateToCheckFilterList(filterName: String) {
        router.setResultListener(
            key = "checkFilterResult",
            listener = object : ResultListener {
                override fun onResult(it: Any) {
                    if (it is Filter.CheckFilter)
                        dispatch(
                            FilterAction.SelectCheckFilterValues(
                                filter = it
                            )
                        )
                }
            }
        )
        router.navigateTo(
            CatalogScreens.CheckFilterListScreen(
                args = CheckFilterListBottomSheet.Args(
                    mode = CheckFilterListBottomSheet.Mode.Search(
                        name = filterName
                    )
                )
            )
        )
    }

    /**
     * Clears every kind of filter. Bool and check selections are unset, and each range is widened
     * back to its min and max, which getActiveFilters then treats as inactive.
     */
    private fun resetFilters() {
        _isReset.value = true
        _filters.update { filters ->
            filters.map { filter ->
                when (filter) {
                    is Filter.BoolFilter -> {
                        filter.copy(selected = false)
                    }

                    is Filter.CheckFilter -> {
                        filter.copy(values = filter.values.map { value ->
                            value.copy(selected = false)
                        })

                    }

                    is Filter.RangeFilter -> {
                        filter.copy(
                            values = filter.values.copy(
                                from = filter.values.min,
                                to = filter.values.max
                            )
                        )
                    }

                }

            }
        }
        // Called after the local list is cleared and before the new count request starts.
        resetTempFilterValuesUseCase(
        )
        // The count request ends by clearing the reset flag set at the top of this method.
        loadCount()
    }

    /**
     * Toggles relative to the filter instance passed in, not the one held in state, and swaps the
     * result in by name.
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
     * Only values whose name matches are flipped. If two values share that name, both flip.
     */
    private fun selectCheckFilter(filter: Filter.CheckFilter, filterValue: Filter.CheckFilter.Value) {
        val newValues = filter.values.map { value ->
            if (value.name == filterValue.name) {
                value.copy(selected = !value.selected)
            } else {
                value
            }
        }
        _filters.update {
            it.replaceByName(
                filter.copy(values = newValues)
            )
        }
        loadCount()
    }

    /**
     * Takes the filter returned from the check-filter sheet, reorders it with selected values
     * first as loadCount does, and swaps it in by name.
     */
    private fun selectCheckFilterValues(filter: Filter.CheckFilter) {
        val newFilter = filter.copy(values = filter.values.sortedBy {
            !it.selected
        })
        _filters.update { it.replaceByName(newFilter) }
        loadCount()
    }

    /**
     * Returns without changing anything when either price field is empty. A typed bound outside
     * the range is clamped to it: with min 100 and max 5000, input "50" and "9000" gives from 100
     * and to 5000. Text that is not a valid integer falls back to the range bound.
     */
    private fun selectPriceFilter(filter: Filter.RangeFilter, minPrice: String, maxPrice: String): Unit = with(_filters) {
        // Cleared before the empty check, so even ignored input drops the reset flag.
        _isReset.value = false
        if (minPrice.isEmpty() || maxPrice.isEmpty()) return
        // Reads the filter from state by name rather than using the passed one. If no filter has
        // that name, or it is not a range filter, nothing changes.
        val rangeFilter = value.firstOrNull { it.name == filter.name } as? Filter.RangeFilter ?: return
        val rangeValues = rangeFilter.values
        val filter = rangeFilter.copy(
            values = rangeValues.copy(
                from = minPrice.toIntOrNull()?.takeIf { it > rangeFilter.values.min } ?: rangeFilter.values.min,
                to = maxPrice.toIntOrNull()?.takeIf { it < rangeFilter.values.max } ?: rangeFilter.values.max
            )
        )
        update { it.replaceByName(filter) }
        loadCount()
    }

    /**
     * Single entry point for UI actions and for the check-filter sheet result. An action type not
     * matched here is ignored.
     */
    fun dispatch(action: OrderSuccessScope) {
        when (action) {
            is FilterAction.OnCloseClicked -> router.exit()
            is FilterAction.OnResetClicked -> resetFilters()
            is FilterAction.SelectBoolFilter -> selectBoolFilter(
                filter = action.value
            )

            is FilterAction.InputPrice -> selectPriceFilter(
                filter = action.filter,
                minPrice = action.minPrice,
                maxPrice = action.maxPrice,
            )

            is FilterAction.SelectCheckFilter -> selectCheckFilter(
                filter = action.filter,
                filterValue = action.value
            )

            is FilterAction.SelectCheckFilterValues -> selectCheckFilterValues(
                filter = action.filter
            )

            is FilterAction.OnApplyFiltersClicked -> applyFilters()
            is FilterAction.OnFiltersApplied -> handleOnFiltersApplied(
                filters = action.filters
            )

            is FilterAction.OnAllClicked -> navigateToCheckFilterList(
                filterName = action.filterName
            )
        }
    }

}
