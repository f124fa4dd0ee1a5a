/*
 * Normalises numeric values and numeric text for display.
 */
package unnamed

/** A number as text without a trailing ".0" ("12.0" -> "12", "12.5" stays); other text is kept. */
fun formatNumber(value: Any?): String {
    val number = when (value) {
        is Number -> value.toDouble()
        else -> value?.toString()?.toDoubleOrNull()
    } ?: return value?.toString().orEmpty()
    // Whole values print through Long, so 7.0 and "7" both give "7". Non-numeric text such as
    // "abc" is returned as it is, and null gives "".
    return if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
}
