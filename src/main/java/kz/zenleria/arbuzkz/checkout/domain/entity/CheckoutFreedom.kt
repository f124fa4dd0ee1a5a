/*
 * Holds the cashback banner and terms texts for checkout as a Parcelable value, generated by
 * kotlinx.parcelize.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutFreedom(
	val cashbackBanner: String,
	val cashbackTermsHeader: String,
	val cashbackTermsDescription: String
) : Parcelable
