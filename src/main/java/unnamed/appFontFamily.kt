@file:JvmName("AppFontFamilyValueKt")

package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The app's font family, read as `appFontFamily` or `appFontFamily()`. */
val appFontFamily: FontFamily = FontFamily.SansSerif

/** The same family as [appFontFamily], in call form. */
fun appFontFamily(): FontFamily = appFontFamily
