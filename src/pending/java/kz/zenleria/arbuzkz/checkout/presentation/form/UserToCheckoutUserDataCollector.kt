package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.isFriend

import unnamed.FlowCollector

class UserToCheckoutUserDataCollector(
  private val collector: FlowCollector<CheckoutUserData>,
) : FlowCollector<User> {
  override suspend fun emit(value: User) {
    // StoreMapper.map runs twice on the same store, once for the currency and once for friends
    // delivery.
    collector.emit(
      CheckoutUserData(
        isFriend = value.isFriend,
        balance = value.bonusAmount,
        userName = value.name,
        userPhone = value.phone,
        userEmail = value.email,
        id = value.id,
        currencyName = StoreMapper.map(value.store).currency.name,
        friendsDelivery = StoreMapper.map(value.store).friendsDelivery,
        authMethod = AuthMethod.valueOf(value.authMethod.name),
      )
    )
  }
}
