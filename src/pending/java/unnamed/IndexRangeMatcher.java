/*
 * Callback that walks ranges in order to find the half-open range [start, end) holding a fixed
 * target index. It stores that range's bounds in matchStart and matchEnd, which stay -1 if no
 * range matched.
 */
package unnamed;

public final class IndexRangeMatcher implements RangeCallback {
    public int matchStart;
    public int matchEnd;
    public final int target;

    public IndexRangeMatcher(int target) {
        this.target = target;
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public final Object getSelf() {
        return this;
    }

    // Records the range containing the target; returns false to stop once found or passed.
    @Override
    public final boolean matches(CharSequence charSequence, int start, int end, RangeItem item) {
        int target = this.target;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        // True keeps scanning only while the range ends at or before the target. For example, with
        // target 5, [0,4) continues, [3,8) records 3 and 8 and stops, and [6,9) stops without a
        // match.
        return end <= target;
    }
}
