/*
 * Maps the upstream User flow to CheckoutUserData: each collect collects upstream anew through a
 * UserToCheckoutUserDataCollector wrapping the downstream collector.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewModelSpecialInlinedMapClosure(
  private val upstream: Flow<User>,
) : Flow<CheckoutUserData> {
  override suspend fun collect(collector: FlowCollector<CheckoutUserData>) {
    upstream.collect(UserToCheckoutUserDataCollector(collector))
  }
}
