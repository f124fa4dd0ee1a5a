/*
 * Describes a layout value whose equality and hash cover every field, and which is iterated
 * through LayoutSpecIterator.
 */
package unnamed

class LayoutSpec(
    val label: String,
    val width: Float,
    val height: Float,
    val radius: Float,
    val strokeWidth: Float,
    val alpha: Float,
    val scale: Float,
    val rotation: Float,
    val segments: List<*>,
    val children: List<*>
) : SpecNode(), Iterable<Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LayoutSpec) {
            if (label != other.label) {
                return false
            }
            // Floats are compared with ==, so two specs holding NaN in the same field are unequal,
            // while 0.0f and -0.0f compare equal.
            if (width == other.width && height == other.height && radius == other.radius &&
                strokeWidth == other.strokeWidth && alpha == other.alpha && scale == other.scale &&
                rotation == other.rotation
            ) {
                if (segments != other.segments) {
                    return false
                }
                if (children != other.children) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Folds the label, the seven floats in field order and then segments through HashCombiner with
     * multiplier 31, and adds the children's hash last.
     */
    override fun hashCode(): Int {
        val labelHash = label.hashCode() * 31
        val withWidth = HashCombiner.withFloat(width, labelHash, 31)
        val withHeight = HashCombiner.withFloat(height, withWidth, 31)
        val withRadius = HashCombiner.withFloat(radius, withHeight, 31)
        val withStroke = HashCombiner.withFloat(strokeWidth, withRadius, 31)
        val withAlpha = HashCombiner.withFloat(alpha, withStroke, 31)
        val withScale = HashCombiner.withFloat(scale, withAlpha, 31)
        // Rotation is folded in inside this call, before segments, so the floats keep their field
        // order.
        val withSegments = HashCombiner.withList(HashCombiner.withFloat(rotation, withScale, 31), 31, segments)
        return children.hashCode() + withSegments
    }

    override fun iterator(): Iterator<Any?> {
        return LayoutSpecIterator(this)
    }
}
