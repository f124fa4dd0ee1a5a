/*
 * A timed task that, when run, resumes its stored continuation with Unit through
 * resumeUndispatched on the owning event loop. toString appends the continuation to the base
 * task's text.
 */
package unnamed;

import kotlin.Unit;

public final class ScheduledCallback extends TimedTask {
    public final TaskEventLoop owner;
    public final CancellableContinuation callback;

    public ScheduledCallback(TaskEventLoop schedulerFactoryDirect, long j, CancellableContinuation cancellableContinuation) {
        super(j);
        this.owner = schedulerFactoryDirect;
        this.callback = cancellableContinuation;
    }

    @Override
    public final void run() {
        this.callback.resumeUndispatched(this.owner, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        return super.toString() + this.callback;
    }
}
