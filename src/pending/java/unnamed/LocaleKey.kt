/*
 * Wraps a Locale so equality, hashing and text all use its language tag, letting locales with
 * identical tags act as one key.
 */
package unnamed

import java.util.Locale

class LocaleKey(
    val locale: Locale
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()

}
