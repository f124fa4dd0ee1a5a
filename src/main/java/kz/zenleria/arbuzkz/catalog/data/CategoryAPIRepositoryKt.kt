/*
 * Converts API filters and discount category data into domain types.
 */
package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.DiscountCategoryProducts
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

/**
 * Each filter goes to its type-specific map overload, and any result with a blank name is dropped,
 * so the output can be shorter than the input.
 */
fun List<ApiProductsData.ApiFilter>.map() =
    map { filter ->
        when (filter) {
            is ApiProductsData.ApiBoolFilter -> filter.map()
            is ApiProductsData.ApiRangeFilter -> filter.map()
            is ApiProductsData.ApiCheckFilter -> filter.map()
        }
    }.filterNot { it.name.isBlank() }

/**
 * Only id and name carry over, and parentId is empty.
 */
fun DiscountCategoryProducts.toSecondLevelCategory() = Category.RootCategory.SecondLevelCategory(
    id = id,
    stringName = name,
    parentId = ""
)
