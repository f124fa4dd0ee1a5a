/*
 * Holds the user details used at checkout; every field has a default, so CheckoutUserData() with
 * no arguments builds an empty, non-friend, zero-bonus instance.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.user.data.AuthMethod

data class CheckoutUserData(
    val isFriend: Boolean = false,
    val bonusAmount: Double = 0.0,
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val userId: String = "",
    val currencyName: String = "",
    val storeDelivery: Store.Delivery? = null,
    val authMethod: AuthMethod = AuthMethod.Unknown,
)
