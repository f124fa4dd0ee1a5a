/*
 * Routes one basket screen action to the matching BasketViewModel call, unpacking the action's
 * fields as arguments. Each instance is built for a single action and runs as a suspending block
 * over a coroutine scope. The action's subtype selects exactly one branch, and every branch ends
 * in one call on the model.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.basket.presenetation.BasketViewModel.Action

class BasketViewModelDispatchClosure(
    private val action: BasketViewModel.Action,
    private val model: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // with(model) lets the branches call model members without a prefix; calls written as
        // model.x reach the same instance.
        with(model) {
            when (action) {
                is Action.AddNewAddress -> {
                    // The authorization flag is read once here, at dispatch time, and passed on as
                    // a plain value.
                    model.addNewAddress(model.isAuthorized.value)
                }

                is Action.CheckEditableOrders -> {
                    checkEditableOrder()
                }

                is Action.ClearBasket -> {
                    clearBasket()
                }

                is Action.FetchRecommendations -> {
                    model.fetchRecommendations()
                }

                is Action.LoadHybridPolygon -> {
                    loadHybridPolygon()
                }

                is Action.LogViewCartEvent -> {
                    logViewCartEvent(action.source, action.referrer)
                }

                is Action.OnPullRefresh -> {
                    onRefreshPage()
                }

                is Action.OnCheckoutClicked -> {
                    onCheckoutClicked(action.source)
                }

                is Action.RemoveProduct -> {
                    // Removal, like UpdateProduct below, forwards the product, source and
                    // recommendation type unchanged from the action.
                    executeRemoveFromBasket(
                        product = action.product,
                        source = action.source,
                        recommendationType = action.recommendationType
                    )
                }

                is Action.ToggleFavorites -> {
                    // The action's raw type is mapped to the analytics input type before the
                    // toggle call, so the toggle never sees the raw value.
                    val inputType = AddToFavoritesInputType.from(action.type)
                    toggleFavoritesState(
                        productId = action.productId,
                        source = action.source,
                        inputType = inputType,
                        recommendationType = action.recommendationType
                    )
                }

                is Action.UpdateBasketState -> {
                    updateBasketState()
                }

                is Action.UpdateSubscriptionState -> {
                    // Subscription updates reuse the same basket state refresh as
                    // UpdateBasketState; no separate subscription call is made here.
                    updateBasketState()
                }

                is Action.UpdateProduct -> {
                    // The quantity comes from the action as is; this branch does no checks on it
                    // before adding to the basket.
                    executeAddToBasket(
                        product = action.product,
                        quantity = action.quantity,
                        source = action.source,
                        recommendationType = action.recommendationType
                    )
                }

                is Action.ManualInputEvent -> {
                    // The whole action is forwarded, so showManualInput reads whatever fields it
                    // needs from it.
                    showManualInput(action)
                }

                is Action.OnUserClickedRecommendedProduct -> {
                    logUserClickedRecommendations()
                }

                is Action.OnUserScrolledRecommendations -> {
                    logUserScrolledRecommendations()
                }

                is Action.OnUserSeenRecommendations -> {
                    logRecommendationBlock()
                }

                is Action.NavigateToProductDetailsScreen -> {
                    // Only the launcher from the action is passed on; the product details call
                    // gets no other data here.
                    navigateToProductDetails(action.launcher)
                }

                is Action.NavigateToSubscriptionFlow -> {
                    navigateToSubscriptionFlow(action.bannerType)
                }

                is Action.NavigateToRecommendationScreen -> {
                    navigateToRecommendationFlow(action.products)
                }

                is Action.NavigateToCheckoutFlowScreens -> {
                    navigateToCheckoutFlow(action.checkoutFlowMode)
                }

                is Action.OnSelectHybridPolygon -> {
                    // The store picked by the user goes straight to changePolygon.
                    changePolygon(action.store)
                }

                is Action.PlusClickedMoreThan2Times -> {
                    // Repeated plus taps pass only the product on, for the manual input onboarding
                    // check.
                    checkManualInputOnboarding(action.product)
                }
            }
        }
    }
}
