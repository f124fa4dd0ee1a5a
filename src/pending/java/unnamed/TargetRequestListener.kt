/*
 * Turns image-load callbacks into events sent on scope, which is cast to EventChannel. Ready
 * resources become ReadyEvent values, and start, clear and failure become ErrorEvent values with a
 * RequestState. Size queries are answered at once from an ImmediateGlideSize, or, for a
 * LazyGlideSize, through a launched SizeResolverBlock, with SizeCallback instances queued until
 * resolvedSize is known. request, lastEvent and resolvedSize are volatile and read without a lock,
 * while callbacks is only touched inside synchronized(this).
 */
package unnamed

import android.graphics.drawable.Drawable
import java.util.ArrayList

class TargetRequestListener<T>(
    @JvmField val scope: FlowScope,
    @JvmField val size: ColorUtils
) : ImageTarget<T>, LoadListener {

    @JvmField
    @Volatile
    var request: LoadRequest? = null

    @JvmField
    @Volatile
    var lastEvent: ReadyEvent<*>? = null

    @JvmField
    val callbacks = ArrayList<SizeCallback>()

    @JvmField
    @Volatile
    var resolvedSize: ResolvedSize? = null

    /**
     * When size is neither kind, nothing here sets resolvedSize, so getSize queues every callback.
     */
    init {
        when (size) {
            is ImmediateGlideSize -> resolvedSize = size.dimensions
            is LazyGlideSize -> {
                BuiltinRuntimeHooks.launch(scope, null, null, SizeResolverBlock(this, null), 3)
            }
        }
    }

    override fun setRequest(request: LoadRequest?) {
        this.request = request
    }

    override fun getRequest(): LoadRequest? = request

    override fun removeCallback(cb: SizeCallback) {
        synchronized(this) {
            callbacks.remove(cb)
        }
    }

    override fun getSize(cb: SizeCallback) {
        val known = resolvedSize
        if (known != null) {
            cb.onSizeReady(known.width, known.height)
            return
        }

        // The second read under the lock catches a size that arrived after the first read, so the
        // callback is answered rather than queued.
        synchronized(this) {
            val innerC = resolvedSize
            if (innerC != null) {
                cb.onSizeReady(innerC.width, innerC.height)
            } else {
                callbacks.add(cb)
            }
        }
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: ImageTarget<Any>,
        dataSource: DataOrigin,
        fromCache: Boolean
    ): Boolean {
        val currentRequest = request
        // The event is SUCCEEDED only when a request is attached and complete; otherwise it is
        // reported as RUNNING. It is kept in lastEvent for refreshState.
        val state = if (currentRequest != null && currentRequest.isComplete()) RequestState.SUCCEEDED else RequestState.RUNNING
        val event = ReadyEvent(state, resource, fromCache, dataSource)
        lastEvent = event
        (scope as EventChannel).trySend(event)
        return true
    }

    override fun onResourceReadyWithTransition(resource: Any, filter: ItemFilter<*>) = throw UnsupportedOperationException()

    override fun onLoadFailed(drawable: Drawable?) {
        val placeholder = ErrorEvent<T>(RequestState.FAILED, drawable)
        (scope as EventChannel).trySend(placeholder)
    }

    override fun refreshState(target: ImageTarget<*>) {
        val event = lastEvent
        val currentRequest = request
        // The last resource is re-sent as FAILED only if the request has stopped without
        // completing, meaning it is neither complete nor running.
        if (event != null && currentRequest != null && !currentRequest.isComplete() && !currentRequest.isRunning()) {
            val channel = scope as EventChannel
            channel.trySend(
                ReadyEvent(
                    RequestState.FAILED,
                    event.resource,
                    event.fromCache,
                    event.dataSource
                )
            )
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        // Clearing lastEvent stops refreshState from re-sending a resource from before the clear.
        lastEvent = null
        val channel = scope
        val placeholder = ErrorEvent<T>(RequestState.CLEARED, drawable)
        (channel as EventChannel).trySend(placeholder)
    }

    override fun onStart() {}

    override fun onLoadStarted(drawable: Drawable?) {
        // This is the same reset as in onLoadCleared, so a new load never re-reports the previous
        // resource.
        lastEvent = null
        val channel = scope
        val placeholder = ErrorEvent<T>(RequestState.RUNNING, drawable)
        (channel as EventChannel).trySend(placeholder)
    }

    override fun onStop() {}

    override fun onDestroy() {}
}
