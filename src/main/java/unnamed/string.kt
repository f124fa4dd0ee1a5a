package unnamed

import androidx.compose.runtime.Composable

/** The text of [key] in the app's language (same as [localizedString]). */
@Composable
fun string(key: StringKey, vararg args: Any?): String = localizedString(key, *args)
