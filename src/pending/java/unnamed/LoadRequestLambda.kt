/*
 * Enqueues a load whose target and request listener are one object tied to the given scope, then
 * suspends on the scope with a callback holding the result listener and that object.
 */
package unnamed

class LoadRequestLambda(
    private val targetSpec: TargetSpec,
    private val requestQueue: RequestQueue,
    private val resultListener: ResultListener
) {

    suspend fun load(scope: FlowScope) {
        // The same object serves as both the target and the request listener.
        val targetAndRequestListener = TargetRequestListener(scope, targetSpec)
        requestQueue.enqueue(
            targetAndRequestListener,
            targetAndRequestListener,
            requestQueue,
            CallbackConfig(2)
        )
        val callback = SwitchLambda4(21, resultListener, targetAndRequestListener)
        ContextExt.await(scope, callback)
    }
}
