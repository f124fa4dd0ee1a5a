/*
 * Supplies layout parent data by wrapping the reference and constrain block in a new
 * ConstraintParentData per call.
 */
package unnamed

class ConstrainAsModifier(
    val ref: LayoutReference,
    val constrainBlock: Function1<*, *>,
) : InspectableModifierBase(InspectorDefaults.noInspectorInfo, 9), ParentDataProvider {
    override fun Density.modifyParentData(): Any {
        return ConstraintParentData(ref, constrainBlock)
    }

    // only the constrain block takes part in equality
    override fun equals(other: Any?): Boolean {
        // Any other type or null yields false.
        return constrainBlock == (other as? ConstrainAsModifier)?.constrainBlock
    }

    override fun hashCode(): Int {
        return constrainBlock.hashCode()
    }
}
