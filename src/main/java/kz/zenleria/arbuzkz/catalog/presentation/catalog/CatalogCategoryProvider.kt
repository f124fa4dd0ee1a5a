/*
 * Wraps a fixed root category in a no-argument function that returns that same instance on every
 * call.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

internal class CatalogCategoryProvider(private val catalog: Category.RootCategory) : () -> Category.RootCategory {

    override fun invoke(): Category.RootCategory {
        return catalog
    }
}
