/*
 * Reacts to each cart emission by resyncing recommendations with the basket, then republishing the
 * loaded product with the basket state taken from its matching cart line.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import unnamed.TabState

internal class ProductDetailsViewModelClosure1x1(
    private val model: ProductDetailsViewModel,
) : FlowCollector<Cart?> {

    override suspend fun emit(value: Cart?) {
        model.syncRecommendationProductsWithBasket()

        // A null cart, or no line with this product's id, leaves cartProduct null, so the copy
        // below falls back to NotInBasket.
        val cartProduct = value?.products.orEmpty().firstOrNull { it.id == model.getProductValue()?.id }
        val product = model.getProductValue()
        // With no product loaded, nothing is published.
        if (product == null) return
        val updatedTabProduct = product.copy(
            basketState = cartProduct?.basketState ?: BasketState.NotInBasket,
        )

        model.productState.value = TabState.Success(updatedTabProduct)
    }

}
