/*
 * Both helpers are pure string transforms. normalize treats null as empty and lowercases with
 * Locale.ROOT, so its result does not depend on the device language.
 */
package unnamed

import java.util.Locale

/** The app's string helpers for analytics and labels: normalize = lowercase snake_case, capitalize = first letter up. */
object StringNormalizer {
    fun normalize(s: String?): String = s.orEmpty().trim().toSnakeCase().lowercase(Locale.ROOT)

    fun capitalize(s: String): String = s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
