/*
 * Resolves a StringKey's name by first trying the static overrides map, keyed by the key, "|" and
 * the language tag combined through LazyGridScope.appendAll. It then falls back to defaultNames,
 * and both maps are shared by every instance.
 */
package unnamed;

import java.util.HashMap;

public final class ZhHansLocalizer implements KeyTranslator {
    public static final HashMap defaultNames = new HashMap();
    public static final HashMap overrides = new HashMap();

    public ZhHansLocalizer() {
    }

    @Override
    public final String lookup(Enum language, String languageTag) {
        StringKey key = (StringKey) language;
        String compositeKey = LazyGridScope.appendAll(key, new StringBuilder(), "|", languageTag);
        if (overrides.containsKey(compositeKey)) {
            return (String)overrides.get(compositeKey);
        }
        return (String)defaultNames.get(key);
    }

    @Override
    public final String getName() {
        return "zh-Hans";
    }
}
