@file:JvmName("AppFontFamilyAliasKt")

package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The app's font family (same as [appFontFamily]). */
val AppFontFamily: FontFamily get() = appFontFamily
