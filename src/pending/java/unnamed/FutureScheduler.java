/*
 * Single-method contract that turns a ScheduleRequest into a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface FutureScheduler {
    ScheduledFuture schedule(ScheduleRequest request);
}
