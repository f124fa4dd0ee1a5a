/*
 * Looks up strings for LocaleKey2 keys in two static maps, trying the key joined with the
 * variation by "|" before the key's base entry, and names itself "ja".
 */
package unnamed;

import java.util.HashMap;

public final class KeyTranslatorImpl implements KeyTranslator {

    public static final HashMap baseValues = new HashMap<>();

    public static final HashMap variantValues = new HashMap<>();

    @Override
    public final String translate(Enum keyEnum, String variation) {
        // Every key must be a LocaleKey2; if neither map has an entry, HashMap.get yields null.
        LocaleKey2 key = (LocaleKey2) keyEnum;
        String variantKey = KeyJoiner.join(key, new StringBuilder(), "|", variation);
        HashMap variants = KeyTranslatorImpl.variantValues;
        // a variant-specific value wins over the base value of the key
        return variants.containsKey(variantKey) ? (String) variants.get(variantKey) : (String) baseValues.get(key);
    }

    @Override
    public final String getName() {
        return "ja";
    }
}
