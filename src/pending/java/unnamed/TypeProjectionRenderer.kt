/*
 * Renders a type projection as source text: a star projection becomes *, and any other projection
 * is the type text with an in or out prefix.
 */
package unnamed

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

internal class TypeProjectionRenderer(val owner: KTypeRenderer) : (KTypeProjection) -> CharSequence {

    override fun invoke(it: KTypeProjection): CharSequence {
        val v = it.variance
        if (v == null) return "*"

        val t = it.type
        // Types that are KTypeRenderer use render(true); all others fall back to toString.
        val s = (t as? KTypeRenderer)?.render(true) ?: t.toString()
        return when (v) {
            KVariance.INVARIANT -> s
            KVariance.IN -> "in $s"
            KVariance.OUT -> "out $s"
        }
    }
}
