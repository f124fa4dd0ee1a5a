/*
 * Carries the user data shown in the profile menu as a Parcelable value. Every field has a
 * default, so constructing it with no arguments yields an empty instance.
 */
package kz.zenleria.arbuzkz.profile.menu.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus

@Parcelize
data class UserInfo(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val isDateOfBirthAvailable: Boolean = false,
    val bonusAmount: Int = 0,
    val isFriend: Boolean = false,
    val isLoggedIn: Boolean = false,
    val referralCodeIsNotEmpty: Boolean = false,
    val referralCode: String = "",
    val isSubscriptionManagementVisible: Boolean = false,
    val selectedStore: Store = Store.empty,
    val subscriptionStatus: SubscriptionStatus = SubscriptionStatus.empty,
) : Parcelable
