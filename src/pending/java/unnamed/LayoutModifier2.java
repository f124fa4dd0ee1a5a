/*
 * Layout node that enforces a minimum size on what it measures. measure measures through the
 * constraints object, then, when the node is attached and its local enabled flag reads true, grows
 * width and height to at least MinimumSizeDefaults.SIZE in pixels. It places the result through a
 * PlacementBlock, and the intrinsic size queries use the LazyGridScope defaults.
 */
package unnamed;

public final class LayoutModifier2 extends NodeBase implements LocalReader, LayoutModifierNode {
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints constraints, int i) {
        return LazyGridScope.defaultMaxIntrinsicWidth(this, intrinsicMeasurable, constraints, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints constraints, long bounds) {
        boolean booleanValue = this.attached && ((Boolean) NodeLocals.read(this, MinimumSizeDefaults.ENABLED)).booleanValue();
        long minSize = MinimumSizeDefaults.SIZE;
        Placeable placeable = constraints.measure(bounds);
        // If the minimum rounds to 40 px, a 30 px wide placeable yields width 40 while a 50 px one
        // keeps 50; with the flag off, both keep their own width.
        int width = booleanValue ? Math.max(placeable.width, measureScope.roundToPx(SizeUnits.getWidth(minSize))) : placeable.width;
        int height = booleanValue ? Math.max(placeable.height, measureScope.roundToPx(SizeUnits.getHeight(minSize))) : placeable.height;
        return LazyGridScope.layout(measureScope, width, height, new PlacementBlock(width, height, placeable));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints constraints, int i) {
        return LazyGridScope.defaultMinIntrinsicHeight(this, intrinsicMeasurable, constraints, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints constraints, int i) {
        return LazyGridScope.defaultMinIntrinsicWidth(this, intrinsicMeasurable, constraints, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints constraints, int i) {
        return LazyGridScope.defaultMaxIntrinsicHeight(this, intrinsicMeasurable, constraints, i);
    }
}
