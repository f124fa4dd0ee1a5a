/*
 * An Observable operator that, on each subscription, wraps the downstream observer in a
 * TimedObserver carrying the timeout, scheduler and delayError flag, and subscribes that wrapper
 * to the source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class TimedObservable extends UpstreamObservable {
    public final long timeout;
    public final Object scheduler;
    public final boolean delayError;

    public TimedObservable(Observable observable, long timeout, Object scheduler, boolean delayError) {
        super(observable);
        this.timeout = timeout;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        boolean delayError = this.delayError;
        long timeout = this.timeout;
        Object scheduler = this.scheduler;
        TimedObserver timedObserver = new TimedObserver(observer, timeout, scheduler, delayError);
        // Each subscriber gets its own TimedObserver, so no timing state is shared between
        // subscriptions.
        this.source.subscribe(timedObserver);
    }
}
