/*
 * Flow containers implement this so code can tell a tab's root flow from nested ones.
 */
package unnamed

/** A flow container that says whether it is the root flow of its tab. */
interface FlowController {
    val isRootFlowController: Boolean
}
