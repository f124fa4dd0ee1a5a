/*
 * Collects the catalog's navigation destinations. Each one is built by Kotlin interface delegation
 * to a screen class that gets clearContainer set to false and the typed arguments it was given.
 * The navigator reads screenKey from these wrappers and asks the delegate for a new fragment or
 * dialog.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.catalog.presentation.filter.CheckFilterListBottomSheet
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterCategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object CatalogScreens {

    /**
     * Keeps args as a public property so callers can read them back; the flow variant below only
     * passes its args on.
     */
    class CategoryProductsScreen(
        val args: CategoryProductsFragment.Args
    ) : FragmentScreen by CategoryProductsFragmentScreen(false, args)

    class CategoryProductsFlowScreen(
        args: CategoryProductsFragment.Args
    ) : FragmentScreen by CategoryProductsFlowFragmentScreen(
        false,
        args
    )

    class CategoryFiltersScreen(
        val args: FilterCategoryProductsFragment.Args
    ) : DialogScreen by CategoryFiltersDialogScreen(false, args)

    class CheckFilterListScreen(
        val args: CheckFilterListBottomSheet.Args
    ) : DialogScreen by CheckFilterListDialogScreen(false, args)

    class SortTypePickerScreen(
        val args: SortTypesSheet.Args
    ) : DialogScreen by SortTypePickerDialogScreen(false, args)

    /**
     * A single shared object, yet the delegate still builds a new dialog on every createDialog
     * call.
     */
    object SubCategoriesScreen : DialogScreen by SubCategoriesDialogScreen(false)

    class SearchFiltersScreen : DialogScreen by SearchFiltersDialogScreen(false)
}
