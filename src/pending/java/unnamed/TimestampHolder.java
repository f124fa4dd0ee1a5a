/*
 * Wraps one microsecond timestamp copied from a spec, with equality and hashing based only on that
 * value.
 */
package unnamed;

public class TimestampHolder {
    public final long timeUs;

    static {
        new TimestampHolder(new TimestampSpec(5));
        ClampUtilsAlt.validate(0);
        ClampUtilsAlt.validate(1);
        ClampUtilsAlt.validate(2);
        ClampUtilsAlt.validate(3);
        ClampUtilsAlt.validate(4);
        ClampUtilsAlt.validate(5);
        ClampUtilsAlt.validate(6);
    }

    public TimestampHolder(TimestampSpec spec) {
        // getClass rejects a null spec with NullPointerException before its field is read.
        spec.getClass();
        int defaultValue = ClampUtilsAlt.defaultValue;
        this.timeUs = spec.timeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampHolder)) {
            return false;
        }
        TimestampHolder timestampHolder = (TimestampHolder) obj;
        timestampHolder.getClass();
        return this.timeUs == timestampHolder.timeUs;
    }

    @Override
    public final int hashCode() {
        int base = 0;
        long time = this.timeUs;
        // With base fixed at 0, the result is 29791 times the folded long hash; for example,
        // timeUs 1 gives 29791. Equal timestamps always hash equally, matching equals.
        return 29791 * ((base * 31) + ((int) (time ^ (time >>> 32))));
    }
}
