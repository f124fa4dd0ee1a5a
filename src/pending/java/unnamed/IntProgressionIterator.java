/*
 * Yields ints from start toward end in increments of step, with the end value itself yielded last.
 * The hasMore flag reports whether any value remains.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIteratorBase {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int nextValue;

    public IntProgressionIterator(int start, int end, int step) {
        super(0);
        this.step = step;
        this.finalElement = end;
        boolean ascending = step > 0;
        // The range is empty when it runs the wrong way for the step: start 5, end 3, step 1 gives
        // hasMore false.
        this.hasMore = ascending ? (start <= end) : (start >= end);
        // When the range is empty, nextValue is set to end, so the first nextInt call sees atEnd
        // with hasMore false and throws.
        this.nextValue = hasMore ? start : end;
    }

    @Override
    public final int nextInt() {
        int value = this.nextValue;
        var atEnd = value == this.finalElement;
        if (atEnd) {
            boolean more = this.hasMore;
            if (!more) throw new NoSuchElementException();
            // Trace with start 1, end 5, step 2: the calls yield 1, 3 and 5, and hasMore turns
            // false when 5 is returned.
            this.hasMore = false;
        } else {
            this.nextValue = value + this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
}
