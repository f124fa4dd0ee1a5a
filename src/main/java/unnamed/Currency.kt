/*
 * Lists the supported currencies, each printing as its sign.
 */
package unnamed

/** The shop's currency; its text is the currency sign. */
enum class Currency(private val sign: String) {
    KZT("\u20b8");

    /**
     * String templates and joins show the sign, not the constant name.
     */
    override fun toString(): String = sign
}
