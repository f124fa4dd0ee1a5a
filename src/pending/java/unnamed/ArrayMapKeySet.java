/*
 * Exposes the keys of an ArrayMap as a Set view that reads and writes through to the map. Lookups,
 * bulk removal and retention delegate to the map's key methods. Single removal first finds the
 * key's index and then removes that entry, so the whole key and value pair leaves the map. Adding
 * throws UnsupportedOperationException, since a key alone has no value to store.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayMapKeySet implements Set {
    public final ArrayMap map;

    public ArrayMapKeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Two sets are equal when their sizes match and every element of the other set is a key here;
     * a NullPointerException or ClassCastException thrown during the check counts as not equal.
     */
    public boolean equals(Object obj) {
        ArrayMap arrayMap = this.map;
        boolean result = true;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (arrayMap.count == set.size() && arrayMap.containsAllKeys(set)) {
                        return result;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            result = false;
        }
        return result;
    }

    /**
     * Sums the key hashes, counting null as 0, so keys "a" and null hash to "a".hashCode(), as any
     * other Set holding the same elements would.
     */
    public int hashCode() {
        int i = 0;
        for (int index = this.map.count - 1; index >= 0; index--) {
            Object key = this.map.keyAt(index);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    public boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        int index = arrayMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    public boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    public boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    public int size() {
        return this.map.count;
    }

    public Object[] toArray() {
        int i = this.map.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.keyAt(i2);
        }
        return objArr;
    }

    public Object[] toArray(Object[] objArr) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.count;
        // A too-short array is replaced by a new one of the same component type. With a longer
        // one, for example length 5 for 3 keys, slot 3 gets null and slot 4 keeps its old content.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.keyAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
