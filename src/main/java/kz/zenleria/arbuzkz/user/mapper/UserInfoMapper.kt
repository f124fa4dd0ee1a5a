/*
 * Builds the profile menu's UserInfo from a User in a single pass. It reuses isAuthorized and
 * isFriend from the user domain, StoreMapper for the selected store, and the subscription mapper
 * for both subscription fields.
 */
package kz.zenleria.arbuzkz.user.mapper

import kotlin.math.roundToInt
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.profile.menu.domain.entity.UserInfo
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kz.zenleria.arbuzkz.subscription.data.map as mapSubscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionType
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.user.domain.isFriend
import unnamed.Mapper

/**
 * Holds no state, so this one instance can serve wherever a Mapper from User to UserInfo is
 * needed.
 */
object UserInfoMapper : Mapper<User, UserInfo> {

    /**
     * bonusAmount is rounded to the nearest whole number, so 12.5 gives 13 and 12.4 gives 12.
     * subscriptionStatus comes from the first subscription with a non-empty id and falls back to
     * SubscriptionStatus.empty when there is none. referralCodeIsNotEmpty uses isNotEmpty, so a
     * code of only spaces still counts as present.
     */
    override fun map(source: User): UserInfo {
        // isDateOfBirthAvailable (the birthday banner) is true when dateOfBirth is blank, and isSubscriptionManagementVisible counts Friends
        // subscriptions in any status but InActive, unlike isFriend, which needs Active or Grace.
        return UserInfo(
            name = source.name,
            phone = source.phone,
            email = source.email,
            isDateOfBirthAvailable = source.dateOfBirth.isBlank(),
            isFriend = source.isFriend(),
            bonusAmount = source.bonusAmount.roundToInt(),
            isLoggedIn = source.isAuthorized(),
            selectedStore = with(StoreMapper) { source.store.map() },
            referralCodeIsNotEmpty = source.referralCode.isNotEmpty(),
            referralCode = source.referralCode,
            isSubscriptionManagementVisible = source
                .subscriptionsList
                .map { it.mapSubscription() }
                .any { it.type == SubscriptionType.Friends && it.status.value != SubscriptionStatus.Value.InActive },
            subscriptionStatus = source
                .subscriptionsList
                .firstOrNull { it.id.isNotEmpty() }
                ?.status
                ?.mapSubscription()
                ?: SubscriptionStatus.empty,
        )
    }
}
