/*
 * Substitutes a type by converting it through the context, substituting it in invariant position
 * and converting it back; a null converted result throws NullPointerException.
 */
package unnamed

class TypeArgumentSubstitutor(
    @JvmField val context: SubstitutionContext,
    @JvmField val substitutor: SafeTypeSubstitutor,
) : TypeSubstitutorBase() {
    override fun substitute(state: CheckerState, type: SourceType): ResultType {
        val typeProjection = substitutor.safeSubstitute(context.toContextual(type), TypePosition.INVARIANT)
        val typeProjection1 = context.fromKotlinType(typeProjection)
        return typeProjection1!!
    }
}
