/*
 * Runs as a two-state coroutine. create copies node and action into a fresh continuation, and
 * invoke runs invokeSuspend on that copy. On the first entry (label 0) it checks that the node and
 * its host are attached. It then takes the nearest ancestor Runner under NodeBase.traverseKey, or
 * a new DefaultRunner, and hands it the node's layout child, the action and this continuation. A
 * resume at label 1 only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that asks the nearest runner above [node] to execute [action] for the
 * node's layout, falling back to a default runner when none is found.
 */
class ResumeLambda(
    @JvmField val node: NodeBase,
    @JvmField val action: MultiCaseThunk,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The value argument is ignored, and the copy starts again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val action = this.action
        return ResumeLambda(node, action, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>?) as ResumeLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                // Any label other than 0 or 1 means the state machine was entered out of order.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val node: AttachableNode = this.node
            if (node.isAttached) {
                val runner: Runner?
                if (!node.host.isAttached) {
                    runner = null
                } else {
                    runner = Traversal.findNearestAncestor(node, NodeBase.traverseKey) as Runner?
                        ?: DefaultRunner(node)
                }
                if (runner != null) {
                    val owner: ComposeNodeLifecycleCallback = CoroutineMarkers.layoutChildOf(node)
                    // label is set before execute so that a later resume takes the label-1 branch
                    // instead of running the action again.
                    this.label = 1
                    // If execute finishes without suspending, control falls through to return
                    // Unit.
                    if (runner.execute(owner, action, this) == suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }
}
