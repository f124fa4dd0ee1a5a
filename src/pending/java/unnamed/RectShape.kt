package unnamed

class RectShape(val shape: RoundRectInput2) : BaseShape() {

    // A path is only built when the rounded rect is not simple.
    val path: PathHolder? = if (ColorResolver.isSimple(shape)) null else {
        // The path is built once, at construction. Simple shapes keep it null, so readers must
        // handle null.
        ImageUrlBuilder.createPath().apply { StringBuilderPairs.addRoundRect(this, shape) }
    }

    override val bounds: RectInput get() = with(shape) { RectInput(left, top, right, bottom) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectShape) return false
        // Equality uses only the shape, because the path is derived from it.
        return shape == other.shape
    }

    override fun hashCode(): Int = shape.hashCode()
}
