/*
 * Routes each frequent-products screen event to the matching view-model call, acting as a suspend
 * function that receives a CoroutineScope. It holds one event and the view model it was built
 * with, so each instance dispatches that single event whenever it is invoked.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * One instance per event; invoking it again repeats the same view-model call.
 */
internal class FrequentProductsViewModelDispatchClosure(
    private val action: FrequentProductsViewModel.FrequentProductsEvent,
    private val model: FrequentProductsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch unpacks the event's fields into named arguments; ToggleFavorites passes only
        // the product id, ManualInputEvent passes the whole event, and OnBackPressed goes straight
        // to the view model's router.
        when (action) {
            is FrequentProductsViewModel.FrequentProductsEvent.UpdateProduct ->
                model.executeAddToBasket(
                    product = action.product,
                    quantity = action.quantity,
                    source = action.source,
                    recommendationType = action.recommendationType,
                )

            is FrequentProductsViewModel.FrequentProductsEvent.ToggleFavorites ->
                model.toggleFavoritesState(
                    productId = action.product.id,
                    source = action.source,
                    inputType = action.type,
                    recommendationType = action.recommendationType,
                )

            is FrequentProductsViewModel.FrequentProductsEvent.RemoveProduct ->
                model.executeRemoveFromBasket(
                    product = action.product,
                    source = action.source,
                    recommendationType = action.recommendationType,
                )

            is FrequentProductsViewModel.FrequentProductsEvent.ManualInputEvent -> model.showManualInput(action)
            is FrequentProductsViewModel.FrequentProductsEvent.PlusClickedMoreThan2Times -> model.checkManualInputOnboarding(action.product)
            is FrequentProductsViewModel.FrequentProductsEvent.ProductDetailsEvent -> model.navigateToProductDetails(action.launcher)
            is FrequentProductsViewModel.FrequentProductsEvent.OnBackPressed -> model.router.back()
        }
    }
}
