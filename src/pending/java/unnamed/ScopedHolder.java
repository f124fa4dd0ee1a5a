/*
 * Immutable pair holding a SyncFlow and the coroutine Job stored with it.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ScopedHolder {
	public final SyncFlow first;
	public final Job second;

    public ScopedHolder(SyncFlow first, Job second) {
        this.first = first;
        this.second = second;
    }
}
