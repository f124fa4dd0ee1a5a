/*
 * Three-part version number that is parcelable and ordered by major, then minor, then patch. The
 * parcel constructor reads the three ints in the same order that writeToParcel writes them, so the
 * two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator(4);
    public final int major;
    public final int minor;
    public final int patch;

    static {
        ClampUtilsAlt.encodeIndex(0);
        ClampUtilsAlt.encodeIndex(1);
        ClampUtilsAlt.encodeIndex(2);
    }

    public SemanticVersion(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

	/**
	 * Differences decide the order. Comparing 1.2.3 with 1.3.0 gives a major difference of 0 and
	 * then a minor difference of -1, so the result is negative.
	 */
	@Override
	public final int compareTo(Object o) {
		SemanticVersion other = (SemanticVersion) o;
		int i = this.major - other.major;
		if (i == 0) {
			i = this.minor - other.minor;
			if (i == 0) {
				return this.patch - other.patch;
			}
		}
		return i;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Equality needs the exact class and all three parts equal, which are the same inputs
		// hashCode uses.
		if (o == null || SemanticVersion.class != o.getClass()) {
			return false;
		}
		SemanticVersion semanticVersion = (SemanticVersion) o;
		return this.major == semanticVersion.major && this.minor == semanticVersion.minor && this.patch == semanticVersion.patch;
	}

	@Override
	public final int hashCode() {
		// For 1.2.3 this gives (1*31+2)*31+3 = 1026.
		return (((this.major * 31) + this.minor) * 31) + this.patch;
	}

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.major);
		parcel.writeInt(this.minor);
		parcel.writeInt(this.patch);
	}
}
