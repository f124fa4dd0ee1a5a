/*
 * Implements the list actions by forwarding them to basket and favorites use cases, and gates
 * alcohol additions on the shared acceptedAlcoAge flag. A non-alcohol product, or any product once
 * the flag is true, is added directly. Otherwise the delegate first checks whether the basket
 * already holds alcohol. It then adds the product and emits ShowAlcoAlert only when the basket had
 * none. Removal and favorite toggling pass their arguments straight through.
 */
package kz.zenleria.arbuzkz.product.controller

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.CheckBasketAlcoholUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.favorites.domain.usecase.ToggleFavoriteStateUseCase
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.alert.alco.acceptedAlcoAge
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

class ProductListDelegate(
    private val addToBasket: AddToBasketUseCase,
    private val removeFromBasket: RemoveFromBasketUseCase,
    private val checkBasketAlcohol: CheckBasketAlcoholUseCase,
    private val toggleFavoriteState: ToggleFavoriteStateUseCase
) : ProductListController {

    /**
     * emit never suspends here. With no collector the event is lost, and if a collector lags, the
     * pending older event is dropped for the newer one.
     */
    override val productListEvent = MutableSharedFlow<ProductListEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun executeAddToBasket(
        product: Product,
        quantity: Double,
        source: ProductSource,
        collectionName: String?,
        category: Category?,
        recommendationType: RecommendationType?,
        recommendationTypeId: String?,
        bannerId: String?
    ) {
        // Example: a non-alcohol product, or an alcohol one after the dialog was accepted, is
        // added here with no basket check.
        if (!product.isAlcohol || acceptedAlcoAge) {
            addToBasket.invoke(product, quantity, source, collectionName, category, recommendationType, recommendationTypeId, bannerId)
            return
        }
        // onFailure's lambda is inline, so this return leaves the whole method: a failed check
        // adds nothing and emits nothing.
        checkBasketAlcohol()
            .onFailure { return }
            .onSuccess { hasAlcohol ->
                addToBasket(product, quantity, source, collectionName, category, recommendationType, recommendationTypeId, bannerId)
                // The product is already added before the alert is requested, and a basket that
                // already held alcohol shows no dialog.
                if (!hasAlcohol) productListEvent.emit(ProductListEvent.ShowAlcoAlert(product, quantity))
            }
    }

    override suspend fun executeRemoveFromBasket(
        product: Product,
        source: ProductSource,
        category: Category?,
        recommendationType: RecommendationType?,
        recommendationTypeId: String?
    ) {
        // The use case takes the arguments in another order than this method: the recommendation
        // fields come before category.
        removeFromBasket(product, source, recommendationType, recommendationTypeId, category)
    }

    override suspend fun toggleFavoritesState(
        productId: String, source: ProductSource,
        inputType: AddToFavoritesInputType, collectionName: String?,
        recommendationType: RecommendationType?, recommendationTypeId: String?, isInFavoritesScreen: Boolean
    ) {
        // Wraps the arguments in one Params object. collectionName and the other fields are
        // matched by name, not by position.
        toggleFavoriteState(
            ToggleFavoriteStateUseCase.Params(
                productId = productId,
                source = source,
                inputType = inputType,
                recommendationType = recommendationType,
                collectionName = collectionName,
                isInFavoritesScreen = isInFavoritesScreen
            )
        )
    }
}
