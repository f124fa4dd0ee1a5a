/*
 * Read-only list view of a CompactImmutableMap's entries, sized by the map's entry count. Each
 * entry is built on demand from the map's interleaved key-value array. The view reports itself as
 * partial and leaves serialization replacement to its superclass.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;

public final class ImmutableEntrySet
extends IndexedImmutableList {
    public final CompactImmutableMap map;

    public ImmutableEntrySet(CompactImmutableMap map) {
        super();
        this.map = map;
    }

    @Override
    public final Object get(int index) {
        CompactImmutableMap map = this.map;
        ColorPalette2.checkElementIndex(index, map.entryCount);
        // keys and values are stored interleaved
        int n = index * 2;
        Object[] keysAndValues = map.keysAndValues;
        Object key = keysAndValues[n];
        Objects.requireNonNull(key);
        Object value = keysAndValues[n + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
