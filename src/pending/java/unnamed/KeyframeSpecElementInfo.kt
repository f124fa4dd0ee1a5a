/*
 * Holds one keyframe's vector value, easing and arc mode, and prints the arc mode wrapped as
 * ArcMode(value=…).
 */
package unnamed

internal data class KeyframeSpecElementInfo(
        val vectorValue: AnimVector, val easing: EasingCurve, val arcMode: Int) {

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing +
            ", arcMode=" + ("ArcMode(value=" + arcMode + ")") + ")"
}
