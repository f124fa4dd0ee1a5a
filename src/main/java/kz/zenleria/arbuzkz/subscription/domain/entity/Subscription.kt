/*
 * Parcelable subscription record linking plan, status, type and payment card; dates may be null.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all eleven constructor properties, so adding one changes the parcelled form.
 */
@Parcelize
data class Subscription(
    val id: String,
    val paymentId: String,
    val type: SubscriptionType,
    val isRecurrent: Boolean,
    val isRecurrentAvailable: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val cardId: String?,
    val plan: SubscriptionPlan,
    val status: SubscriptionStatus,
    val paymentCardInfo: PaymentCardInfo
): Parcelable
