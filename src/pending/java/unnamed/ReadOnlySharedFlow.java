/*
 * Read-only view of a MutableEventFlow that exposes only its replay cache and collection, both
 * delegated to the source.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ReadOnlySharedFlow implements SharedValueStream, ValueStream, FusibleStream {
    public final MutableEventFlow source;
    
    public ReadOnlySharedFlow(final MutableEventFlow source) {
        this.source = source;
    }
    
    @Override
    public final List getReplayCache() {
        return this.source.getReplayCache();
    }
    
    @Override
    public final Object collect(final EventSource eventSource, final Continuation continuation) {
        return this.source.collect(eventSource, continuation);
    }
    
    @Override
    public final ValueStream fuse(final CoroutineContext coroutineContext, final int capacity, final OverflowStrategy overflow) {
        // Buffers this wrapper, not the source, so the fused stream still offers only read access.
        return AppUtils.createBufferedChannel(this, coroutineContext, capacity, overflow);
    }
}
