/*
 * Request queue that tags each added request and routes it to one of two priority queues.
 * addRequest links the request back to this queue, records it in currentRequests, gives it a
 * sequence number and a marker, and runs notifyFinishedListeners. It then places the request on
 * the cache queue when shouldCache is set, or on the network queue otherwise. The constructor
 * builds a delivery holder bound to the main-thread Looper and empty collections, and leaves the
 * four dispatcher slots null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue2 {
    public final AtomicInteger sequenceGenerator;
    public final HashSet currentRequests;
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final ArrayList waitingRequests;
    public final ArrayList finishedRequests;
    public final RequestCache cache;
    public final ThemedResources network;
    public final RequestDispatcher[] dispatchers;
    public final ProviderHolder delivery;
    public QueueListener finishedListener;

    public RequestQueue2(RequestCache cache, ThemedResources network) {
        ProviderHolder delivery = new ProviderHolder(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingRequests = new ArrayList();
        this.finishedRequests = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.dispatchers = new RequestDispatcher[4];
        this.delivery = delivery;
    }

    public final void addRequest(BaseRequest request) {
        request.requestQueue = this;
        HashSet hashSet = this.currentRequests;
        // currentRequests is a plain HashSet, so additions are guarded by its own monitor.
        synchronized (hashSet) {
            this.currentRequests.add(request);
        }
        // incrementAndGet makes numbers start at 1 and stay unique across threads, so the third
        // request added gets 3.
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        this.notifyFinishedListeners();
        if (!request.shouldCache) {
            this.networkQueue.add(request);
        } else {
            this.cacheQueue.add(request);
        }
    }

    /**
     * Holds the finishedRequests monitor for the whole scan, and returns normally only when that
     * list is empty.
     */
    public final void notifyFinishedListeners() {
        ArrayList arrayList = this.finishedRequests;
        synchronized (arrayList) {
            Iterator iterator = arrayList.iterator();
            // any registered entry is of an unusable type
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
