/*
 * Holds a product id, whether it is synchronized, and a loading or idle state, and makes the item
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: id string,
 * boolean as int, then the state's enum name.
 */
package kz.zenleria.arbuzkz.favorites.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class FavoriteItem(
    val productId: String,
    val isSynchronized: Boolean,
    val state: FavoriteState = FavoriteState.IDLE
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        // Stored as 1 or 0; on read, any nonzero int becomes true.
        writeInt(if (isSynchronized) 1 else 0)
        writeString(state.name)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteItem> {
        override fun createFromParcel(source: Parcel): FavoriteItem = with(source) {
            // A null string or an unknown state name throws here.
            FavoriteItem(
                productId = readString()!!,
                isSynchronized = readInt() != 0,
                state = FavoriteState.valueOf(
                    readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<FavoriteItem?> {
            return arrayOfNulls(size)
        }
    }
}
