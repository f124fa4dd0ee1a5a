/*
 * Iterator-style view over an IndexedList that starts at index, takes its size from the list when
 * constructed, and reads each item straight from the list.
 */
package unnamed;

public final class ListIndexedSource extends AbstractIndexIterator {
    public final IndexedList list;

    public ListIndexedSource(IndexedList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public Object getItem(int index) {
        return this.list.get(index);
    }
}
