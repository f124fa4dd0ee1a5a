/*
 * Routes one FavoritesAction, fixed at construction together with the view model, to the matching
 * FavoritesViewModel call when invoked as a suspend block. Most branches pass the action's fields
 * straight through. The pagination branches instead write the item count, or request the next
 * page, on the view model's favoritePaginationDelegate.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction

/**
 * Implements the suspend function type directly, so an instance can be handed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
internal class FavoritesViewModelDispatchClosure(
    private val action: FavoritesAction,
    private val viewModel: FavoritesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Toggle requests from here always set isInFavoritesScreen to true and convert the
        // action's type through AddToFavoritesInputType.from. Basket updates and removals forward
        // product, source and recommendation type unchanged.
        when (action) {
            // Retry and auth navigation match by equality as single values. Every other branch
            // matches by type and reads that action's payload.
            FavoritesAction.OnRetryLoad -> viewModel.loadProducts()
            FavoritesAction.NavigateToAuth -> viewModel.navigateToAuthFlow()
            is FavoritesAction.OnCategorySelect -> viewModel.onCategorySelect(action.type)
            is FavoritesAction.UpdateProduct -> viewModel.executeAddToBasket(
                product = action.product,
                quantity = action.quantity,
                source = action.source,
                recommendationType = action.recommendationType
            )

            is FavoritesAction.ToggleFavorites -> viewModel.toggleFavoritesState(
                productId = action.productId,
                source = action.source,
                inputType = AddToFavoritesInputType.from(action.type),
                recommendationType = action.recommendationType,
                isInFavoritesScreen = true
            )

            is FavoritesAction.RemoveProduct -> viewModel.executeRemoveFromBasket(
                product = action.product,
                source = action.source,
                recommendationType = action.recommendationType,
            )

            is FavoritesAction.ItemCountUpdated -> viewModel.favoritePaginationDelegate.itemCount = action.count
            is FavoritesAction.LoadNextItems -> viewModel.favoritePaginationDelegate.paginator.loadNextItems()
            is FavoritesAction.ManualInputEvent -> viewModel.showManualInput(action)
            is FavoritesAction.ProductDetailsEvent -> viewModel.navigateProductDetails(action.launcher)
            is FavoritesAction.PlusClickedMoreThan2Times -> viewModel.checkManualInputOnboarding(
                product = action.product,
            )
        }
    }
}
