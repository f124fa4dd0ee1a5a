/*
 * Keeps the suspended state of host.runSuspending, including a block and a timestamp carried
 * across suspension. Each resume stores the incoming result and calls runSuspending again with
 * null arguments and this continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendingInvoker extends ContinuationBase {
    public Object result;
    public int label;
    public long timestamp;
    public Function1 block;
    public final SuspendingHost host;

    public SuspendingInvoker(SuspendingHost host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;

        // Marks the continuation as resumed.
        this.label |= 0x80000000;

        return host.runSuspending(null, null, null, this);
    }
}
