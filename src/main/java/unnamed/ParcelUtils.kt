/*
 * Writes two ints into a parcel: a presence flag, then a value.
 */
package unnamed

import android.os.Parcel

/** Parcel helper of the Parcelize output: writes a presence flag, then the value. */
object ParcelUtils {
    fun writeNullableInt(parcel: Parcel, flag: Int, value: Int) {
        // value is written whatever flag holds, so the parcel always gains two ints.
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }
}
