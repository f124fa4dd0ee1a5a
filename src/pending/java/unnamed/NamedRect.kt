package unnamed

/**
 * A [BoundsProvider] that is backed by a mutable state holding a named rectangle.
 *
 * @param initialRect The initial rectangle to be stored in the state.
 * @param name The name of the rectangle.
 */
public class NamedRect(
    initialRect: Rect2,
    public val name: String
) : BoundsProvider {
    /**
     * Reads go through the state, so observers of rect see every setRect change.
     */
    public val rectState = mutableStateOf(initialRect, StatePolicies.DEFAULT)

    public val rect: Rect2 get() = rectState.value

    /**
     * Density and layout direction are ignored; the stored bounds are returned as they are.
     */
    override fun getTop(density: Density): Int {
        return rect.top
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return rect.right
    }

    override fun getBottom(density: Density): Int {
        return rect.bottom
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return rect.left
    }

    /**
     * Two instances are equal when their rectangles match, whatever their names.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is NamedRect -> false
        else -> rect == other.rect
    }

    /**
     * Updates the state with the value provided.
     */
    public fun setRect(value: Rect2) {
        rectState.value = value
    }

    override fun hashCode() = name.hashCode()

    /**
     * Example: name "box" with bounds 1, 2, 3, 4 gives "box(left=1, top=2, right=3, bottom=4)".
     */
    override fun toString() = "$name(" + "left=${rect.left}, " +
            "top=${rect.top}, " +
            "right=${rect.right}, " +
            "bottom=${rect.bottom}" +
            ')'
}
