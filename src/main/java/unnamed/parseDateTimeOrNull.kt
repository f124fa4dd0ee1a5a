package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Parses a date-time in the given style, or null when it doesn't parse. */
fun String.parseDateTimeOrNull(style: DateFormatStyle): LocalDateTime? =
    runCatching { LocalDateTime.parse(this, DateTimeFormatter.ofPattern(style.value)) }.getOrNull()
