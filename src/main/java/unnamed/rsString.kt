package unnamed

import androidx.compose.runtime.Composable

/** The text of a string key; same as [localizedString]. */
@Composable
fun rsString(key: StringKey, vararg args: Any?): String = localizedString(key, *args)
