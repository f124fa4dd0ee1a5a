package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import unnamed.DataFlow
import unnamed.DataFlows
import unnamed.EmptyTabState
import unnamed.EventFlow
import unnamed.EventFlows
import unnamed.PageData
import unnamed.PageEventSource
import unnamed.PageLoadState
import unnamed.StaticPage
import unnamed.TabState

/**
 * Immutable screen state, so each update is a copy with new fields. Selection starts empty: no
 * sort type, no category, blank category id, no filters. Tab states start as EmptyTabState, and
 * products start as one static empty page until a category loads.
 */
data class CategoryProductState(
    val categoryChangeSingleEvent: EventFlow = EventFlows.create(0, 0, null, 7),

    val selectedSortType: SortType? = null,
    val selectedCategoryId: String = "",
    val selectedCategory: Category? = null,

    val selectedFilters: List<Filter> = emptyList(),
    val sortTypes: TabState = EmptyTabState,
    // starts with a single empty page of products
    val productsFlow: DataFlow = DataFlows.of(
        PageData(
            PageEventSource(StaticPage(emptyList()), 4),
            PageData.defaultUiReceiver,
            PageData.defaultHintReceiver,
            PageLoadState.initial
        )
    ),
    val category: TabState = EmptyTabState,
    val subCategories: TabState = EmptyTabState
)
