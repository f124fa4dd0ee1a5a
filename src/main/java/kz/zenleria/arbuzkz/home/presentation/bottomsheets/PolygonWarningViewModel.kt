/*
 * Handles the polygon warning sheet's close in one viewModelScope coroutine. Each OnBackPressed
 * stores the cart choice as a router result, logs GoToCart or Close when a delivery type is given,
 * and goes back.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import unnamed.Router

/**
 * The sheet warning that the cart changed after a delivery-zone switch: closing it reports whether
 * the user wants to see the cart (result [NAVIGATE_TO_CART_KEY]).
 */
class PolygonWarningViewModel(
    private val router: Router
) : ViewModel() {

    fun dispatch(action: Action): Job = viewModelScope.launch {
        when (action) {
            is Action.OnBackPressed -> {
                // The result is set before closing, so the home screen reads it when it returns.
                router.setResult(action.navigateToCart, NAVIGATE_TO_CART_KEY)
                // With no delivery type nothing is logged, but the result and the back step still
                // happen.
                action.deliveryType?.let { type ->
                    ECommerceKit.log(
                        if (action.navigateToCart) ECommerceEvent.GoToCart(type, action.source)
                        else ECommerceEvent.Close(type, action.source)
                    )
                }
                router.back()
            }
        }
    }

    companion object {
        /**
         * The key the screen under the sheet must use to read the result.
         */
        const val NAVIGATE_TO_CART_KEY = "NAVIGATE_TO_CART_KEY"
    }
}
