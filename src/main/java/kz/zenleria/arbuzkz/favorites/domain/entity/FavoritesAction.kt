/*
 * Lists favorite actions, each paired with a lowercase action string, and makes them Parcelable by
 * writing the enum constant's name.
 */
package kz.zenleria.arbuzkz.favorites.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class FavoritesAction(val action: String) : Parcelable {
    ADD(action = "add"),
    DELETE(action = "delete");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name, such as "ADD", and not action ("add"), so that valueOf in createFromParcel
        // can match it.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FavoritesAction> {
        override fun createFromParcel(source: Parcel): FavoritesAction {
            return valueOf(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FavoritesAction?> {
            return arrayOfNulls(size)
        }
    }
}
