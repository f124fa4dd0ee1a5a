/*
 * Holds prefix, suffix and separator strings, such as "[", "]" and "," in BRACKETED_COMMA, with
 * their UTF-8 bytes computed at construction.
 */
package unnamed

data class PayloadDecoration(val prefix: String, val suffix: String, val separator: String) {

    companion object {
        val BRACKETED_COMMA = PayloadDecoration("[", "]", ",")
        val NEWLINE_LIST = PayloadDecoration("", "", "\n")
    }

    val separatorBytes = separator.toByteArray()
    val prefixBytes = prefix.toByteArray()
    val suffixBytes = suffix.toByteArray()
}
