package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText

/**
 * Null icon and subtitle become empty strings, and a null child list becomes empty.
 */
fun ApiCatalogTree.toCatalog() = data.map {
    Category.RootCategory(
        id = it.id,
        name = it.name,
        iconPng = it.iconPng ?: "",
        description = it.subtitle ?: "",
        secondLevelCategories = (it.catalogs?.data ?: emptyList())
            .map { secondLevelCategory -> secondLevelCategory.toSecondLevelCategory() }
    )
}

/**
 * Copies only id and name; description is always empty and child categories are not mapped.
 */
fun ApiCatalogTree.RootCategory.toRootCategory() = Category.RootCategory(
    id = id,
    name = name,
    description = "",
)

/**
 * iconRectPng is passed as is, unlike iconPng; a missing parentId becomes an empty string.
 */
fun ApiCatalogTree.RootCategory.SecondLevelCategory.toSecondLevelCategory() = Category.RootCategory.SecondLevelCategory(
    id = id,
    name = name,
    parentId = parentId ?: "",
    iconRectPng = iconRectPng,
    iconPng = iconPng ?: "",
    thirdLevelCategories = (catalogs?.data ?: emptyList()).map { it.toThirdLevelCategory() },
)

fun ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog.toThirdLevelCategory() = Category.RootCategory.SecondLevelCategory.ThirdLevelCategory(
    id = id,
    name = CategoryNameText(name),
    parentId = parentId ?: ""
)
