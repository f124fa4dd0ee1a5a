/*
 * Sealed set of catalog navigation actions: opening a given category, with an optional promotional
 * flag and source, or opening the filters.
 */
package kz.zenleria.arbuzkz.catalog.presentation

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.domain.entity.Category

sealed class CatalogAction {

    class NavigateToCategory(
        val category: Category,
        val isPromotional: Boolean?,
        val source: Source?,
    ) : CatalogAction()

    class NavigateToFilters : CatalogAction()

}
