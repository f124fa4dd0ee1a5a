package unnamed

import androidx.compose.runtime.Composable

/** The text of this string key in the app's language (`RateText.Update.get()`). */
@Composable
fun StringKey.get(): String = localizedString(this)
