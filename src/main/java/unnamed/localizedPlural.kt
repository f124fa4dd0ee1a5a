package unnamed

import androidx.compose.runtime.Composable

/** The text of a plural string key for [quantity], formatted with [args]. */
@Composable
fun localizedPlural(key: StringKey, vararg args: Any?, quantity: Int): String = localizedString(key, *args)
