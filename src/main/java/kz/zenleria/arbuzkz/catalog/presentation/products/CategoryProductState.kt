/*
 * Holds the category product screen's state: the chosen sort, category and filters, the tab states
 * for sort types, category and subcategories, and the product paging stream, with a shared flow
 * for one-off category-change events.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.EmptyTabState
import unnamed.TabState

/**
 * copy() keeps the same categoryChangeSingleEvent instance, so every copied state emits to the
 * same collectors. With no replay, an event emitted while nothing collects is dropped.
 */
data class CategoryProductState(
    val categoryChangeSingleEvent: MutableSharedFlow<Unit> = MutableSharedFlow(),

    val selectedSortType: SortType? = null,
    val selectedCategoryId: String = "",
    val selectedCategory: Category? = null,

    val selectedFilters: List<Filter> = emptyList(),
    val sortTypes: TabState = EmptyTabState,
    // starts with a single empty page of products
    val productsFlow: Flow<PagingData<Product>> = MutableStateFlow(PagingData.empty()),
    val category: TabState = EmptyTabState,
    val subCategories: TabState = EmptyTabState
)
