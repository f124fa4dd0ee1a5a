package unnamed

import androidx.compose.runtime.Composable

/** The text of [key] formatted with [args]; same as [localizedString]. */
@Composable
fun localizedStringResource(key: StringKey, vararg args: Any?): String = localizedString(key, *args)
