/*
 * Looks up a localized string for an enum key. It prefers an entry in overrideNames keyed by the
 * combined key-and-name string, and falls back to defaultNames keyed by the enum itself; both maps
 * start empty.
 */
package unnamed;

import java.util.HashMap;

public final class HebrewEnumNameProvider implements KeyTranslator {
    public static final HashMap defaultNames = new HashMap<>();
    public static final HashMap overrideNames = new HashMap<>();

    @Override
    public String lookup(Enum enum1, String name) {
        LocaleKey2 key = (LocaleKey2) enum1;
        String lookupKey = LazyGridScope.buildKey(key, new StringBuilder(), "|", name);
        String localizedValue = overrideNames.containsKey(lookupKey) ?
                (String) overrideNames.get(lookupKey) :
                (String) defaultNames.get(key);
        return localizedValue;
    }

    @Override
    public String getName() {
        return "he";
    }
}
