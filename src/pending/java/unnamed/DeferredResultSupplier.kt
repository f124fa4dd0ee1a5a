/*
 * Computes a deferred value for one annotation descriptor, with kind selecting the result. Kind 0
 * gives the fully qualified name of the annotation class, kind 1 resolves its Kotlin type, and any
 * other value builds the map of named arguments.
 */
package unnamed

public class DeferredResultSupplier(
    private val owner: AnnotationDescriptor,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> ClassIds.classIdOf(
                ClassMapping.javaClassOf(ClassMapping.annotationClassOf(owner.javaAnnotation.annotation))
            ).asFqName()
            1 -> resolveType()
            else -> resolveArguments()
        }

    private fun resolveType(): Any? {
        val fqName = owner.fqName
        val javaAnnotation = owner.javaAnnotation
        // Without a qualified name no lookup is possible, so an error type carrying the
        // annotation's text is returned instead.
        if (fqName == null) {
            return ErrorTypes.createErrorType(
                ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                javaAnnotation.toString()
            )
        }
        val context = owner.context
        // Built-in mapping first, then the module's own classes, then any dependency.
        val descriptor = JavaToKotlinMapper.mapJavaToKotlin(fqName, context.components.module.builtIns)
            ?: context.components.moduleClassResolver.resolver.resolveClass(
                ReflectJavaClass(ClassMapping.javaClassOf(ClassMapping.annotationClassOf(javaAnnotation.annotation)))
            )
            ?: ClassLookup.findClassAcrossDependencies(
                context.components.module,
                ClassId(fqName.parent(), fqName.shortName()),
                context.components.deserializedResolver.components.notFoundClasses
            )
        return descriptor.defaultType
    }

    private fun resolveArguments(): Any? =
        owner.javaAnnotation.arguments.mapNotNull { argument ->
            val name = (argument as ReflectAnnotationArgument).name ?: AnnotationNames.DEFAULT_MEMBER_NAME
            owner.resolveArgument(argument)?.let { name to it }
        }.toMap()
}
