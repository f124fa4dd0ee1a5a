package kz.zenleria.arbuzkz.analytics

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.snakeCased

sealed class AddressSource : Parcelable {

    @IgnoredOnParcel
    val value: String = javaClass.simpleName.snakeCased()

    @Parcelize
    object Cart : AddressSource()

    @Parcelize
    object PersonalAccount : AddressSource()

    @Parcelize
    object Onboarding : AddressSource()

    @Parcelize
    object MainPage : AddressSource()
}
