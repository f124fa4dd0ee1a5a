/*
 * A suspend block run in a coroutine scope: it may first set the form content to loading, then
 * fetches the form, and either passes the result to the view model and calls the callback, or
 * stores a failure tab state.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.analytics.ECommerceKit

import kotlinx.coroutines.CoroutineScope
import unnamed.TabState
import androidx.core.os.bundleOf
import unnamed.LoadingState
import unnamed.orFalse

/**
 * Loads the checkout form, logs the checkout start on the first load and publishes the result.
 */
internal class CheckoutViewModelFetchCheckoutFormClosure2(
  private val emitLoadingState: Boolean,
  private val model: CheckoutViewModel,
  private val checkoutRefreshed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (emitLoadingState) {
      model._checkoutFormContent.value = LoadingState
    }
    // A null scooter flag counts as false, so the scooter form is requested only when the flag is
    // exactly true.
    val result = model.getCheckoutForm(
      isScooter = (model.isDefaultDeliveryByScooter.value != null) && (model.isDefaultDeliveryByScooter.value == true)
    )
    result.onSuccess {
      // Logging happens only while the model reports the checkout as not yet loaded; a missing
      // express block logs false.
      if (!model.isCheckoutLoaded) {
        ECommerceKit.log(
          "begin_checkout",
          bundleOf(
            "value" to it.sumbreakdown.totalSum,
            "currency" to model.userData.value.currencyName,
            "promo_type_sale_count" to model.getPromoTypeSaleCount(),
            "promo_type_friends_count" to model.getPromoTypeFriendsCount(),
            "express_available" to it.express?.isActive.orFalse(),
          )
        )
      }
      model.refreshCheckout(it)
      // The callback runs only on success, after refreshCheckout returns.
      checkoutRefreshed.invoke()
    }
    result.onFailure { throwable ->
      model._checkoutFormContent.value = TabState.Failure(Exception(throwable))
    }
  }
}
