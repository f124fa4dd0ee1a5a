/*
 * Runs the owner's action with its state, then calls its completion callback.
 */
package unnamed

class ActionCoroutine2(val owner: ActionHolder) {
    suspend fun invoke(scope: TaskScope) {
        val actionScope = ActionScope(owner.state, scope.context())
        owner.action(actionScope)
        owner.onComplete.invoke()
    }
}
