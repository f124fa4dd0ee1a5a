/*
 * Captures two booleans from a format and its support flags and orders holders by them, comparing
 * supported first and firstFlagSet only as a tie-breaker.
 */
package unnamed;

public final class FlagsHolder implements Comparable {
    public final boolean firstFlagSet;
    public final boolean supported;

    public FlagsHolder(FlagsSource format, int supportFlags) {
        // Only bit 0 counts: flags 5 gives true, flags 4 gives false.
        this.firstFlagSet = (format.flags & 1) != 0;
        this.supported = BooleanUtils.isFlagSet(supportFlags, false);
    }

    @Override
    public final int compareTo(Object o) {
        FlagsHolder other = (FlagsHolder) o;
        return ComparisonDefaults.START.compareBoolean(this.supported, other.supported).compareBoolean(this.firstFlagSet, other.firstFlagSet).result();
    }
}
