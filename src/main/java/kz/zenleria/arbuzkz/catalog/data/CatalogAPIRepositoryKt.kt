/*
 * Maps the API catalog tree into domain Category objects, three levels deep. Missing icons,
 * subtitles, parent ids and child lists become empty strings or empty lists. iconRect is passed
 * through unchanged.
 */
package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText

/**
 * Each top-level entry becomes one RootCategory. For example, an entry with iconPng null and
 * catalogs null yields icon "" and an empty subCategories list.
 */
fun ApiCatalogTree.toCatalog() = data.map {
    Category.RootCategory(
        id = it.id,
        stringName = it.name,
        icon = it.iconPng ?: "",
        subtitleString = it.subtitle ?: "",
        subCategories = (it.catalogs?.data ?: emptyList())
            .map { secondLevelCategory -> secondLevelCategory.toSecondLevelCategory() }
    )
}

/**
 * Copies only id and name; the subtitle is always empty and child categories are not mapped.
 */
fun ApiCatalogTree.RootCategory.toRootCategory() = Category.RootCategory(
    id = id,
    stringName = name,
    subtitleString = "",
)

fun ApiCatalogTree.RootCategory.SecondLevelCategory.toSecondLevelCategory() = Category.RootCategory.SecondLevelCategory(
    id = id,
    stringName = name,
    parentId = parentId ?: "",
    iconRect = iconRectPng,
    icon = iconPng ?: "",
    subCategories = (catalogs?.data ?: emptyList()).map { it.toThirdLevelCategory() },
)

/**
 * The third-level name is wrapped in CategoryNameText instead of being passed as stringName like
 * the upper levels.
 */
fun ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog.toThirdLevelCategory() = Category.RootCategory.SecondLevelCategory.ThirdLevelCategory(
    id = id,
    name = CategoryNameText(name),
    parentId = parentId ?: ""
)
