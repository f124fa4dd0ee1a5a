/*
 * Keeps the state for a connection to the in-app review service: a bind intent, connection and
 * binder slots, and queued requests and pending tasks guarded by one lock. failPendingTasks fails
 * and drops every pending task under that lock. getHandler hands out a Handler per component name
 * from a static map, so all instances with the same name share one thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Holds the state of a connection to the in-app review service: queued requests, pending tasks
 * and one handler thread per service name.
 */
public final class InAppReviewServiceConnector {

    public final AtomicInteger requestCounter;

    // main components
    public final Context context;

    // service variables
    public final Intent bindIntent;
    public ReviewServiceConnection serviceConnection;
    public ReviewServiceBinder binderProxy;
    public boolean isBound;

    // processing variables
    public static final HashMap handlersByName = new HashMap();
    public final String componentName;
    public final ConnectorCallback connectionCallback;
    public final ArrayList queuedRequests;
    public final HashSet pendingTasks;

    // auxiliary variables
    public final Object lock;
    public final ReviewBinderDeathRecipient deathRecipient;

    public final WeakReference activityRef;

    public InAppReviewServiceConnector(Context context, ConnectorCallback callback, Intent bindIntent) {
        super();
        this.queuedRequests = new ArrayList();
        this.pendingTasks = new HashSet();
        this.lock = new Object();
        this.deathRecipient = new ReviewBinderDeathRecipient(this);
        this.requestCounter = new AtomicInteger(0);
        this.context = context;
        this.connectionCallback = callback;
        // The component name is fixed here and does not depend on the constructor arguments. It
        // names the handler thread and prefixes binder-death messages.
        this.componentName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.bindIntent = bindIntent;
        // Wraps null, so get() on it returns null.
        this.activityRef = new WeakReference((Object) null);
    }

    public final void failPendingTasks() {
        synchronized (lock) {
            Iterator iterator = pendingTasks.iterator();

            while (iterator.hasNext()) {
                TaskCompletionSource task = (TaskCompletionSource) iterator.next();
                // trySetException leaves tasks that already completed unchanged, so each task
                // settles at most once.
                task.trySetException(new RemoteException(String.valueOf(componentName).concat(" : Binder has died.")));
            }

            // Clearing under the same lock stops a later call from failing these tasks again.
            pendingTasks.clear();
        }
    }

    public final Handler getHandler() {
        HashMap handlers = handlersByName;
        synchronized (handlers) {
            // The check and insert run under the map's monitor, so concurrent callers with one
            // name start a single HandlerThread.
            if (!handlers.containsKey(componentName)) {
                HandlerThread thread = new HandlerThread(componentName, 10);
                thread.start();
                handlers.put(componentName, new Handler(thread.getLooper()));
            }

            Handler handler = (Handler) handlers.get(componentName);
            return handler;
        }
    }
}
