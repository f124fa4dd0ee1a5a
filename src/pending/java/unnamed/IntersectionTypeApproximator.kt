/*
 * Approximates a type by rebuilding captured-type constructors as captured types for subtyping and
 * making each member of a nullable intersection nullable; flexible types are handled bound by
 * bound, and any enhancement is transformed and reattached to the result.
 */
package unnamed

import java.util.LinkedHashSet

object IntersectionTypeApproximator {
    fun approximate(type: TypeMarker): UnwrappedType {
        require(type is KotlinType)
        val unwrapped = type.unwrap()
        val resultType = when (unwrapped) {
            is SimpleKotlinType -> approximateCapturedType(unwrapped)

            is FlexibleType -> {
                val lower = approximateCapturedType(unwrapped.lowerBound)
                val upper = approximateCapturedType(unwrapped.upperBound)
                // The identity checks reuse the original flexible type when neither bound was
                // replaced.
                if (lower === unwrapped.lowerBound && upper === unwrapped.upperBound) unwrapped
                else ComposeUiSetContent.flexibleType(lower, upper)
            }
        }
        val transform = ApproximationTransform(1, this, 4)
        // When an enhancement is present it is rewritten by the transform; otherwise null is
        // passed along.
        val abbreviation = SupervisorJobs.enhancementOf(unwrapped)
        return SupervisorJobs.withEnhancement(
            resultType,
            abbreviation?.let { transform.invoke(it) as KotlinType }
        )
    }

    private fun approximateCapturedType(type: SimpleKotlinType): SimpleKotlinType {
        val constructor = type.constructor
        if (constructor is CapturedTypeConstructor) {
            val newProjection =
                constructor.projection.takeIf { it.projectionKind == Variance.IN_VARIANCE }
            val upperBound = newProjection?.type?.unwrap()

            // The captured value is built once from the supertypes and stored on the constructor,
            // so later calls reuse it and the !! below holds.
            if (constructor.captured == null) {
                val upperBounds = constructor.supertypes.map(KotlinType::unwrap)
                constructor.captured = CapturedType(
                    constructor.projection,
                    ListSupplier(1, upperBounds),
                    null
                )
            }

            return CapturedType2(
                CaptureStatus.FOR_SUBTYPING, constructor.captured!!,
                newProjection = upperBound,
                attributes = type.attributes,
                isMarkedNullable = type.isMarkedNullable
            )
        } else if (constructor is IntersectionTypeConstructor && type.isMarkedNullable) {
            var changed = false
            // changed turns true as soon as one member exists, so only an empty member set keeps
            // the original constructor.
            val approximatedTypes = constructor.types.map {
                changed = true
                TypeNullability.makeNullable(it)
            }
            var newConstructor: IntersectionTypeConstructor? = null
            if (changed) {
                newConstructor =
                    IntersectionTypeConstructor(LinkedHashSet(approximatedTypes)).apply {
                        alternative = constructor.alternative?.let { TypeNullability.makeNullable(it) }
                    }
            }
            return (newConstructor ?: constructor).createType()
        }
        return type
    }
}
