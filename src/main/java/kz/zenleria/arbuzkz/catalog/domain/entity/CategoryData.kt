package kz.zenleria.arbuzkz.catalog.domain.entity

/**
 * Groups a category's sort options, filters and total product count together.
 */
class CategoryData(
        val sortTypes: List<SortType>,
        val filter: List<Filter>,
        val productCount: Int)
