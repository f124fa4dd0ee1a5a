/*
 * Pairs the start and end colours of a gradient, and Default is a ready preset value of the pair.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components

import androidx.compose.ui.graphics.Color

/** Gradient of the Freedom "thanks" cashback badge text and icon. */
data class FreedomThanksColors(
    val gradientStart: Color,
    val gradientEnd: Color,
) {
    companion object {
        val Default = FreedomThanksColors(Color(0xFF036BB9), Color(0xFF00C57F))
    }
}
