/*
 * Turns a language tag such as "en-US" into a Locale with Locale.forLanguageTag.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleParser {
  public static Locale parseLocale(String tag) {
    return Locale.forLanguageTag(tag);
  }
}
