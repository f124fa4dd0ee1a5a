/*
 * Star projection fixed at out-variance over the built-ins' nullable Any type; refinement ignores
 * the refiner and returns the same instance.
 */
package unnamed

class OutNullableAnyProjection(kotlinBuiltIns: BuiltIns): TypeProjectionBase() {
    private val type= kotlinBuiltIns.nullableAnyType
    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE

    override fun isStarProjection(): Boolean = true

    override fun refine(kotlinTypeRefiner: TypeRefiner): TypeProjectionBase {
        return this
    }

    override fun getType(): KotlinType = type
}
