/*
 * Wraps a downstream CheckoutUserData collector as a User collector: each User it receives is
 * converted field by field and emitted downstream at once, one CheckoutUserData per User.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.isFriend

import kotlinx.coroutines.flow.FlowCollector

class UserToCheckoutUserDataCollector(
  private val collector: FlowCollector<CheckoutUserData>,
) : FlowCollector<User> {
  override suspend fun emit(value: User) {
    // currencyName and storeDelivery each come from a separate StoreMapper mapping of the user's
    // store; authMethod is matched by constant name, so enum valueOf throws
    // IllegalArgumentException if AuthMethod has no constant with that name.
    collector.emit(
      CheckoutUserData(
        isFriend = value.isFriend(),
        bonusAmount = value.bonusAmount,
        name = value.name,
        phone = value.phone,
        email = value.email,
        userId = value.id,
        currencyName = with(StoreMapper) { value.store.map() }.currency.name,
        storeDelivery = with(StoreMapper) { value.store.map() }.friendsDelivery,
        authMethod = AuthMethod.valueOf(value.authMethod.name),
      )
    )
  }
}
