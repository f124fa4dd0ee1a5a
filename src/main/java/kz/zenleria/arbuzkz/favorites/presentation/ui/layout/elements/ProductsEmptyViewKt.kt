/*
 * Shows the favorites empty state through EmptyDataView, with localized title, description and
 * catalog-button text, and passes the button click to the caller's onActionClick.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import unnamed.FoundationLayoutC as c
import androidx.compose.runtime.Composable
import unnamed.EmptyDataView
import unnamed.TextKeys
import unnamed.localizedString

@Composable
fun ProductsEmptyView(onActionClick: () -> Unit) {
    EmptyDataView(
        c.c,
        localizedString(TextKeys.EmptyDataTitle),
        description = localizedString(TextKeys.FavoritesEmptyDescription),
        buttonText = localizedString(TextKeys.GoCatalogButton),
        onButtonClick = onActionClick
    )
}
