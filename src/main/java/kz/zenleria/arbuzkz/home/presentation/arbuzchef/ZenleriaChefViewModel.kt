/*
 * Handles screen actions by either navigating back through the router or refreshing the basket.
 * The refresh runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package kz.zenleria.arbuzkz.home.presentation.arbuzchef

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketQuantitiesUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketUseCase

import unnamed.Router

internal class ZenleriaChefViewModel(
    private val router: Router,
    private val fetchBasketQuantitiesUseCase: FetchBasketQuantitiesUseCase,
    private val fetchBasketUseCase: FetchBasketUseCase,
) : ViewModel() {

    fun dispatch(action: Action) {
        when (action) {
            is Action.OnBackPressed -> router.navigateBack()
            is Action.FetchBasket -> fetchCart()
        }
    }

    /**
     * Runs the quantities fetch and then the full basket fetch in one coroutine, so the second
     * starts only after the first returns, and is skipped if the first throws. dispatch ignores
     * the returned Job.
     */
    private fun fetchCart(): Job = viewModelScope.launch {
        fetchBasketQuantitiesUseCase()
        fetchBasketUseCase()
    }

    sealed class Action {
        data object OnBackPressed : Action()
        data object FetchBasket : Action()
    }
}
