/*
 * Fetches the product details for the model's product id, turns the result into a TabState and
 * stores it in productState, logging a view-item event on success.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.TabState
import unnamed.toTabState

internal class ProductDetailsViewModelLoadProductClosure(
    private val isSilent: Boolean,
    private val model: ProductDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A silent reload keeps the current content visible instead of switching to the loading
        // state first.
        if (!isSilent) {
            model.productState.value = TabState.Loading
        }

        model.getProductDetails(
            productId = model.args.productId,
        ).toTabState()
            .also {
                // The event is logged only when the success value is actually a Product.
                if (it is TabState.Success) {
                    (it.value as? Product)?.let { tabProduct ->
                        model.logViewItemEvent(tabProduct)
                    }
                }
            }
            .let { state: TabState -> model.productState.value = state }
    }
}
