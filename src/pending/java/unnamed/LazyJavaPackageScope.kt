/*
 * Exposes a Java package as a scope that contributes only classes, with variable and function
 * lookups answering empty. Classifier lookups check a lazily computed set of known class names,
 * which may be null when unknown, and then resolve through a memoized cache keyed by name and Java
 * class. Listing class names prefers that set and otherwise asks the package itself.
 */
package unnamed

import java.util.HashSet
import java.util.LinkedHashSet

class LazyJavaPackageScope(
    c: LocalBroadcastManager,
    private val jPackage: JavaPackage,
    override val ownerDescriptor: LazyJavaPackageFragment,
) : LazyJavaScope(c) {

    private val classNames =
        c.storageManager.run {
            LazyValue(this, PairCapturingLambda(14, c, this@LazyJavaPackageScope))
        }

    override fun getContributedVariables(
        name: Name,
        location: VariableLookupLocation
    ): Collection<PropertyDescriptor> {
        return emptyList()
    }

    override fun getVariableNames(kindFilter: DescriptorKindFilter): Set<Name>? {
        return emptySet()
    }

    override fun computeMemberIndex(): MemberIndex = EmptyMemberIndex

    /**
     * Looks for classifiers in this package.
     */
    fun findClassifier(name: Name, javaClass: JavaClass?): ClassDescriptorResult? {
        SpecialNames.NO_NAME_PROVIDED
        // Empty or special names never resolve and yield null.
        if (name.asString().isNotEmpty() && !name.isSpecial
        ) {
            val classNames = classNames()
            // The name set filters only when no Java class is supplied and the set is known; a
            // null set lets every name through to the cache.
            if (javaClass == null && classNames != null &&
                name.asString() !in classNames
            ) {
                return null
            }
            // Lookups go through the memoized classCache, keyed by the request of name and Java
            // class.
            val jClass = classCache(ClassRequest(name, javaClass))
            return jClass
        }
        return null
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation):
        ClassifierDescriptor? {
        return findClassifier(name, null)
    }

    private val classCache = c.storageManager.run {
        createMemoizedFunction(ClassCacheFactory(5, this@LazyJavaPackageScope, c))
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<DeclarationDescriptor> {
        // Either classifier or variable kinds pass this check, yet only class descriptors are
        // returned, filtered by name.
        if (!kindFilter.acceptsKinds(
                DescriptorKindFilter.CLASSIFIERS_MASK or
                    DescriptorKindFilter.VARIABLES_MASK,
            )
        ) {
            return emptyList()
        }
        return allDescriptors()
            .filterIsInstance<ClassDescriptorResult>().filter { nameFilter(it.name) }
    }

    override fun getContributedFunctions(
        kindFilter: DescriptorKindFilter,
        nameFilter: NameFilter?
    ): Set<SimpleFunctionDescriptor?> = emptySet()

    override fun getClassNames(
        kindFilter: DescriptorKindFilter,
        nameFilter: NameFilter?
    ): Set<Name> {
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK)) {
            return emptySet()
        }

        // When the class names are null, the package itself is asked for its classes, leaving out
        // those that come from source.
        return classNames()?.mapTo(HashSet(), Name::identifier)
            ?: jPackage.getClasses(nameFilter ?: { true }).mapNotNullTo(LinkedHashSet()) {
                if (it.lightClassOriginKind == LightClassOriginKind.SOURCE) null else it.name
            }
    }

    override fun addContributedFunctions(result: LinkedHashSet<SimpleFunctionDescriptor>, name: Name) { }
}
