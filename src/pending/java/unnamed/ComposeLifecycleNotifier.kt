package unnamed

// Operation that passes a lifecycle call to the applier's current node
class ComposeLifecycleNotifier(flags: Int, insertIndex: Int, endGroup: Int) :
    NodeOperation(flags, insertIndex, endGroup) {

    /**
     * Expects the applier's current node to implement the lifecycle callback; any other node fails
     * the cast.
     */
    override fun execute(node: OperationParams, applier: NodeApplier, slots: SlotEditor, lifecycle: LifecycleEvents?) {
        (applier.current() as NodeLifecycleCallback).onLifecycleChange()
    }

    companion object {
        @JvmField
        val instance = ComposeLifecycleNotifier(0, 0, 3)
    }
}
