/*
 * Actions the category screen handles, currently only opening the subcategory sheet.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

sealed interface CategoryUiAction {
    data object NavigateToSubCategoryBottomSheet : CategoryUiAction
}
