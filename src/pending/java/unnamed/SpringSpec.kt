/*
 * Holds spring parameters and builds a VectorizedSpringSpec from them, converting
 * visibilityThreshold to a vector through the converter when it is present. Equality and hashing
 * cover all three fields.
 */
package unnamed

class SpringSpec(
	val dampingRatio: Float,
	val stiffness: Float,
	val visibilityThreshold: Any?
) : AnimationSpec {

	/**
	 * Defaults to damping ratio 1 and stiffness 1500.
	 */
	constructor(visibilityThreshold: Any?) : this(1.0f, 1500.0f, visibilityThreshold)

	override fun vectorize(converter: TwoWayConverter): VectorizedAnimationSpec {
		// A null threshold stays null and is not converted.
		val threshold = if (this.visibilityThreshold == null)
			null else converter.convertToVector.invoke(this.visibilityThreshold) as AnimationVector
		return VectorizedSpringSpec(this.dampingRatio, this.stiffness, threshold)
	}

	override fun equals(other: Any?): Boolean =
		other is SpringSpec &&
		other.dampingRatio == this.dampingRatio &&
		other.stiffness == this.stiffness &&
		other.visibilityThreshold == this.visibilityThreshold


	override fun hashCode(): Int =
		HashUtils.combine(this.dampingRatio, (this.visibilityThreshold?.hashCode() ?: 0) * 31, 31) +
			this.stiffness.toBits()
}
