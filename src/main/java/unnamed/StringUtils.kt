/*
 * isBlank is true for null, empty or whitespace-only text, such as "  ".
 */
package unnamed

/** String helpers called as statics: [isBlank] is Kotlin's isNullOrBlank. */
object StringUtils {
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
