/*
 * Declares the contract the search use cases call: text queries resolve to categories, a catalog
 * tree or recommendations, and paged product loading comes from ProductPagedListRepository. Filter
 * and sort selection is paired with getters (selectFilters with getSelectedFilters, selectSortType
 * with selectedSortType), so an implementation carries that choice between calls. Suspending
 * lookups hand back a Result for callers to unwrap.
 */
package kz.zenleria.arbuzkz.search.domain.repository

import kz.zenleria.arbuzkz.catalog.domain.entity.CatalogTree
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.product.repository.ProductPagedListRepository
import kz.zenleria.arbuzkz.search.domain.entity.Recommendation

interface SearchRepository : ProductPagedListRepository {

    suspend fun searchCategories(query: String): Result<List<Category.RootCategory>>
    suspend fun searchCategoriesWithProvider(query: String): Result<CatalogTree>
    suspend fun searchRecommendations(query: String): Result<List<Recommendation>>

    /**
     * Получает актуальные фильты
     */
    suspend fun getFilters(): Result<List<Filter>>

    fun getSearchCheckFilter(name: String): Filter.CheckFilter?

    /**
     * Установка фильтров
     */
    suspend fun selectFilters(filters: List<Filter>)

    /**
     * Полчение выбранных фильтов
     */
    fun getSelectedFilters(): List<Filter>

    /**
     * Получение данных поиска для переданных фильтров
     */
    suspend fun getFilterSearchData(
        filters: List<Filter>
    ): Result<CategoryData>

    /**
     * Takes one slug and one check-filter value rather than a filter list, yet returns the same
     * CategoryData shape as getFilterSearchData.
     */
    suspend fun getTempFilterSearchData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData>

    /**
     * Очистить фильтры
     */
    fun invalidateFilters()

    /**
     * Получить варианты сортировки и выбранынй вариант
     */
    suspend fun getSortTypes(): Result<List<SortType>>

    /**
     * Выбрать способ сортировки
     */
    suspend fun selectSortType(slug: String?, value: Int?)

    /**
     * The type is non-null and read without suspending, so an implementation must have a sort type
     * ready even before selectSortType is called.
     */
    val selectedSortType: SortType
}
