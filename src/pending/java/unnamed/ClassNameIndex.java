/*
 * Keeps a name-to-class map together with its inverse, which is built once in the constructor.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassNameIndex {

    public ClassNameIndex(LinkedHashMap sourceMap) {
        this.classByName = sourceMap;
        var sourceEntries = sourceMap.entrySet();
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(sourceEntries, 10));
        // The capacity comes from the entry count and is never below 16. When two names map to the
        // same class, put keeps the later name in nameByClass.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap destMap = new LinkedHashMap(initialCapacity);

        Iterator iterator = sourceEntries.iterator();

        // Inverts the map so that each class points back to its name
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            Class key = (Class) entry.getValue();
            String value = (String) entry.getKey();

            destMap.put(key, value);
        }

        this.nameByClass = destMap;
    }

    public final LinkedHashMap classByName;
    public final LinkedHashMap nameByClass;
}
