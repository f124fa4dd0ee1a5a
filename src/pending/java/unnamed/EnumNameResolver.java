/*
 * Resolves a name for a LocaleKey and version code. The joined "key|version" string in
 * overrideNames is checked first, then the enum itself in fallbackNames.
 */
package unnamed;

import java.util.HashMap;

public final class EnumNameResolver implements KeyTranslator {

    public static final HashMap fallbackNames = new HashMap<>();

    public static final HashMap overrideNames = new HashMap<>();

    @Override
    public final String lookup(Enum value, String versionCode) {
        LocaleKey localeKey = (LocaleKey) value;
        String key = KeyFormatter.join(localeKey, new StringBuilder(), "|", versionCode);
        HashMap hashMap = overrideNames;
        // Uses containsKey, so an override mapped to null returns null instead of falling back.
        if (hashMap.containsKey(key)) {
            return (String) hashMap.get(key);
        }
        return (String) fallbackNames.get(localeKey);
    }

    @Override
    public final String getName() {
        return "pl";
    }
}
