package unnamed

import androidx.compose.runtime.Composable

/** The text of this string key in the app's language (`RateText.Update.get()`). */
@Composable
fun StringKey.get(): String = localizedString(this)

/** The text of [key] formatted with [args] (`stringResources.get(key, args)`). */
fun StringProvider.get(key: StringKey, vararg args: Any?): String = getString(key, *args)
