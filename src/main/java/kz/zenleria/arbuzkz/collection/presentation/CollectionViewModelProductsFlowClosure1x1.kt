package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.product.entity.Product

// Marks a product as not being in the basket.
internal class CollectionViewModelProductsFlowClosure1x1 : suspend (Product) -> Product {
    /**
     * Only basketState is replaced; every other field keeps the incoming product's value.
     */
    override suspend fun invoke(product: Product): Product {
        return product.copy(basketState = BasketState.NotInBasket)
    }
}
