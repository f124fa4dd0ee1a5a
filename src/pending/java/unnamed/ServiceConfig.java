/*
 * Gathers default settings for a service. These are four task handlers built from the context, the
 * calling thread's looper, the default scheduler, clock and retry policy, a backoff policy, and
 * fixed timing values. Every field except initialized is final and set once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceConfig {
    public final BackoffPolicy backoffPolicy;
    public final Clock clock;
    public final Context context;
    public boolean initialized;
    public final Looper looper;
    public final long maxDelayMs;
    public final TaskHandler primaryHandler;
    public final int priority;
    public final TaskHandler quaternaryHandler;
    public final RetryPolicy policy;
    public final Scheduler2 scheduler;
    public final TaskHandler secondaryHandler;
    public final TaskHandler tertiaryHandler;
    public final long timeoutMs;
    public final boolean verbose;
    public final boolean autoStart;

    public ServiceConfig(Context context) {
        TaskHandler primary = new TaskHandler(context, 0);
        TaskHandler secondary = new TaskHandler(context, 1);
        TaskHandler tertiary = new TaskHandler(context, 3);
        TaskHandler quaternary = new TaskHandler(context, 6);
        this.context = context;
        this.primaryHandler = primary;
        this.secondaryHandler = secondary;
        this.tertiaryHandler = tertiary;
        this.quaternaryHandler = quaternary;
        int apiLevel = ClampUtils.API_LEVEL;
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            // A thread without its own Looper, such as a plain worker thread, falls back to the
            // main looper.
            myLooper = Looper.getMainLooper();
        }
        this.looper = myLooper;
        this.scheduler = Scheduler2.DEFAULT;
        this.priority = 1;
        this.verbose = true;
        this.clock = Clock.DEFAULT;
        // The backoff bounds come from ClampUtils.toMicros applied to 20 and 500, while timeoutMs
        // and maxDelayMs hold 500 and 2000 directly.
        long shortDelay = ClampUtils.toMicros(20L);
        long longDelay = ClampUtils.toMicros(500L);
        this.backoffPolicy = new BackoffPolicy(shortDelay, longDelay, 0);
        this.policy = RetryPolicy.DEFAULT;
        this.timeoutMs = 500L;
        this.maxDelayMs = 2000L;
        this.autoStart = true;
    }

}
