/*
 * Defines the palette as properties of an open class, so the same names can be read from an
 * instance or from the companion, which is itself a palette. Alias names such as titlePrimary and
 * iconTint copy another property's value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette, read through an instance (`AppColors()`, `AppTheme.colors`) or
 * statically (`AppColors.textPrimary`, `AppColors.Therapy48.light.textSecondary`).
 */
open class AppColors {
    val white = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF1B1B1B)
    val titlePrimary = textPrimary
    val text = textPrimary
    val textSecondary = Color(0xFF828282)
    val iconTint = textSecondary
    val textPrimarySelectedInButton = Color(0xFFFFFFFF)
    val backgroundPrimary = Color(0xFFFFFFFF)
    val surfacePrimary = Color(0xFFFFFFFF)
    val backgroundPageDouble = Color(0xFFF5F5F5)
    val categoryDefault = Color(0xFFF5F5F5)
    val divider = Color(0xFFE0E0E0)
    val lightGray = Color(0xFFF2F2F2)
    val gray120 = Color(0xFFBDBDBD)
    val darkGray = Color(0xFF4F4F4F)
    val green130 = Color(0xFF2AB64A)
    val yellow = Color(0xFFFFC107)
    val lightYellow = Color(0xFFFFF4D1)

    /** The palette set named Therapy48 in the code; its light variant is the app palette. */
    object Therapy48 {
        // This is a separate instance built by the same constructor, so it holds the same colour
        // values as the companion.
        val light: AppColors = AppColors()
    }

    /**
     * Because the companion extends AppColors, `AppColors.textPrimary` reads the companion's own
     * copy of each value.
     */
    companion object : AppColors()
}
