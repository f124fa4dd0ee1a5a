/*
 * Serialized in place of a key set; on deserialization, readResolve replaces it with the keySet of
 * the restored map.
 */
package unnamed;

import java.io.Serializable;

public final class KeySetSerializationProxy implements Serializable {
    public final ReadOnlyMap map;

    public KeySetSerializationProxy(ReadOnlyMap map) {
        this.map = map;
    }

    public Object readResolve() {
        return this.map.keySet();
    }
}
