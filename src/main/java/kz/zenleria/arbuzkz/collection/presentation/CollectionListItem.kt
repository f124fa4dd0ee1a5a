/*
 * Collection list row kinds: an error row, a loading shimmer, or one wrapped product.
 */
package kz.zenleria.arbuzkz.collection.presentation

sealed interface CollectionListItem {

    object Error : CollectionListItem

    data class Product(val data: kz.zenleria.arbuzkz.product.entity.Product) : CollectionListItem

    object Shimmer : CollectionListItem

}
