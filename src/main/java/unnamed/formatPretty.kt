package unnamed

import java.util.Date

/** The date written in [style] (same as [formatDate]). */
fun Date.formatPretty(style: DateFormatStyle): String = formatDate(style)
