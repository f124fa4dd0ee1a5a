/*
 * Lists the events the product details screen exchanges, from user actions such as review,
 * favorite, basket and section clicks to navigation, loading and dialog events. Most are plain
 * classes, so each instance is distinct and compares by identity; the two data classes compare by
 * value, and the singleton objects are shared.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import unnamed.UiEvent

sealed class ProductUiEvent : UiEvent {
    class ProductReviewsClicked(val isMiniRating: Boolean = false) : ProductUiEvent()
    data class ProductWriteReviewClicked(val rating: Int?) : ProductUiEvent()
    class CheckUserCanReviewProduct(val withDelay: Boolean = false) : ProductUiEvent()

    object ToggleFavorite : ProductUiEvent()
    /**
     * Source may be null, and product and recommendation type default to null, so a caller can
     * send just a quantity and a possibly null source.
     */
    class UpdateBasket(
        val quantity: Double,
        val source: ProductSource?,
        val product: Product? = null,
        val recommendationType: RecommendationType? = null
    ) : ProductUiEvent()

    class ManualInputEvent(
        val product: Product,
        val source: ProductSource
    ) : ProductUiEvent()
    class RefreshBasket() : ProductUiEvent()
    class IngredientsClick(val open: Boolean) : ProductUiEvent()
    class NutritionValueClick(val open: Boolean) : ProductUiEvent()
    class StorageConditionClick(val open: Boolean) : ProductUiEvent()
    class BrandClick(val open: Boolean) : ProductUiEvent()
    class CountryClick(val open: Boolean) : ProductUiEvent()
    data class ProductCategoryClicked(val categoryId: String) : ProductUiEvent()
    class OnUserScrolledRecommendations : ProductUiEvent()

    class VideoStartRestartAdditional : ProductUiEvent()
    class OnUserZoomedProductImage : ProductUiEvent()

    class ToggleRecommendationProductFavorite(
        val productId: String,
        val inputType: FavoritesInputType
    ) : ProductUiEvent()

    class LoadRecommendations : ProductUiEvent()
    class NavigateBack : ProductUiEvent()
    
    class ProductDetailsEvent(val launcher: ProductDetailsFragment.Args): ProductUiEvent()
    class NavigateToSubscriptionFlow: ProductUiEvent()
    
    class FetchAddress : ProductUiEvent()
    class LoadProduct : ProductUiEvent()

    /**
     * Idle carries nothing. ShowAlcoAlert holds the product and quantity that the basket closure
     * emits when the basket check does not allow alcohol and the age is not accepted.
     */
    sealed class ProductDialogEvent : ProductUiEvent() {
        object Idle : ProductDialogEvent()
        class ShowAlcoAlert(
            val product: Product,
            val quantity: Double
        ) : ProductDialogEvent()
    }
}
