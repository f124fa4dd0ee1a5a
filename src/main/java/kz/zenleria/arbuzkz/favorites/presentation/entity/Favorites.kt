/*
 * Holds one product list with its loading, error and end-of-list flags, starting idle and
 * error-free by default.
 */
package kz.zenleria.arbuzkz.favorites.presentation.entity

import kotlinx.collections.immutable.ImmutableList as ProductReviewList
import kz.zenleria.arbuzkz.product.entity.Product
data class Favorites(
    val products: ProductReviewList<Product>,
    val isLoading: Boolean = false,
    val errorCause: Exception? = null,
    val endReached: Boolean = false,
)
