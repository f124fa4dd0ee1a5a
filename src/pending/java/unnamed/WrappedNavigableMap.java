/*
 * Presents a multimap's key-to-collection map as a NavigableMap by forwarding every navigation
 * query to the NavigableMap returned by backingMap. Entry lookups wrap a found entry through the
 * inherited wrapEntry and pass null through, while key lookups return the raw key. Range and
 * descending views build a new instance over the matching view of the backing map and share the
 * same multimap. The poll methods take from the front or the back through takeNextEntry.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class WrappedNavigableMap extends WrappedMap implements NavigableMap {
    /**
     * Gives views and polled entries access to the multimap's collection factory and unmodifiable
     * wrapper.
     */
    public final WrappedMultimap multimap;

    public WrappedNavigableMap(WrappedMultimap multimap, NavigableMap delegate) {
        super(multimap, delegate);
        this.multimap = multimap;
    }

    @Override
    public final Set createKeySet() {
        return new NavigableKeyView(this.multimap, backingMap());
    }

    @Override
    public final SortedSet createSortedKeySet() {
        return new NavigableKeyView(this.multimap, backingMap());
    }

    @Override
    public final SortedSet sortedKeySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final NavigableMap backingMap() {
        // The inherited submap must actually be a NavigableMap, otherwise every navigation call
        // throws ClassCastException here.
        return (NavigableMap) ((SortedMap) this.submap);
    }

    @Override
    public final Map.Entry lowerEntry(Object key) {
        Map.Entry entry = backingMap().lowerEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public final Object lowerKey(Object key) {
        return backingMap().lowerKey(key);
    }

    @Override
    public final Map.Entry floorEntry(Object key) {
        Map.Entry entry = backingMap().floorEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public final Object floorKey(Object key) {
        return backingMap().floorKey(key);
    }

    @Override
    public final Map.Entry ceilingEntry(Object key) {
        Map.Entry entry = backingMap().ceilingEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public final Object ceilingKey(Object key) {
        return backingMap().ceilingKey(key);
    }

    @Override
    public final Map.Entry higherEntry(Object key) {
        Map.Entry entry = backingMap().higherEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public final Object higherKey(Object key) {
        return backingMap().higherKey(key);
    }

    @Override
    public final Map.Entry firstEntry() {
        Map.Entry entry = backingMap().firstEntry();
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public final Map.Entry lastEntry() {
        Map.Entry entry = backingMap().lastEntry();
        return entry == null ? null : wrapEntry(entry);
    }

    // Removes the next entry and returns a detached copy of its values
    public final KeyValueEntry takeNextEntry(Iterator iterator) {
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry nextEntry = (Map.Entry) iterator.next();
        // The values are copied into a fresh collection from the multimap before iterator.remove,
        // so the returned entry never holds the collection the map stored.
        Collection collectionM = this.multimap.createCollection();
        collectionM.addAll((Collection) nextEntry.getValue());
        iterator.remove();
        return new KeyValueEntry(nextEntry.getKey(), this.multimap.toUnmodifiable(collectionM));
    }

    @Override
    public final Map.Entry pollFirstEntry() {
        return takeNextEntry(entrySet().iterator());
    }

    @Override
    public final Map.Entry pollLastEntry() {
        // Polling the last entry reuses the front-removal logic on a descending view over the same
        // backing map.
        return takeNextEntry(descendingMap().entrySet().iterator());
    }

    @Override
    public final NavigableMap descendingMap() {
        return new WrappedNavigableMap(this.multimap, backingMap().descendingMap());
    }

    @Override
    public final Set keySet() {
        // Returns the inherited sorted key set cast to NavigableSet, so a set of another kind
        // there would throw ClassCastException.
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final NavigableSet navigableKeySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public final NavigableSet descendingKeySet() {
        // Calls superSortedKeySet on the descending instance to reach that view's inherited
        // sortedKeySet.
        return (NavigableSet) ((WrappedNavigableMap) descendingMap()).superSortedKeySet();
    }

    @Override
    public final SortedMap subMap(Object fromKey, Object toKey) {
        // Single-argument ranges follow SortedMap conventions: lower bounds inclusive, upper
        // bounds exclusive, so subMap(2, 5) keeps keys 2, 3 and 4.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public final SortedMap headMap(Object toKey) {
        return headMap(toKey, false);
    }

    @Override
    public final SortedMap tailMap(Object fromKey) {
        return tailMap(fromKey, true);
    }

    @Override
    public final NavigableMap headMap(Object toKey, boolean inclusive) {
        // NavigableMap range views are live, so changes through a view reach the same backing map.
        return new WrappedNavigableMap(this.multimap, backingMap().headMap(toKey, inclusive));
    }

    @Override
    public final NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        return new WrappedNavigableMap(this.multimap, backingMap().subMap(fromKey, fromInclusive, toKey, toInclusive));
    }

    @Override
    public final NavigableMap tailMap(Object fromKey, boolean inclusive) {
        return new WrappedNavigableMap(this.multimap, backingMap().tailMap(fromKey, inclusive));
    }

    private SortedSet superSortedKeySet() {
        return super.sortedKeySet();
    }
}
