/*
 * Continuation state object for a suspending report call on a Reporter.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationImpl {
    public Reporter savedReporter;
    public Object result;
    public int label;
    public final Reporter reporter;

    public ResumingContinuation(Reporter reporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters report with this
        // continuation carrying the resumed value in result.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.report(this);
    }
}
