/*
 * Exposes a view model as a suspend function of a product list, so that calling it forwards the
 * list to syncRecommendationsWithBasket.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

import unnamed.BoundFunctionReference

// Bound reference to BasketViewModel::syncRecommendationsWithBasket
internal class BasketViewModelProductsClosure3(viewModel: Any?) :
    BoundFunctionReference(2, 0, BasketViewModel::class.java, viewModel, "syncRecommendationsWithBasket", "syncRecommendationsWithBasket(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (List<Product>) -> Unit {
    /**
     * The receiver is cast on each call, so a receiver that is not a BasketViewModel fails here
     * when invoked.
     */
    override suspend fun invoke(p1: List<Product>) =
        (receiver as BasketViewModel).syncRecommendationsWithBasket(p1)
}
