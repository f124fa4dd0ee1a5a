/*
 * Presents an immutable list in reverse order without copying it, by mapping each index to size -
 * 1 - index on the delegate. Reversing it again returns the delegate itself. Sublists are taken
 * from the mirrored range of the delegate and then reversed. indexOf and lastIndexOf swap roles,
 * because the first match from the front is the last match in the delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ImmutableListBase {
    public final transient ImmutableListBase delegate;

    public ReversedList(ImmutableListBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ImmutableListBase reverse() {
        return delegate;
    }

    @Override
    public final ImmutableListBase subList(
            int fromIndex,
            int toIndex
    ) {
        ColorPalette2.checkPositionIndexes(fromIndex, toIndex, this.size());
        var list = this.delegate;
        // Mirrored range example: with size 5, fromIndex 1 and toIndex 3 take delegate indices 2
        // to 4 exclusive. Reversing those gives elements 3 and 2, which match this view's
        // positions 1 and 2.
        var range = list.subList(this.delegate.size() - toIndex, this.delegate.size() - fromIndex);
        return range.reverse();
    }

    @Override
    public final boolean contains(Object element) {
        return this.delegate.contains(element);
    }

    @Override
    public final Object get(int index) {
        ColorPalette2.checkElementIndex(index, this.size());
        var list = this.delegate;
        var lastIndex = list.size() - 1;
        // Index 0 maps to the delegate's last element. With size 4, index 1 reads delegate index
        // 2.
        return this.delegate.get(lastIndex - index);
    }

    @Override
    public final int indexOf(Object element) {
        var found = this.delegate.lastIndexOf(element);
        // A miss stays -1. With size 5 and the delegate's last match at 3, the result is 5 - 1 - 3
        // = 1.
        var index = found >= 0 ? this.delegate.size() - 1 - found : -1;
        return index;
    }

    @Override
    public final Iterator iterator() {
        // Both iterator forms delegate to listIterator(int) at position 0.
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        var found = this.delegate.indexOf(element);
        var index = found >= 0 ? this.delegate.size() - 1 - found : -1;
        return index;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        var list = this.delegate;
        return list.isPartialView();
    }

    @Override
    public final int size() {
        var list = this.delegate;
        var size = list.size();
        return size;
    }

    @Override
    public Object writeReplace() {
        var replacement = super.writeReplace();
        return replacement;
    }
}
