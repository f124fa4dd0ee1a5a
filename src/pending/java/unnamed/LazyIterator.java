/*
 * Iterator with two modes chosen by constructor. The no-argument form hands out the object in
 * value once, then swaps in a sentinel so that hasNext turns false. The form that takes an
 * Iterator forwards hasNext and next to it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LazyIterator extends ReadOnlyIterator
{
    public final int kind;
    public Object value;
    /**
     * A private sentinel object that marks the single-value mode as used up; checks compare by
     * identity, so any real element, including null, still counts as available.
     */
    public static final Object EMPTY;
    
    static {
        EMPTY = new Object();
    }
    
    public LazyIterator(final Iterator value) {
        this.kind = 1;
        this.value = value;
    }
    
    public LazyIterator() {
        this.kind = 0;
    }
    
    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default: {
                // Stays true until next has replaced the stored value with EMPTY.
                return this.value != LazyIterator.EMPTY;
            }
            case 1: {
                return ((Iterator)this.value).hasNext();
            }
        }
    }
    
    // Kind 0 yields its single value once; kind 1 delegates to the wrapped iterator.
    @Override
    public final Object next() {
        switch (this.kind) {
            default: {
                final Object value = this.value;
                final Object empty = LazyIterator.EMPTY;
                if (value != empty) {
                    this.value = empty;
                    return value;
                }
                throw new NoSuchElementException();
            }
            case 1: {
                return ((Iterator)this.value).next();
            }
        }
    }
}
