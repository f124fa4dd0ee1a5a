/*
 * Describes a server-defined button with its text, style and action, and parcels it by hand. The
 * text and the style's enum name are written as strings, while the action goes through
 * writeParcelable. The creator reads these three back in the same order.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class RemoteButton(
    val text: String,
    val style: RemoteButtonStyle,
    val action: RemoteButtonAction
) : Parcelable {
    enum class RemoteButtonStyle {
        PRIMARY,
        SECONDARY
    }

    sealed class RemoteButtonAction : Parcelable {
        @Parcelize
        data object Close : RemoteButtonAction()

        @Parcelize
        data class OpenUrlInBrowser(val url: String) : RemoteButtonAction()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // The style is stored by its constant name, so a name with no matching constant makes
        // valueOf throw IllegalArgumentException when the button is read back.
        dest.writeString(style.name)
        dest.writeParcelable(action, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteButton> {
            override fun createFromParcel(source: Parcel): RemoteButton =
                RemoteButton(
                    source.readString()!!,
                    RemoteButtonStyle.valueOf(source.readString()!!),
                    source.readParcelable<RemoteButtonAction>(RemoteButton::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<RemoteButton?> = arrayOfNulls(size)
        }
    }
}
