/*
 * The store picker has one action, FetchStores, which asks for the store list to be loaded.
 */
package kz.zenleria.arbuzkz.store.presentation

sealed class StorePickerAction {
    object FetchStores : StorePickerAction()
}
