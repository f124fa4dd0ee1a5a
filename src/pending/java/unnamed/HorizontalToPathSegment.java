/*
 * Path segment that holds a single x target for a horizontal move, with value equality and a
 * readable toString.
 */
package unnamed;

public final class HorizontalToPathSegment extends PathSegment {
    public final float x;

    public HorizontalToPathSegment(float x) {
        super(3, false, false);
        this.x = x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof HorizontalToPathSegment) {
        } else {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.x, ((HorizontalToPathSegment)obj).x) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalTo(x=");
        sb.append(this.x);
        sb.append(')');
        return sb.toString();
    }
}
