/*
 * Three search actions: focusing the search bar, reloading products, or doing nothing.
 */
package kz.zenleria.arbuzkz.search.presentation

sealed interface SearchAction {

    object RequestFocusToSearchBar : SearchAction

    object ReloadProducts : SearchAction

    object Idle : SearchAction

}
