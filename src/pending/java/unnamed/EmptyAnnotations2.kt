/*
 * Annotation container that is always empty: iteration yields nothing, and lookup returns null for
 * every name.
 */
package unnamed

class EmptyAnnotations2 : TypedIterable{
    override fun iterator(): Iterator<AnnotationDescriptor> {
        return EmptyList.iterator()
    }

    override fun isEmpty(): Boolean = true

    override fun containsKey(fqName: FqName): Boolean = AnnotationParameterValueCodec.hasAnnotation(this, fqName)

    override fun toString(): String = "EMPTY"

    override fun lookup(fqName: FqName): AnnotationDescriptor? = null
}
