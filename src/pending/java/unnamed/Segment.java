/*
 * Immutable parcelable time span with a speed divisor, whose equality and hash use all three
 * fields and which writes them in start, end, divisor order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public final class Segment implements Parcelable {
    public final int speedDivisor;
    public final long startTimeMs;

    public final long endTimeMs;

    public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // startTimeMs must be strictly below endTimeMs, so a span from 100 to 100 fails the check.
        PainterResources.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Segment.class == o.getClass()) {
            Segment segment = (Segment)o;
            return startTimeMs == segment.startTimeMs && endTimeMs == segment.endTimeMs && speedDivisor == segment.speedDivisor;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Boxes the same three fields that equals compares, so equal segments produce equal
        // hashes.
        Object[] objects = new Object[]{startTimeMs, endTimeMs, speedDivisor};
        return Arrays.hashCode(objects);
    }

    public String toString() {
        int i = ClampUtilsAlt.SDK_INT;
        Locale locale = Locale.US;
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + endTimeMs + ", speedDivisor=" + speedDivisor;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
        parcel.writeInt(this.speedDivisor);
    }

    public static final Creator<Segment> CREATOR = new ParcelableFactory(22);

}
