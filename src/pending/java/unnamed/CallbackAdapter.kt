/*
 * Lets one object with an owner, index and kind serve several callback roles: a store middleware
 * link, a side sheet click handler that sets the state to index, and a playback listener event
 * whose callback is chosen by kind.
 */
package unnamed

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior

class CallbackAdapter(
    @JvmField val owner: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : ViewActionHandler, ViewCommand, StoreDispatcher, ListenerEvent {

    // Runs the middleware at this index, handing it the rest of the chain.
    override fun intercept(state: StoreState, action: StoreAction): StoreAction {
        val store = owner as Store2
        val middlewares = store.middlewares
        val current = index
        val middleware = middlewares[current] as Middleware
        val next = current + 1
        // With three middlewares, index 2 gives next 3, equal to the size, so the chain ends in
        // ChainTerminator; a smaller next gets a new adapter for that position.
        return middleware.apply(
            state,
            action,
            if (next == store.middlewares.size) ChainTerminator(3) else CallbackAdapter(store, next, 4),
            StoreLambda(store, 2)
        )
    }

    override fun onViewClicked(view: View): Boolean {
        (owner as SideSheetBehavior<*>).setState(index)
        return true
    }

    override fun invoke(listener: Any?) {
        // Any kind other than 0 or 1 goes to onMediaUpdate.
        when (kind) {
            0 -> (listener as PlaybackListener).onTimelineChanged((owner as PlaybackSnapshot).timeline, index)
            1 -> (listener as PlaybackListener).onMediaItemTransition(owner as MediaItemInfo, index)
            else -> (listener as PlaybackEventListener).onMediaUpdate(owner as MediaUpdate, index)
        }
    }
}
