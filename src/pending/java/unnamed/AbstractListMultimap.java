/*
 * Specializes the map-backed multimap so each key's values are held as lists, and the views it
 * hands out keep list behavior.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class AbstractListMultimap extends BaseMultimap  {
    public AbstractListMultimap(Map map) {
        super(map);
    }

    @Override
    public final Collection get(Object key) {
        return (List)super.get(key);
    }

    @Override
    public final Collection createUnmodifiableCollection(Collection col) {
        return Collections.unmodifiableList((List)col);
    }

    @Override
    public final Collection createCollection(Object key, Collection col) {
        List list = (List)col;
        // Lists marked RandomAccess get their own wrapper type; any other list gets the plain
        // collection wrapper.
        return list instanceof RandomAccess
                ? new RandomAccessWrapper(this, key, list, null)
                : new CollectionWrapper(this, key, list, null);
    }
}
