package unnamed

import androidx.compose.runtime.Composable

/** The text of [key] formatted with [args], from the composition's [LocalStringProvider]. */
@Composable
fun localizedString(key: StringKey, vararg args: Any?): String = LocalStringProvider.current.getString(key, *args)
