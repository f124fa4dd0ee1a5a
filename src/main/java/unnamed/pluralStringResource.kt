package unnamed

import androidx.compose.runtime.Composable

/** The text of [key] formatted with [args]; the texts have one form for every [quantity]. */
@Composable
fun pluralStringResource(key: StringKey, vararg args: Any?, quantity: Int): String = localizedString(key, *args)
