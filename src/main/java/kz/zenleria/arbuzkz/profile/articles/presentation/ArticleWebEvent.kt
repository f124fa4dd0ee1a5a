/*
 * Lists what the article screen sends to ArticleViewModel: a change of the loading flag, two
 * navigation requests that carry their target screen's arguments, and a back press.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment

sealed interface ArticleWebEvent {
    class Loading(val value: Boolean) : ArticleWebEvent
    class NavigateToCollection(val args: CollectionFragment.Args) : ArticleWebEvent
    class NavigateToProductDetails(val args: ProductDetailsFragment.Args) : ArticleWebEvent
    data object OnBackPressed : ArticleWebEvent
}
