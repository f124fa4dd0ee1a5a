package unnamed

import java.util.Date

/** Formats [date] in [style] (the app's date helper called as `getString(date = ..., style)`). */
fun getString(date: Date, style: DateFormatStyle): String = date.formatDate(style)
