package unnamed

/** The number as shown in texts, digits only ("5"). */
fun Int.numberToString(): String = toString()
