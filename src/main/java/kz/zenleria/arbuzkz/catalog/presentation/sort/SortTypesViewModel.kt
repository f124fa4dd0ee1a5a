/*
 * Loads the available sort types once at construction and publishes them as a StateFlow that the
 * sheet renders. The mode picks the use case: catalog or search. When the user selects a sort, the
 * view model sends it back through the router, logs an analytics event for some slugs, then closes
 * the screen.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCatalogSortTypesUseCase
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet.Mode
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchSortTypesUseCase
import unnamed.Router

internal class SortTypesViewModel(
    private val mode: Mode,
    private val categoryType: CategoryType?,
    private val router: Router,
    private val getSearchSortTypesUseCase: GetSearchSortTypesUseCase,
    private val getCatalogSortTypesUseCase: GetCatalogSortTypesUseCase
) : ViewModel() {

    /**
     * The list starts empty, so the sheet shows no options until loading succeeds.
     */
    private val _sortTypes = MutableStateFlow(emptyList<SortType>())
    val sortTypes = _sortTypes.asStateFlow()

    init {
        loadSortTypes()
    }

    fun dispatch(action: SortTypeAction) {
        when (action) {
            is SortTypeAction.SortTypeSelected -> {
                // A null selection is ignored. No result is sent, nothing is logged and the sheet
                // stays open.
                action.selectedSort?.let { sort ->
                    router.sendResult(sort, SortTypesSheet.RESULT_KEY_SORT_TYPE)
                    processSortEvent(sort)
                    router.exit()
                }
            }
        }
    }

    private fun loadSortTypes(): Job =
        viewModelScope.launch {
            // Catalog mode passes its category id together with the sheet's categoryType, while
            // search mode calls its use case with no arguments.
            val loadSortTypesResult = when (val mode = mode) {
                is Mode.Catalog -> getCatalogSortTypesUseCase(mode.categoryId, categoryType)
                is Mode.Search -> getSearchSortTypesUseCase()
            }

            // A failed result is not handled, so the list keeps its current value, which is empty
            // after a first failed load.
            loadSortTypesResult.onSuccess { loadedSortTypes ->
                _sortTypes.value = loadedSortTypes
            }
        }

    private fun processSortEvent(sort: SortType) {
        // Only SortBy values whose slug is NEW or ACTION are logged. Any other sort produces no
        // event.
        if (sort is SortType.SortBy) {
            when (sort.slug) {
                SortType.SortSlug.NEW -> ECommerceKit.log(ECommerceEvent.SortNew)
                SortType.SortSlug.ACTION -> ECommerceKit.log(ECommerceEvent.SortSale)
                else -> {}
            }
        }
    }
}
