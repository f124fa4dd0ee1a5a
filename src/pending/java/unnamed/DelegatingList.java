/*
 * Abstract list that forwards array filling and iteration to delegate(), always starting iteration
 * at index 0, and presents itself as a map through a new SafeMapView wrapping this list.
 */
package unnamed;

public abstract class DelegatingList extends CachingListSet {

    @Override
    public final int fillArray(int offset, Object[] out) {
        return delegate().fillArray(offset, out);
    }

    @Override
    public ListIteratorWrapper listIterator() {
        return delegate().listIterator(0);
    }

    @Override
    public final MapBase asMap() {
        return new SafeMapView(this);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    public abstract Object get(int i);
}
