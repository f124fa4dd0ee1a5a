package unnamed

import java.util.Date

/** Formats [date] in [style] (the app's date helper called as `getString(date = ..., style)`). */
fun getString(date: Date, style: DateFormatStyle): String = date.formatDate(style)

/** The current language's text of this key (`StringKey.X.getString()` in composables). */
@androidx.compose.runtime.Composable
fun StringKey.getString(): String = localizedString(this)
