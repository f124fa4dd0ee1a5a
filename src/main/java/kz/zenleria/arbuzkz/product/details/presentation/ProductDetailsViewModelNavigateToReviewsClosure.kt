/*
 * Opens the reviews screen for the current product, logging a mini-rating click first when the tap
 * came from the mini rating.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.analyticskit.events.ReviewsEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsFragment
import kz.zenleria.arbuzkz.screens.ProductScreens

internal class ProductDetailsViewModelNavigateToReviewsClosure(
    private val action: ProductUiEvent.ProductReviewsClicked,
    private val model: ProductDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (action.isMiniRating) {
            ECommerceKit.log(ReviewsEvent.ClickMiniRating(model.args.productId))
        }
        // With no product loaded, id and title become empty strings. The image is the product's
        // main image, else the first gallery image's URL, else null.
        val args = ReviewsFragment.Args(
            productId = (model.getProductValue()?.id ?: ""),
            productTitle = (model.getProductValue()?.title ?: ""),
            productImageUrl = (model.getProductValue()?.image ?: model.getProductValue()?.images?.firstOrNull()?.imageUrl),
        )
        model.router.navigateTo(ProductScreens.ProductReviewsScreen(args))
    }
}
