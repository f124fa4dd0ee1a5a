/*
 * Implements one Set view over several map-like stores, with behavior chosen by the kind code
 * fixed at construction. Kind 0 is the cells of a NestedMapStore, kind 1 an ArrayMap, and kinds 2,
 * 3 and 4 the entry sets of SortedArrayMap, ComparableKeyMapB and ComparableKeyMapC. Each method
 * casts source to the type its kind implies, so a mismatched pair fails with ClassCastException.
 * Operations that have no case for a kind fall back to AbstractSet, which builds them on
 * iterator() and size().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapViewSet extends AbstractSet {
    /**
     * Selects the store type and the behavior; iterator and size treat any value other than 0 to 3
     * as kind 4.
     */
    public final int kind;
    public final Object source;

    public MapViewSet(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public boolean add(Object obj) {
        switch (this.kind) {
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value is a duplicate and returns
                // false. Otherwise the pair is written with putEntry, which needs the key to be
                // Comparable.
                if (this.contains(entry)) {
                    return false;
                }
                Comparable key = (Comparable) entry.getKey();
                Object value = entry.getValue();
                ((SortedArrayMap) this.source).putEntry(key, value);
                return true;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                if (this.contains(entry)) {
                    return false;
                }
                Comparable key = (Comparable) entry.getKey();
                Object value = entry.getValue();
                ((ComparableKeyMapB) this.source).putEntry(key, value);
                return true;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                if (this.contains(entry)) {
                    return false;
                }
                Comparable key = (Comparable) entry.getKey();
                Object value = entry.getValue();
                ((ComparableKeyMapC) this.source).putEntry(key, value);
                return true;
            }
        }
        // Kinds 0 and 1 reach AbstractCollection.add, which throws UnsupportedOperationException.
        return super.add(obj);
    }

    public void clear() {
        switch (this.kind) {
            case 0: {
                ((NestedMapStore) this.source).clearAll();
                return;
            }
            case 2: {
                SortedArrayMap sortedArrayMap = (SortedArrayMap) this.source;
                sortedArrayMap.clear();
                return;
            }
            case 3: {
                ((ComparableKeyMapB) this.source).clear();
                return;
            }
            case 4: {
                ((ComparableKeyMapC) this.source).clear();
                return;
            }
        }
        // Kind 1 clears through AbstractCollection, which removes element by element via the
        // iterator.
        super.clear();
    }

    public boolean contains(Object object) {
        switch (this.kind) {
            case 0: {
                boolean bl = object instanceof NestedEntry;
                boolean bl2 = false;
                if (!bl) return bl2;
                NestedEntry nestedEntry = (NestedEntry) object;
                Map map = ((NestedMapStore) this.source).rowMap();
                NestedEntryImpl cell = (NestedEntryImpl) nestedEntry;
                // The cell matches only if its row exists and that row holds an entry equal to
                // (column key, value); a missing row gives false.
                Map row = (Map) ExceptionTextResolver.safeGet(map, cell.rowKey);
                if (row == null) return bl2;
                Set set = row.entrySet();
                SimpleEntry cellEntry = new SimpleEntry(cell.columnKey, cell.value);
                Collection collection = set;
                collection.getClass();
                boolean found = false;
                // Exceptions from the row's entry set over argument types or nulls count as not
                // found.
                try {
                    found = collection.contains(cellEntry);
                }
                catch (ClassCastException | NullPointerException e) {
                }
                if (!found) return bl2;
                return true;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Object object2 = ((SortedArrayMap) this.source).get(key);
                Object value = entry.getValue();
                // The values are equal when they are the same reference or equals() agrees, so a
                // null value matches a null result.
                return object2 == value || object2 != null && object2.equals(value);
            }
            case 3: {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Object object3 = ((ComparableKeyMapB) this.source).get(key);
                Object value = entry.getValue();
                return object3 == value || object3 != null && object3.equals(value);
            }
            case 4: {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Object object4 = ((ComparableKeyMapC) this.source).get(key);
                Object value = entry.getValue();
                return object4 == value || object4 != null && object4.equals(value);
            }
        }
        // Kind 1 has no direct lookup, so AbstractCollection.contains scans the iterator.
        return super.contains(object);
    }

    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return ((NestedMapStore)this.source).cellIterator();
            }
            case 1: {
                return new ListHolderIterator((ArrayMap)this.source);
            }
            case 2: {
                // The second argument tells MapEntryIterator which map type it walks: 0, 1 and 2
                // for kinds 2, 3 and 4.
                return new MapEntryIterator((SortedArrayMap)this.source, 0);
            }
            case 3: {
                return new MapEntryIterator((ComparableKeyMapB)this.source, 1);
            }
        }
        return new MapEntryIterator((ComparableKeyMapC)this.source, 2);
    }

    public boolean remove(Object object) {
        switch (this.kind) {
            case 0: {
                boolean bl = object instanceof NestedEntry;
                boolean bl2 = false;
                if (!bl) return bl2;
                NestedEntry nestedEntry = (NestedEntry) object;
                Map map = ((NestedMapStore) this.source).rowMap();
                NestedEntryImpl cell = (NestedEntryImpl) nestedEntry;
                // Mirrors contains: the cell is removed from its row's entry set as (column key,
                // value), and a missing row or no matching entry gives false.
                Map row = (Map) ExceptionTextResolver.safeGet(map, cell.rowKey);
                if (row == null) return bl2;
                Collection collection = row.entrySet();
                Object cellEntry = new SimpleEntry(cell.columnKey, cell.value);
                collection.getClass();
                boolean removed = false;
                try {
                    removed = collection.remove(cellEntry);
                }
                catch (ClassCastException | NullPointerException e) {
                }
                if (!removed) return bl2;
                return true;
            }
            case 2: {
                Map.Entry entry = (Map.Entry)object;
                // Removes only when the key maps to an equal value, so an entry with a stale value
                // leaves the map unchanged.
                boolean bl = this.contains(entry);
                if (!bl) return false;
                ((SortedArrayMap)this.source).remove(entry.getKey());
                return true;
            }
            case 3: {
                Map.Entry entry = (Map.Entry)object;
                boolean bl = this.contains(entry);
                if (!bl) return false;
                ((ComparableKeyMapB)this.source).remove(entry.getKey());
                return true;
            }
            case 4: {
                Map.Entry entry = (Map.Entry)object;
                boolean bl = this.contains(entry);
                if (!bl) return false;
                ((ComparableKeyMapC)this.source).remove(entry.getKey());
                return true;
            }
        }
        return super.remove(object);
    }

    public final int size() {
        switch (this.kind) {
            // Kind 0 asks the store for its cell count, and kind 1 reads ArrayMap's count field
            // directly.
            case 0: {
                return ((NestedMapStore)this.source).cellCount();
            }
            case 1: {
                return ((ArrayMap)this.source).count;
            }
            case 2: {
                return ((SortedArrayMap)this.source).size();
            }
            case 3: {
                return ((ComparableKeyMapB)this.source).size();
            }
        }
        return ((ComparableKeyMapC)this.source).size();
    }
}
