/*
 * Parcelable value pairing a cashback banner text with a link, generated by @Parcelize.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderFreedom(
	val cashbackBanner: String,
	val link: String,
) : Parcelable
