package unnamed

/** The digits of the string only ("Кэшбэк 5%" -> "5"); empty when it has none. */
fun String.trimNumber(): String = filter { it.isDigit() }
