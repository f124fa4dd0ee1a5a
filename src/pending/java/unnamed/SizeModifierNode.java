/*
 * A layout modifier node that measures its child with the incoming constraints unchanged and
 * reports the child's own size. Placement is handed to a SwitchLambda that receives this node, the
 * placeable and the scope. All four intrinsic measurements use the defaults from LazyGridScope.
 */
package unnamed;

public final class SizeModifierNode extends NodeBase implements LayoutModifierNode {

    public float x;

    public float y;

    public boolean enabled;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return LazyGridScope.defaultMaxIntrinsicHeight(this, scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return LazyGridScope.defaultMaxIntrinsicWidth(this, scope, measurable, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        // The constraints j are passed through unchanged, so this node does not itself narrow or
        // widen the child's size range.
        Placeable placeable = measurable.measure(j);
        // The layout size equals the placeable's width and height. The value 15 selects which
        // action SwitchLambda runs at placement time.
        return LazyGridScope.layout(scope, placeable.width, placeable.height, new SwitchLambda(this, placeable, scope, 15));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return LazyGridScope.defaultMinIntrinsicHeight(this, scope, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return LazyGridScope.defaultMinIntrinsicWidth(this, scope, measurable, i);
    }
}
