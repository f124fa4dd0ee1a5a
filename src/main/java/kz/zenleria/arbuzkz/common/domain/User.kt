/*
 * Holds a user's profile, bonus balance, subscriptions and saved addresses as an immutable data
 * class with value equality and no logic of its own.
 */
package kz.zenleria.arbuzkz.common.domain

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus

/**
 * Only referralId, referralCode and status may be null; subscriptions and addresses cannot.
 */
data class User(
    val id: String,
    val name: String,
    val email: String,
    val birthDate: String,
    val phone: String,
    val typeName: String,
    val requisites: String,
    val isLegalEntity: Boolean,
    val bonusAmount: Double,
    val referralId: String?,
    val referralCode: String?,
    val subscriptions: List<Subscription>,
    val addresses: List<Address>,
    val status: SubscriptionStatus?,
)
