package kz.zenleria.arbuzkz.catalog.domain.entity

/**
 * Holds a provider string and the root categories of the catalog tree.
 */
class CatalogTree(
        val provider: String,
        val categories: List<Category.RootCategory>
)
