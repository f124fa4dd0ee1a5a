/*
 * Names fields under the key "is". It first looks for an alias stored under a combined key that
 * ZN0.y builds from the enum key, "|" and the suffix, and otherwise uses the enum key's own entry
 * in fieldNames.
 */
package unnamed;

import java.util.HashMap;

public final class IsPrefixNamer implements Jf2 {
    public static final HashMap fieldNames = new HashMap();
    public static final HashMap fieldAliases = new HashMap();

    @Override
    public final String getName() {
        return "is";
    }

    @Override
    public final String a(Enum key, String suffix) {
        hd2 type = (hd2) key;
        String separator = "|";
        String combined = ZN0.y(type, new StringBuilder(), separator, suffix);
        return fieldAliases.containsKey(combined) ? (String) fieldAliases.get(combined) : (String) fieldNames.get(type);
    }
}
