/*
 * Drives a bottom sheet that lists the values of one check filter, loaded from the catalog or
 * search use case chosen by args.mode. On creation it loads the filter and builds a list of
 * first-letter headers merged with values sorted by text, and search narrows that list by a query.
 * Toggling a value through select updates the filter's values, then asks the matching temp-data
 * use case for a product count, and apply is enabled only while that count is nonzero. applyFilter
 * emits the current filter as an event, and onEventHandled follows it with Idle.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryCheckFilterUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetTempFilterProductDataUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchCheckFilterUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetTempFilterSearchDataUseCase

class CheckFilterListViewModel(
    private val args: CheckFilterListBottomSheet.Args,
    private val getSearchCheckFilterUseCase: GetSearchCheckFilterUseCase,
    private val getCategoryCheckFilterUseCase: GetCategoryCheckFilterUseCase,
    private val getTempFilterSearchDataUseCase: GetTempFilterSearchDataUseCase,
    private val getTempFilterProductDataUseCase: GetTempFilterProductDataUseCase,
) : ViewModel() {

    private var filter: Filter.CheckFilter? = null
    /**
     * Full sorted list kept apart from displayData, so a blank query can restore everything after
     * search has narrowed the shown list.
     */
    private var allData: List<DisplayData> = listOf()

    val event = MutableSharedFlow<Event>()
    val productCount = MutableStateFlow(0)
    val isLoading = MutableStateFlow(false)
    val filterName = MutableStateFlow("")
    val displayData = MutableStateFlow(allData)

    /**
     * Apply starts disabled because productCount begins at 0 and only changes after a successful
     * count request.
     */
    val isApplyEnabled = productCount.map { it != 0 }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    init {
        loadCheckFilter()
        // Order matters: sortAndRemoveDuplicates reads filter, so it must run after
        // loadCheckFilter or the list would come out empty.
        sortAndRemoveDuplicates()
    }

    private fun loadCheckFilter() {
        val filter = when (val mode = args.mode) {
            is CheckFilterListBottomSheet.Mode.Catalog -> getCategoryCheckFilterUseCase(mode.name)
            is CheckFilterListBottomSheet.Mode.Search -> getSearchCheckFilterUseCase(mode.name)
        }

        // A missing filter gives an empty title, and later steps treat it as having no values.
        this.filterName.value = filter?.name ?: ""
        this.filter = filter
    }

    private fun sortAndRemoveDuplicates() {
        // Mapping to a set collapses repeated letters, e.g. values "Apple" and "Avocado" produce a
        // single "A" header.
        val firstLetters = filter?.values.orEmpty().map {
            DisplayData.FirstLetter(it.name.first().toString())
        }.toSet()
        val displayValues =
            filter?.values.orEmpty().map { DisplayData.Values(it) }

        // Letter headers and values are merged into one list sorted by their text
        this.allData = ((firstLetters as Iterable<DisplayData>) + displayValues).sortedBy {
            when (it) {
                is DisplayData.Values -> it.value.name
                is DisplayData.FirstLetter -> it.value
            }
        }
        this.displayData.value = allData
    }

    fun applyFilter() = viewModelScope.launch {
        // With no filter loaded the coroutine returns without emitting anything.
        event.emit(Event.ApplyFilterValues(filter ?: return@launch))
    }

    fun onEventHandled() = viewModelScope.launch {
        event.emit(Event.Idle)
    }

    fun search(value: String) {
        if (value.isBlank()) {
            displayData.value = allData
            return
        }
        // Values whose name contains the query are kept, ignoring case. A header stays only when
        // the query equals its letter, so a one-letter query can keep both a header and a value.
        displayData.value = allData.filter {
            when (it) {
                is DisplayData.Values -> it.value.name.contains(
                    value,
                    ignoreCase = true,
                )

                is DisplayData.FirstLetter -> value.equals(
                    it.value,
                    ignoreCase = true,
                )
            }
        }
    }

    fun select(value: Filter.CheckFilter.Value) = viewModelScope.launch {
        val oldFilter = filter?.copy()
        val filterValues = mutableListOf<Filter.CheckFilter.Value>().apply {
            addAll(oldFilter?.values ?: emptyList())
        }
        filter?.let {
            // Matching is by name, so every value sharing the tapped name flips its selected flag.
            for (filterValue in filterValues) {
                if (value.name == filterValue.name) {
                    filterValue.selected = !filterValue.selected
                }
            }
            it.values = filterValues
        }

        // Visible items with the same name take the selected state carried by the passed value.
        for (displayItem in displayData.value.filterIsInstance<DisplayData.Values>()) {
            if (value.name == displayItem.value.name) {
                displayItem.value.selected = value.selected
            }
        }

        // If no value with that name exists, the coroutine stops here and the count request is
        // skipped.
        val selectedValue =
            filter?.values?.find { it.name == value.name } ?: return@launch

        // isLoading stays true for the whole count request and is cleared afterwards whether or
        // not it succeeds.
        isLoading.value = true
        when (val mode = args.mode) {
            is CheckFilterListBottomSheet.Mode.Catalog -> {
                getTempFilterProductDataUseCase(oldFilter?.slug ?: "", selectedValue)
            }

            is CheckFilterListBottomSheet.Mode.Search -> {
                getTempFilterSearchDataUseCase(oldFilter?.slug ?: "", selectedValue)
            }
        }.onSuccess {
            productCount.value = it.productCount.toInt()
        }
        isLoading.value = false
    }
}
