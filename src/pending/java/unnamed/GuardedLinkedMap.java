/*
 * An insertion-ordered map whose clear, put, putAll and remove throw once the mutable flag is
 * cleared. Equality and hashing compare byte-array values by content rather than by identity. put
 * and putAll reject null keys and values by dereferencing them before storing anything. EMPTY is
 * frozen at class load, and mutableCopy gives a writable map holding the same entries.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GuardedLinkedMap extends LinkedHashMap {
    /**
     * Shared empty instance with the flag cleared, so any mutating call on it throws
     * UnsupportedOperationException.
     */
    public static final GuardedLinkedMap EMPTY;

    static {
        GuardedLinkedMap guardedLinkedMap = new GuardedLinkedMap();
        EMPTY = guardedLinkedMap;
        guardedLinkedMap.mutable = false;
    }

    public boolean mutable;

    /**
     * Byte arrays hash by content: seed with the length, fold each byte as h * 31 + b, and map a
     * result of 0 to 1. For example, {1} gives 1 * 31 + 1 = 32. Any other object uses its own
     * hashCode.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            Charset charSet = CharsetHolder.charset;
            int length = bytes.length;
            int nextIndex = length;
            for (int index = 0; index < length; index++) {
                nextIndex = (nextIndex * 31) + bytes[index];
            }
            return nextIndex != 0 ? nextIndex : 1;
        }
        // NumberProvider values cannot be hashed by this map and throw instead.
        if (obj instanceof NumberProvider) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Only this constructor sets the flag; the copying constructor leaves it false.
     */
    public GuardedLinkedMap() {
        mutable = true;
    }

    public final GuardedLinkedMap mutableCopy() {
        GuardedLinkedMap guardedLinkedMap;
        if (isEmpty()) {
            guardedLinkedMap = new GuardedLinkedMap();
        } else {
            // The copying constructor leaves the copy read-only, so the flag is set explicitly
            // afterward.
            guardedLinkedMap = new GuardedLinkedMap(this);
            guardedLinkedMap.mutable = true;
        }
        return guardedLinkedMap;
    }

    /**
     * Produces a read-only map unless the caller sets mutable afterward.
     */
    public GuardedLinkedMap(Map map) {
        super(map);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map hands out the shared empty set instead of its live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // Maps of different sizes are unequal. With equal sizes, every key of this map must exist
        // in the other with a matching value.
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator = entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return true;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object valueOf = map.get(entry.getKey());
            // Byte-array pairs compare element by element; all other values use equals.
            if (value instanceof byte[] && valueOf instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) valueOf)) {
                    return false;
                }
            } else if (!value.equals(valueOf)) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Sums key-hash XOR value-hash over the entries, so maps that compare equal through
            // byte-array content also hash the same.
            hashCode += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
        }
        return hashCode;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = CharsetHolder.charset;
        // The getClass calls throw NullPointerException on a null key or value before anything is
        // stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before any insertion, so a map containing a null leaves
        // this one unchanged.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Charset charset = CharsetHolder.charset;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
