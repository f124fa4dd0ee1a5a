/*
 * Keeps a context menu status in Compose mutable state, starting at InitialContextMenuStatus;
 * equals, hashCode and toString each read the current status value, so their results follow status
 * changes.
 */
package unnamed

class ContextMenuState {

    val status: MutableState<ContextMenuStatus> =
        ComposeRuntimeUtils.mutableStateOf(InitialContextMenuStatus, SnapshotPolicies.defaultPolicy)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.status.value == status.value
    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }
}
