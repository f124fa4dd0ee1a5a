/*
 * Wraps a single Int saving value so it can be parcelled.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingAmount(
    val value: Int
) : Parcelable
