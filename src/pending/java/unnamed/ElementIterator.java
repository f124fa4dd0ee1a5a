/*
 * Iterator over exactly one element, which it yields on the first next call. In mode 0 the element
 * is the value of a SingleItemHolder source; in any other mode it is the source object itself.
 * remove is never supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator, IndexedIterable {

    public final int mode;

    public final Object source;

    /**
     * This starts true and becomes false after the single next call. After that, hasNext is false
     * and next throws NoSuchElementException.
     */
    public boolean pending;

    @Override
    public final boolean hasNext() {
        // Both branches behave the same; mode only matters in next and remove.
        switch (this.mode) {
            case 0:
                return this.pending;
            default:
                return this.pending;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.pending) {
                    this.pending = false;
                    // Here source must be a SingleItemHolder, or the cast throws
                    // ClassCastException.
                    return ((SingleItemHolder) this.source).value;
                }
                throw new NoSuchElementException();
            default:
                if (this.pending) {
                    this.pending = false;
                    return this.source;
                }
                throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ElementIterator(Object obj, int i) {
        this.mode = i;
        this.source = obj;
        this.pending = true;
    }
}
