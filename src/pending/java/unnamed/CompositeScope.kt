/*
 * Merges several member scopes into one and queries them in the order given. Function, variable
 * and descriptor lookups concatenate every scope's results, with shortcuts for zero or one scope.
 * Function and variable name queries union each scope's names into an insertion-ordered set.
 * Classifier lookup returns the first hit that is not an expect declaration and falls back to the
 * first expect one. The debug name serves only as the string form.
 */
package unnamed

public class CompositeScope(private val debugName: String, private vararg val scopes: MemberScope) : MemberScope {

    public open override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        val scopes = scopes
        // With no scopes, the shared empty list is returned without any lookup; with exactly one,
        // that scope's collection is returned as is, not copied into a new one.
        val functions = when (scopes.size) {
            0 -> EmptyCollectionList.INSTANCE
            1 -> scopes[0].getContributedFunctions(name, location)
            else -> {
                // The accumulator starts as null and is joined with each scope's result in order;
                // if the loop leaves it null, the empty set below is returned.
                var functions: Collection<SimpleFunctionDescriptor>? = null
                for (scope in scopes) {
                    functions = StringNormalizer.concat(functions, scope.getContributedFunctions(name, location))
                }
                functions ?: EmptyCollectionSet.INSTANCE
            }
        }
        return functions
    }

    public open override fun getFunctionNames(): Set<Name> {
        val lns = LinkedHashSet<Name>()
        val scopes = scopes
        for (scope in scopes) {
            // The LinkedHashSet keeps names in first-seen order and drops a name that several
            // scopes report.
            CollectionHelper.addAllTo(scope.getFunctionNames(), lns)
        }
        return lns
    }

    public open override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> {
        val scopes = scopes
        val descriptors = when (scopes.size) {
            0 -> EmptyCollectionList.INSTANCE
            1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> {
                var descriptors: Collection<DeclarationDescriptor>? = null
                for (scope in scopes) {
                    descriptors = StringNormalizer.concat(descriptors, scope.getContributedDescriptors(kindFilter, nameFilter))
                }
                descriptors ?: EmptyCollectionSet.INSTANCE
            }
        }
        return descriptors
    }

    public open override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        // Only the first expect classifier seen is kept; later expect matches are ignored.
        var candidateFromExpectScope: ClassifierDescriptor? = null
        val scopes = scopes
        for (scope in scopes) {
            val classifier = scope.getContributedClassifier(name, location)
            if (classifier != null) {
                val it = classifier
                // A non-expect hit, including an ExpectClassDescriptor whose isExpect() is false,
                // returns at once, so later scopes are not asked. For example, with scope A
                // holding expect class X and scope B holding a plain class X, B's X is returned;
                // if both hold expect classes, A's is returned.
                if (classifier !is ExpectClassDescriptor || !(classifier as ExpectableDescriptor).isExpect()) {
                    return it
                }

                if (candidateFromExpectScope == null) {
                    candidateFromExpectScope = it
                }
            }
        }

        return candidateFromExpectScope
    }

    public open override fun getClassifierNames(): Set<Name> {
        // Unlike the other name queries, no per-scope loop runs here; the set comes from the scope
        // array through these two helpers.
        val list = ArgumentMapper.asList(scopes)
        return ByteUtil.toSet(list)
    }

    public open override fun getContributedVariables(name: Name, location: VariableLookupLocation): Collection<PropertyDescriptor> {
        val scopes = scopes
        val contributedVariables = when (scopes.size) {
            0 -> EmptyCollectionList.INSTANCE
            1 -> scopes[0].getContributedVariables(name, location)
            else -> {
                var contributedVariables: Collection<PropertyDescriptor>? = null
                for (scope in scopes) {
                    contributedVariables = StringNormalizer.concat(contributedVariables, scope.getContributedVariables(name, location))
                }
                contributedVariables ?: EmptyCollectionSet.INSTANCE
            }
        }
        return contributedVariables
    }

    public open override fun getVariableNames(): Set<Name> {
        val lns = LinkedHashSet<Name>()
        val scopes = scopes
        for (scope in scopes) {
            CollectionHelper.addAllTo(scope.getVariableNames(), lns)
        }
        return lns
    }

    public open override fun toString(): String = debugName
}
