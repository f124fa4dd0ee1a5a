/*
 * Adapts a two-argument click callback so it takes only a second-level category, and always passes
 * true as the second argument.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

internal class PromotionalSubcategoryClick(private val onSubCategoryClick: (Category, Boolean) -> Unit) :
    (Category.RootCategory.SecondLevelCategory) -> Unit {

    override fun invoke(subCategory: Category.RootCategory.SecondLevelCategory) {
        return onSubCategoryClick(subCategory, true)
    }
}
