/*
 * Profile item bundling bonus, friend, subscription, referral and discount data for one display.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus

/**
 * Banner and referral may be null, while discount is required; bonusAmount stays a preformatted
 * String, not a number.
 */
data class ProfileBonusComponent(
    val bonusAmount: String,
    val friendsCount: Int,
    val status: SubscriptionStatus,
    val freedomCashbackBanner: CashbackBanner?,
    val isSubscriptionManagementVisible: Boolean,
    val referral: Referral?,
    val discount: Discount,
) : ItemComponent()
