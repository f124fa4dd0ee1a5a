/*
 * Sorted map that keeps its smallest keys in a list of at most arraySize entries, in key order,
 * and any larger keys in a TreeMap overflow. Lookups binary-search the list first and fall back to
 * the overflow. An insert past a full list goes to the overflow, and an insert into a full list
 * pushes the list's last entry there, while removing from the list pulls the smallest overflow
 * entry back. Through these steps putEntry and removeArrayEntry keep every list key below every
 * overflow key. Both containers start as shared empty collections and are replaced on first write,
 * and every mutator checks the immutable flag first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Fixed at construction, this capacity sizes the ArrayList and decides when entries spill into
     * the overflow.
     */
    public final int arraySize;
    public List entryList;
    public Map overflow;
    public Map overflowDescending;
    /**
     * Once true, checkMutable makes every mutating method throw UnsupportedOperationException.
     */
    public boolean immutable;
    public volatile EntrySetView entrySetView;

    public SortedArrayMap(int size) {
        this.arraySize = size;
        this.entryList = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    // Returns the index of the key in the array part, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable key) {
        ArrayMapEntry entry;
        int low = 0;
        int high = this.entryList.size() - 1;
        // Fast path: a key above the last entry returns -(size + 1) without searching, so with 3
        // entries high is 2 and the result is -4, which decodes to insertion point 3.
        if (high >= 0) {
            ArrayMapEntry last = (ArrayMapEntry) this.entryList.get(high);
            int cmp = key.compareTo(last.key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            entry = (ArrayMapEntry) this.entryList.get(mid);
            int cmp = key.compareTo(entry.key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // When the loop ends, low is the first index whose key is greater, and adding 1 keeps the
        // result negative even for insertion point 0.
        return -(low + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry getArrayEntry(int index) {
        return (Map.Entry) this.entryList.get(index);
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object o) {
        // A key that is not Comparable fails this cast with ClassCastException, as it does in get
        // and remove.
        Comparable comparable = (Comparable) o;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    /**
     * Returns the overflow entries, or an empty iterable when there are none.
     */
    public final Iterable getOverflowEntries() {
        return this.overflow.isEmpty() ? ColorUtils.emptyIterable : this.overflow.entrySet();
    }

    public final SortedMap ensureSortedOverflow() {
        checkMutable();
        // Only an empty map that is not a TreeMap is replaced, which here is the initial emptyMap,
        // so overflow entries are never discarded.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, 2);
        }
        return this.entrySetView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // If o is not a SortedArrayMap, let super figure out equality.
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }

        SortedArrayMap other = (SortedArrayMap) o;
        int size = this.size();
        if (size != other.size()) {
            return false;
        }

        // Equal total sizes with different list sizes mean the two maps split their entries
        // differently, so comparison falls back to their entry sets.
        int primitiveEntryCount = this.entryList.size();
        if (primitiveEntryCount != other.entryList.size()) {
            return entrySet().equals(other.entrySet());
        }

        for (int i = 0; i < primitiveEntryCount; i++) {
            if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                return false;
            }
        }
        if (primitiveEntryCount != size) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return ((ArrayMapEntry) this.entryList.get(index)).setValue(value);
        }
        checkMutable();
        // The initial emptyList rejects additions, so the first insert swaps in an ArrayList sized
        // to arraySize.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.arraySize);
        }
        int insertionPoint = -(index) - 1;
        // Example with arraySize 2 and list [b, d]: putting e searches to -3, insertion point 2,
        // and goes to the overflow. Putting c searches to -2, insertion point 1, so d moves to the
        // overflow and the list becomes [b, c].
        if (insertionPoint >= this.arraySize) {
            return ensureSortedOverflow().put(key, value);
        }
        // A full array pushes its last entry into the overflow map.
        if (this.entryList.size() == this.arraySize) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) this.entryList.remove(this.arraySize - 1);
            ensureSortedOverflow().put(lastEntry.key, lastEntry.value);
        }
        this.entryList.add(insertionPoint, new ArrayMapEntry(this, key, value));
        return null;
    }

    @Override
    public Object get(Object o) {
        Comparable comparable = (Comparable) o;
        int i = binarySearch(comparable);
        if (i >= 0) {
            return ((ArrayMapEntry) this.entryList.get(i)).value;
        }
        return this.overflow.get(comparable);
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object result = ((ArrayMapEntry) this.entryList.remove(i)).value;
        if (!this.overflow.isEmpty()) {
            // The TreeMap iterates in ascending order, so its first entry is the smallest overflow
            // key and belongs at the list's end. For example, with arraySize 2, list [a, c] and
            // overflow {d, e}, removing a gives [c, d] and overflow {e}.
            Iterator iterator = ensureSortedOverflow().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            this.entryList.add(new ArrayMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Summing entry hashes follows the Map rule that a map's hash is the sum of its entries'
        // hashes, provided ArrayMapEntry hashes like any Map.Entry.
        int h = 0;
        int listSize = this.entryList.size();
        for (int i = 0; i < listSize; i++) {
            h += ((ArrayMapEntry) this.entryList.get(i)).hashCode();
        }
        if (this.overflow.size() > 0) {
            h += this.overflow.hashCode();
        }
        return h;
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override
    public Object remove(Object o) {
        checkMutable();
        Comparable comparable = (Comparable) o;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public int size() {
        return this.entryList.size() + this.overflow.size();
    }
}
