package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme

import unnamed.BannerColors
import unnamed.TextStyle

/**
 * Receiver of the carousel content lambda, which gives banner content its colors and text styles.
 */
data class BannerTheme(
    val colors: BannerColors,
    val titleStyle: TextStyle,
    val descriptionStyle: TextStyle,
)
