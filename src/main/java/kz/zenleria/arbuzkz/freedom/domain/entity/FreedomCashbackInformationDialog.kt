/*
 * Describes an information dialog and carries it between Android components by writing it to a
 * Parcel by hand. writeToParcel writes the title, description and icon, then the buttons. CREATOR
 * reads the fields back in exactly that order, so the writer and the reader must always change
 * together.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class FreedomCashbackInformationDialog(
    val title: String,
    val description: String,
    val icon: String,
    val buttons: List<RemoteButton>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(icon)
        // Buttons are written as a count followed by each button's own parcel data
        dest.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreedomCashbackInformationDialog> {
            // A null string in the parcel makes the double-bang throw here. Each button is rebuilt
            // by RemoteButton's own creator, which reads back the fields that its writeToParcel
            // wrote.
            override fun createFromParcel(source: Parcel): FreedomCashbackInformationDialog =
                FreedomCashbackInformationDialog(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().let { size ->
                        ArrayList<RemoteButton>(size).apply {
                            repeat(size) { add(RemoteButton.CREATOR.createFromParcel(source)) }
                        }
                    }
                )

            override fun newArray(size: Int): Array<FreedomCashbackInformationDialog?> = arrayOfNulls(size)
        }
    }
}
