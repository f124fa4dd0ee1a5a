/*
 * Waits for the first event from the owner and gives up unless zooming is possible or the flag is
 * true. It then either uses that event directly, when zooming is possible and the gate returns
 * true, or waits for a move, handing a zeroed seekPos to the OffsetTracker. When a handle results,
 * it calls onStart and reports a nonzero seekPos to onSeek. It then tracks the pointer until
 * release and calls onEnabled1 if tracking returned false, otherwise onEnabled2.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun PlaybackSyncCoroutine(owner: ConnectionScope, zoomState: ZoomableState, boolFlow: MutableState, zoomGate: DerivedStateLambda, onStart: LazyItemLambda, onSeek: SeekHandler, onEnabled1: DelegatingInvoker, onEnabled2: EndHandler) {
    val publisher = TimeoutUtils.awaitFirstEvent(owner, 2)
    // The flag must hold a Boolean, or the cast throws.
    val canObserve = zoomState.canZoom() || (boolFlow.value as Boolean)

    if (!canObserve) {
        return
    }

    val seekPos = LongHolder()
    seekPos.value = 0L

    val observer: SessionHandle? = if (zoomState.canZoom()) {
        val z = zoomGate.invoke() as Boolean
        if (z) {
            publisher
        } else {
            PointerTracker.awaitMoveChecked(owner, publisher.id, OffsetTracker(seekPos,0),)
        }
    } else {
        PointerTracker.awaitMove(owner,publisher.id, OffsetTracker(seekPos,1))
    }

    // A null handle from the wait skips every handler below.
    if (observer !is SessionHandle) {
        return
    }

    onStart.invoke(publisher)

    if (!ElapsedTime.areEqual(seekPos.value, 0L)) {
        onSeek.invoke(observer, ElapsedTime(seekPos.value))
    }
    val cancellationObserver =  PointerTracker.trackUntilRelease(
        owner,
        observer.id,
        LazyItemLambda(onSeek,8),
    ) as Boolean


    if (!cancellationObserver) {
        onEnabled1.invoke()
        } else {
        onEnabled2.invoke()
        }
    }
