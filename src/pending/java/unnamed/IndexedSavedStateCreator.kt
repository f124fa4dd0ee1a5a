/*
 * Recreates IndexedSavedState from a parcel, letting its constructor read first and then reading
 * index and text; reads must follow the parcel's write order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class IndexedSavedStateCreator() : Parcelable.Creator<IndexedSavedState> {
    public override fun createFromParcel(parcel: Parcel): IndexedSavedState {
        val ps = IndexedSavedState(parcel)
        ps.index = parcel.readInt()
        ps.text = parcel.readString()
        return ps
    }

    public override fun newArray(size: Int): Array<IndexedSavedState?> {
        return arrayOfNulls(size)
    }
}
