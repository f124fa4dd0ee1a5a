package unnamed

import androidx.compose.runtime.Composable

/** The text of [key] for [quantity] formatted with [args]; the texts have one form for every quantity. */
@Composable
fun localizedPluralString(key: StringKey, quantity: Int, vararg args: Any?): String = localizedString(key, *args)
