/*
 * Builds an approximate direction at a start point. The given direction is normalized, and each
 * added point contributes its unit vector from the start. A direction exactly opposite the current
 * one replaces it with a quarter-turn rotation and sets flipped. Sums are not renormalized, and a
 * zero input vector leaves the components at zero.
 */
package unnamed

class PathPointDirection(
    val startX: Float, val startY: Float,
    dirXIn: Float, dirYIn: Float
) {    // A point's direction Vector

    var dirX : Float = 0.toFloat(); private set
    var dirY : Float = 0.toFloat(); private set                // Direction vector
     var flipped: Boolean = false

    init {

        val norm = Math.sqrt(dirYIn.toDouble() * dirYIn + dirXIn * dirXIn)
        if (norm != 0.0) { // Avoid division by 0
            this.dirX = (dirXIn / norm).toFloat()
            this.dirY = (dirYIn / norm).toFloat()
        }
    }

    fun addPoint(x: Float, y: Float) {
        val vectX = x - startX
        val vectY = y - startY
        val norm = Math.sqrt(vectY.toDouble() * vectY + vectX * vectX)
        var unitX = vectX
        var unitY = vectY
        // Normalize the vector to unit space
        if (norm != 0.0) { // Avoid division by 0
            unitX = (vectX / norm).toFloat()
            unitY = (vectY / norm).toFloat()
        }

        // Example: direction (3,4) becomes (0.6,0.8); a point at start plus (-3,-4) gives
        // (-0.6,-0.8), so flipped is set and the direction becomes (0.8,-0.6).
        if (unitX == -dirX && unitY == -dirY) { // Going back?
            flipped = true
            this.dirX = -unitY //  Pi/2 rotation
            this.dirY = unitX
        } else {      // Average directions
            dirX += unitX
            dirY += unitY
        }
    }

    fun combine(other: PathPointDirection) {
        // See addPoint note
        if (other.dirX == -dirX && other.dirY == -dirY) {
            flipped = true
            this.dirX = -other.dirY
            this.dirY = other.dirX
        } else {
            this.dirX += other.dirX
            this.dirY += other.dirY
        }
    }

    override fun toString(): String {
        return "(" + startX + ',' + startY + ' ' + dirX + ',' + dirY + ')'
    }

}
