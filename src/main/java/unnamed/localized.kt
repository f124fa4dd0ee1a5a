package unnamed

import androidx.compose.runtime.Composable

/** The text of this key in the current language (same as [localizedString]). */
@Composable
fun StringKey.localized(vararg args: Any?): String = localizedString(this, *args)
