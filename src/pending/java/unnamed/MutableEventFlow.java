/*
 * A flow of events that callers can emit into, offer to without suspending, and close.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MutableEventFlow extends ReplayFlow, FlowCollector2 {
    void close();

    boolean offerItem(Object value);

    @Override
    Object emit(Object value, Continuation continuation);
}
