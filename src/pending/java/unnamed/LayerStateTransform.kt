/*
 * Applies transform's mapper to the given LayoutState and stores the result on the reference for
 * owner.id. Selector 0 writes primaryValue and every other selector writes secondaryValue.
 */
package unnamed

class LayerStateTransform(
    val owner: ConstrainScope,
    val transform: StateMapping,
    val selector: Int // 0 sets the primary value, anything else the secondary one
) : Function1<LayoutState, Unit> {

    override fun invoke(state: LayoutState) {
        when (selector) {
            0 -> {
                // Only the Function1 type is checked at runtime, so a mapper of any other kind
                // throws here.
                @Suppress("UNCHECKED_CAST")
                state.reference(owner.id).primaryValue = (transform.mapper as (LayoutState) -> MappedValue)(state)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                state.reference(owner.id).secondaryValue = (transform.mapper as (LayoutState) -> MappedValue)(state)
            }
        }
    }
}
