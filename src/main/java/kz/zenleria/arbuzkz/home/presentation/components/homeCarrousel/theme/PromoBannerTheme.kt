/*
 * Maps a banner's dark or light theme to a BannerTheme and passes it to the content lambda. The
 * theme holds the palette colours and headline and body styles whose font size depends on screen
 * density.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import unnamed.appTypography

@Composable
fun HomeCarrouselTheme(
    theme: PromoBannerContent.HomeCarrouselTheme,
    content: @Composable (BannerTheme) -> Unit,
) {
    val colors = when (theme) {
        PromoBannerContent.HomeCarrouselTheme.DARK -> ColorPalette.Dark.getColors()
        PromoBannerContent.HomeCarrouselTheme.LIGHT -> ColorPalette.Light.getColors()
    }
    // Title is 22 sp below 360 dpi, else 16 sp; e.g. 320 dpi gives 22, 480 gives 16.
    val titleStyleSize = if (LocalConfiguration.current.densityDpi < 360) 22 else 16
    // Description is 20 sp below 360 dpi, else 14 sp.
    val descriptionStyleSize = if (LocalConfiguration.current.densityDpi >= 360) 14 else 20
    // Both styles take the palette's textColor.
    val titleStyle = appTypography().headline.copy(
        color = colors.textColor,
        fontSize = titleStyleSize.sp,
    )
    val descriptionStyle = appTypography().body.copy(
        color = colors.textColor,
        fontSize = descriptionStyleSize.sp,
        fontWeight = FontWeight.Light,
    )
    content(
        BannerTheme(
            colors = colors,
            titleStyle = titleStyle,
            descriptionStyle = descriptionStyle,
        )
    )
}
