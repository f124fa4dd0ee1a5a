package unnamed

/** A phone number as the API takes it: its digits only ("+7 (701) 123-45-67" -> "77011234567"). */
fun String.normalizePhone(): String = filter { it.isDigit() }
