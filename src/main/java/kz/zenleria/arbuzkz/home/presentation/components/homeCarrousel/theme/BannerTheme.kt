package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colours of one banner palette (dark or light). */
data class BannerColors(
    val textColor: Color,
    val titleColor: Color,
    val containerColor: Color,
    val background: Color,
    val backgroundBrushColor: Color,
)

/** The two banner palettes: light text over a dark fade, or dark text over a light fade. */
enum class ColorPalette(private val colors: BannerColors) {
    Dark(BannerColors(Color.White, Color.White, Color(0xB3000000), Color(0xB3000000), Color(0xB3000000))),
    Light(BannerColors(Color(0xFF333333), Color(0xFF333333), Color(0xCCFFFFFF), Color(0xCCFFFFFF), Color(0xCCFFFFFF)));

    fun getColors(): BannerColors = colors
}

/**
 * Receiver of the carousel content lambda, which gives banner content its colors and text styles.
 */
data class BannerTheme(
    val colors: BannerColors,
    val titleStyle: TextStyle,
    val descriptionStyle: TextStyle,
)
