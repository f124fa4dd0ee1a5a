/*
 * Returns whatever the owner's loader produces, suspending if load does.
 */
package unnamed

suspend fun suspendInvoke(owner: StateHolder2): Any? {
    return owner.loader.load()
}
