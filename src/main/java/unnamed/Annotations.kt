/*
 * Four names all point at Moshi's one empty annotation set. @JvmField makes each one a plain
 * static field that Java reads directly.
 */
package unnamed

/** Moshi's empty annotation set (`Util.NO_ANNOTATIONS`) under the names the adapters use. */
object Annotations {
    @JvmField val EMPTY: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS
    @JvmField val NONE: Set<Annotation> = EMPTY
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = EMPTY
    @JvmField val a: Set<Annotation> = EMPTY
}
