/*
 * When invoked, calls the owner's loader with a null argument.
 */
package unnamed

class SuspendLoadLambda(val owner: StateHolder2) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val callback = owner.loader
        callback.load(null as Any?)
    }
}
