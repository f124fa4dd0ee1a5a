package unnamed

/** The number with a space between thousands ("10 000"). */
fun Int.toThousandsDecimalSeparator(): String =
    toString().reversed().chunked(3).joinToString(" ").reversed()
