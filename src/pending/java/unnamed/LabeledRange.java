/*
 * An immutable value that pairs a label with start and end positions held as longs; the
 * constructor takes the label last.
 */
package unnamed;

public final class LabeledRange {
    public final String label;
    public final long start;
    public final long end;

    public LabeledRange(long start, long end, String label) {
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
