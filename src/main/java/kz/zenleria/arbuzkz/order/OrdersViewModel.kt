/*
 * Exposes the paged orders list and turns user actions into navigation. The orders flow comes from
 * the use case and is cached in viewModelScope, so the loaded pages outlive one collector. The
 * list screen's OrdersListAction values are mapped onto this class's own Action. Each action is
 * then handled in a coroutine: opening a detail pushes OrderDetailsScreen with its args, and back
 * exits the router.
 */
package kz.zenleria.arbuzkz.order

import unnamed.BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrdersFlowUseCase
import kz.zenleria.arbuzkz.order.list.OrdersListAction
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import unnamed.AppRouter

class OrdersViewModel(
    override val router: AppRouter,
    getOrdersFlow: GetOrdersFlowUseCase,
) : BaseViewModel() {

    /**
     * cachedIn shares the loaded PagingData across collectors, so a collector that subscribes
     * again does not restart loading while the view model lives.
     */
    val orders =
        getOrdersFlow().cachedIn(viewModelScope)

    private fun navigateToOrderDetails(args: OrderDetailsFragment.Args) {
        this@OrdersViewModel.router.navigateTo(
            ProfileMenuScreens.OrderDetailsScreen(args)
        )
    }

    /**
     * Returns the launched Job so a caller can await or cancel it; the when must cover every
     * Action subtype.
     */
    fun dispatch(action: Action): Job =
        viewModelScope.launch {
            when (action) {
                is Action.NavigateToOrderDetailsScreen ->
                    this@OrdersViewModel.navigateToOrderDetails(action.args)

                is Action.OnBackPressed -> this@OrdersViewModel.router.exit()
            }
        }

    /** The list screen's actions, as the [Action] they stand for. */
    fun dispatch(action: OrdersListAction): Job =
        dispatch(
            when (action) {
                is OrdersListAction.NavigateToOrderDetailsScreen -> Action.NavigateToOrderDetailsScreen(action.args)
                is OrdersListAction.OnBackPressed -> Action.OnBackPressed
            }
        )

    /**
     * Sealed so the when in dispatch is checked for exhaustiveness whenever a new action is added.
     */
    sealed class Action {
        data class NavigateToOrderDetailsScreen(
            val args: OrderDetailsFragment.Args
        ) : Action()

        data object OnBackPressed : Action()
    }
}
