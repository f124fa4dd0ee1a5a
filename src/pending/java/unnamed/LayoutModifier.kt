/*
 * A LayoutProvider value: create builds a new LayoutNode from its three fields, and equality and
 * hashing use exactly those fields.
 */
package unnamed

class LayoutModifier(
    val mainSize: Int,
    val crossSize: Int = 0,
    val shape: Easing = EasingDefaults.DEFAULT
) : LayoutProvider {
    override fun create(scope: MeasureScope): LayoutResult =
        LayoutNode(mainSize, crossSize, shape)

    override fun equals(other: Any?): Boolean =
        other is LayoutModifier && other.mainSize == mainSize &&
                other.crossSize == crossSize && other.shape == shape

    /**
     * For example, mainSize 2, shape hash 5 and crossSize 3 give 31*(62+5)+3 = 2080.
     */
    override fun hashCode(): Int = 31 * (31 * mainSize + shape.hashCode()) + crossSize
}
