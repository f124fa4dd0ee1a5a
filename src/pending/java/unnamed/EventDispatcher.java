/*
 * Fans media load events out to every registered listener by posting one runnable per listener to
 * that listener's own handler. The overloads that take raw fields first pack them into
 * MediaLoadData, passing start and end times through ClampUtilsAlt.toMillis, then call the
 * matching dispatch method. Each runnable receives this dispatcher, so windowIndex and
 * mediaPeriodId travel with the event. The listener list is stored as passed in, not copied.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {

    /**
     * Entries are ListenerAndHandler pairs; being a CopyOnWriteArrayList, each dispatch loop
     * iterates a snapshot, so listeners added or removed during a dispatch do not affect that
     * pass.
     */
    public final CopyOnWriteArrayList eventQueue;

    public final int windowIndex;

    /**
     * May be null; among these methods only dispatchDownstreamFormatChanged checks it.
     */
    public final MediaPeriodId mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.eventQueue = copyOnWriteArrayList;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void dispatchUpstreamDiscarded(MediaLoadData mediaLoadData) {
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            // Every listener gets its own runnable, built with the integer 12, which is posted on
            // that listener's handler rather than run here.
            TaskRunnable2 taskRunnable2 = new TaskRunnable2(this, obj, mediaLoadData, 12);
            ClampUtilsAlt.post(entry.handler, taskRunnable2);
        }
    }

    public void loadStarted(LoadEventInfo loadEventInfo, int dataType, int trackType, StreamFormat streamFormat, int selectionReason, Object selectionData, long startTime, long endTime) {
        // Times go through ClampUtilsAlt.toMillis before the event data is built; the other
        // raw-field overloads follow the same pattern.
        dispatchLoadStarted(loadEventInfo, new MediaLoadData(dataType, trackType, streamFormat, selectionReason, selectionData, ClampUtilsAlt.toMillis(startTime), ClampUtilsAlt.toMillis(endTime)));
    }

    public void dispatchLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            // The cast requires every listener in the list to be an EventListener2; otherwise the
            // loop throws ClassCastException part way through, after earlier listeners have
            // already been posted.
            LoadEventRunnable runnable = new LoadEventRunnable(this, (EventListener2) obj, loadEventInfo, mediaLoadData, 2);
            ClampUtilsAlt.post(entry.handler, runnable);
        }
    }

    public void loadCompleted(LoadEventInfo loadEventInfo, int dataType, int trackType, StreamFormat streamFormat, int selectionReason, Object selectionData, long startTime, long endTime) {
        dispatchLoadCompleted(loadEventInfo, new MediaLoadData(dataType, trackType, streamFormat, selectionReason, selectionData, ClampUtilsAlt.toMillis(startTime), ClampUtilsAlt.toMillis(endTime)));
    }

    public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            // Same runnable type as dispatchLoadStarted; only the trailing integer differs (1
            // here, 2 for started, 0 for canceled).
            LoadEventRunnable runnable = new LoadEventRunnable(this, (EventListener2) obj, loadEventInfo, mediaLoadData, 1);
            ClampUtilsAlt.post(entry.handler, runnable);
        }
    }

    public void loadError(LoadEventInfo loadEventInfo, int dataType, int trackType, StreamFormat streamFormat, int selectionReason, Object selectionData, long startTime, long endTime, IOException iOException, boolean canceled) {
        dispatchLoadError(loadEventInfo, new MediaLoadData(dataType, trackType, streamFormat, selectionReason, selectionData, ClampUtilsAlt.toMillis(startTime), ClampUtilsAlt.toMillis(endTime)), iOException, canceled);
    }

    public void dispatchLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean canceled) {
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            // Unlike the other load events, the listener is passed uncast, together with the
            // exception and the canceled flag.
            LoadErrorRunnable runnable = new LoadErrorRunnable(this, obj, loadEventInfo, mediaLoadData, iOException, canceled, 0);
            ClampUtilsAlt.post(entry.handler, runnable);
        }
    }

    public void loadCanceled(LoadEventInfo loadEventInfo, int dataType, int trackType, StreamFormat streamFormat, int selectionReason, Object selectionData, long startTime, long endTime) {
        dispatchLoadCanceled(loadEventInfo, new MediaLoadData(dataType, trackType, streamFormat, selectionReason, selectionData, ClampUtilsAlt.toMillis(startTime), ClampUtilsAlt.toMillis(endTime)));
    }

    public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            LoadEventRunnable runnable = new LoadEventRunnable(this, (EventListener2) obj, loadEventInfo, mediaLoadData, 0);
            ClampUtilsAlt.post(entry.handler, runnable);
        }
    }

    public void dispatchDownstreamFormatChanged(MediaLoadData mediaLoadData) {
        MediaPeriodId mediaPeriodId = this.mediaPeriodId;
        // Checked before the loop, so a dispatcher built without a period id throws
        // NullPointerException and no listener is notified.
        Objects.requireNonNull(mediaPeriodId);
        Iterator it = this.eventQueue.iterator();
        while (it.hasNext()) {
            ListenerAndHandler entry = (ListenerAndHandler) it.next();
            Object obj = entry.listener;
            // The period id read once above goes to every runnable, so all listeners see the same
            // value.
            DeferredTaskRunner deferredTaskRunner = new DeferredTaskRunner(this, obj, mediaPeriodId, mediaLoadData, 4, false);
            ClampUtilsAlt.post(entry.handler, deferredTaskRunner);
        }
    }
}
