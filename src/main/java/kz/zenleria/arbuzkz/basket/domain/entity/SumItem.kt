/*
 * Holds a titled amount with a display colour and an optional subtitle, parcelable for Android
 * bundles.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SumItem(val title: String, val value: Double, val color: String, val subtitle: String?) : Parcelable
