/*
 * Wraps a string identifier so it can travel in a Parcel and be compared by value. Equality, hash
 * code and text form all come only from the wrapped string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CardID(val value: String): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any other type, including null, compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CardID -> this.value == other.value
            else -> false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "CardID(value=$value)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardID> = ParcelableCreator(15)
    }
}
