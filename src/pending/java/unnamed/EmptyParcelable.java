/*
 * Parcelable with no state: writeToParcel writes nothing, and CREATOR is a ParcelableFactory
 * constructed with 28.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends BaseParcelable {
	public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelableFactory(28);

	@Override
	public final void writeToParcel(Parcel out, int flags) {
	}
}
