/*
 * Converts an API root category into the domain Category.RootCategory, turning its nested catalogs
 * into second-level categories. Each of those categories gets its parentId set to this root's id.
 * Absent catalogs become an empty list, and an absent subtitle or icon becomes an empty string.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import kz.zenleria.arbuzkz.catalog.data.toSecondLevelCategory
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import unnamed.Mapper2

class RootCategoryMapper : Mapper2<ApiCatalogTree.RootCategory, Category.RootCategory> {
    override fun map(source: ApiCatalogTree.RootCategory): Category.RootCategory {
        val secCategories =
            (source.catalogs?.data ?: emptyList()).map { it.toSecondLevelCategory() }
        secCategories.forEach { it.parentId = source.id }
        return Category.RootCategory(
            id = source.id,
            stringName = source.name,
            subtitleString = source.subtitle ?: "",
            subCategories = secCategories,
            icon = source.iconPng ?: ""
        )
    }
}
