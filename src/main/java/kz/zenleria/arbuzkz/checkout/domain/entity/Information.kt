/*
 * Parcelable message paired with one of three icon kinds: info, question or error.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Information(val icon: Icon, val message: String) : Parcelable {
    enum class Icon { INFO, QUESTION, ERROR }
}
