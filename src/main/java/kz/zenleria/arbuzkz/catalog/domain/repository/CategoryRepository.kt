/*
 * Declares category product data access on top of paged product listing. It also holds the current
 * filter and sort selection, which callers read through properties and change through the select
 * methods. Lookups return Result, while getCategoryCheckFilter, resetTempFilterValues and
 * invalidate are synchronous.
 */
package kz.zenleria.arbuzkz.catalog.domain.repository

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.DiscountCategoryProducts
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.product.repository.ProductPagedListRepository

interface CategoryRepository : ProductPagedListRepository {
    /**
     * Read-only views of the current selection; this interface's setters for them are the suspend
     * selectFilters and selectSortType.
     */
    val selectedFilters: List<Filter>

    val selectedSortType: SortType

    suspend fun getFilteredProductData(
        categoryId: String,
        filters: List<Filter>
    ): Result<CategoryData>

    suspend fun getCategory(categoryId: String): Result<CategoryData>

    suspend fun getZenleriaSelectCategory(subcategoryId: String): Result<DiscountCategoryProducts>

    suspend fun getDiscountCategoryById(categoryId: String): Result<DiscountCategoryProducts>

    /**
     * Both arguments are nullable, so callers may pass a slug or value without the other.
     */
    suspend fun selectSortType(slug: String?, value: Int?)

    suspend fun selectFilters(filters: List<Filter>)

    fun getCategoryCheckFilter(name: String): Filter.CheckFilter?

    suspend fun getSortTypes(
        categoryId: String,
        categoryType: CategoryType?
    ): Result<List<SortType>>

    suspend fun getFilters(
        categoryId: String,
        categoryType: CategoryType?
    ): Result<List<Filter>>

    /**
     * Takes a single check-filter value rather than a filter list. It sits alongside
     * resetTempFilterValues, which takes no arguments and returns nothing.
     */
    suspend fun getTempFilterProductData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData>

    fun resetTempFilterValues()

    fun invalidate()

}
