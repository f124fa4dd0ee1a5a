package unnamed

import androidx.compose.runtime.Composable

/** The text of a string key in the current language, see [localizedString]. */
@Composable
fun textResource(key: StringKey, vararg args: Any?): String = localizedString(key, *args)
