/*
 * Holds the locals of SuspendWorker.execute across suspension points: p0 to p9 keep saved values
 * and label records where to resume. invokeSuspend stores the resumed result and calls back into
 * execute with this same object.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {

    public Object result;

    public int resultFlags;

    public Object p0;

    public Object p1;

    public Object p2;

    public Object p3;

    public SavedState p4;

    public Object p5;

    public Object p6;

    public Object p7;

    public SavedCursor p8;

    public SavedSource p9;

    public int label;

    public final SuspendWorker owner;

    public ContinuationState(SuspendWorker owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags before re-entering execute, keeping the other bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return SuspendWorker.execute(this.owner, null, this);
    }
}
