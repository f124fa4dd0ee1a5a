package unnamed

import java.util.Date

/** [date] in [format] (the plain-call form of `Date.formatDate`). */
fun formatDate(date: Date, format: DateFormatStyle): String = date.formatDate(format)
