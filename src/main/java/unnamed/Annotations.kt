package unnamed

/** The empty annotation set that generated Moshi adapters pass to `moshi.adapter(type, annotations, name)`. */
object Annotations {
    @JvmField val EMPTY: Set<Annotation> = emptySet()
    @JvmField val NONE: Set<Annotation> = emptySet()
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = emptySet()
    @JvmField val noAnnotations: Set<Annotation> = emptySet()
    @JvmField val a: Set<Annotation> = emptySet()
}
