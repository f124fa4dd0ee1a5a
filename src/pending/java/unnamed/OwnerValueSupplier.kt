/*
 * Index 0 yields a new EnginePanelHandle over owner; any other index returns owner.provideValue().
 */
package unnamed

class OwnerValueSupplier(
    @JvmField val owner: EnginePanelState,
    @JvmField val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> EnginePanelHandle(owner)
        else -> owner.provideValue()
    }
}
