/*
 * Picks one of three behaviors by kind. Kind 0 computes a supertype set's supertypes without
 * cycles. Kind 1 lists a type constructor's neighbours. Any other kind reports a loop on a type.
 * Kind 0 creates kind 1 and kind 2 instances for the same owner and hands them to the loop checker
 * as the neighbour lookup and the loop report.
 */
package unnamed

class TypeSupertypeFunction(val typeConstructor: SupertypeOwner, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val supertypes = p1 as SupertypeSet
                val owner = typeConstructor
                var superTypes: Collection<TypeModel> = owner.loopChecker().removeLoops(
                    owner,
                    supertypes.allSupertypes,
                    TypeSupertypeFunction(owner, 1),
                    TypeSupertypeFunction(owner, 2)
                )
                // If removing loops leaves nothing, the owner's default supertype is used alone,
                // or an empty list if it has none.
                if (superTypes.isEmpty()) {
                    val defaultType = owner.defaultSupertype()
                    superTypes = defaultType?.let { listOf(it) } ?: emptyList()
                }
                @Suppress("UNCHECKED_CAST")
                val withoutCycles = owner.processSupertypes(
                    (superTypes as? List<TypeModel>) ?: superTypes.toList()
                )
                supertypes.supertypesWithoutCycles = withoutCycles
                return Unit
            }
            1 -> {
                val constructor = p1 as TypeConstructorLike
                val abstractConstructor = constructor as? SupertypeOwner
                val collection: Collection<TypeModel> = if (abstractConstructor != null) {
                    val cached = abstractConstructor.supertypesCache.invoke() as SupertypeSet
                    // An owner constructor contributes its extra neighbours ahead of its cached
                    // supertypes. Any other constructor gives its plain supertypes.
                    abstractConstructor.additionalNeighbours(false) + cached.allSupertypes
                } else {
                    constructor.supertypes()
                }
                return collection
            }
            else -> {
                typeConstructor.reportLoop(p1 as TypeModel)
                return Unit
            }
        }
    }
}
