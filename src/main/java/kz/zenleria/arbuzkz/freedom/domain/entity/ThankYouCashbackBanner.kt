/*
 * Parcelable banner content (image, title, description, hint and buttons) that can pass between
 * Android components as one value.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThankYouCashbackBanner(
    val image: String,
    val title: String,
    val description: String,
    val hint: String,
    val buttons: List<RemoteButton>
) : Parcelable
