/*
 * Parcelable set of screens where an address flow starts. Each object's value is its class name
 * passed through toSnakeCase and lowercased. That value is rebuilt from the class, not written to
 * the parcel.
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.toSnakeCase

sealed class AddressSource : Parcelable {

    @IgnoredOnParcel
    val value: String = javaClass.simpleName.toSnakeCase().lowercase()

    @Parcelize
    object Cart : AddressSource()

    @Parcelize
    object PersonalAccount : AddressSource()

    @Parcelize
    object Onboarding : AddressSource()

    @Parcelize
    object MainPage : AddressSource()
}
