/*
 * Layout policy that sizes content to its own intrinsic width: mode 1 uses the max intrinsic width
 * and any other mode uses the min. Both intrinsic width queries and measure apply the same choice.
 * measure then fixes the width and leaves the height open.
 */
package unnamed;

public final class FlexibleMeasurePolicy extends IntrinsicSizePolicy {
    public boolean isFlagSet;
    public int mode;

    public FlexibleMeasurePolicy(int flags) {
        super(flags);
    }

    @Override
    public boolean isFlagSet() {
        return this.isFlagSet;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicsScope scope, MeasurableNode measurable, int height) {
        return this.mode == 1 ? measurable.maxIntrinsicWidth(height) : measurable.minIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicsScope scope, MeasurableNode measurable, int height) {
        return this.mode == 1 ? measurable.maxIntrinsicWidth(height) : measurable.minIntrinsicWidth(height);
    }

    @Override
    public long measure(MeasurableNode measurable, long constraints) {
        int width;
        if (this.mode == 1) {
            // The width is queried at the largest allowed height; constraints with a max height of
            // 200 ask for the intrinsic width at 200.
            width = measurable.maxIntrinsicWidth(PackedConstraints.maxHeight(constraints));
        } else {
            width = measurable.minIntrinsicWidth(PackedConstraints.maxHeight(constraints));
        }
        // A negative intrinsic width is clamped to 0.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            ColorUtils.throwIllegalArgument("width(" + width + ") must be >= 0");
            throw null;
        }
        // Builds constraints from the chosen width, passed twice, followed by the range 0 to
        // Integer.MAX_VALUE.
        return Util.makeConstraints(width, width, 0, Integer.MAX_VALUE);
    }
}
