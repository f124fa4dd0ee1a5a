/*
 * Renders a full-width failure view whose height comes from the shared carousel height helper,
 * with a centered message above a clickable retry label. A click sends the reload action back
 * through the callback, so the caller's handler decides what reloading means.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.getPromoCarrouselHeightDp
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * The carousel's error state: a box of the carousel's height with the load error and a "try
 * again" label that asks [onAction] to reload the banners.
 */
@Composable
fun HomeCarrouselErrorContent(onAction: (BannerActions) -> Unit) {
    // The helper returns a plain number that is converted to dp here; the zero-radius rounded
    // shape gives the grey background square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(getPromoCarrouselHeightDp().dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(0.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The body style is copied with only its color and weight changed, so any other typography
        // settings are kept.
        Text(
            text = stringResource(StringKey.FailedLoadOrder),
            style = appTypography().body.copy(color = Color(0xFF4F4F4F), fontWeight = FontWeight.SemiBold),
        )
        // The retry lambda is remembered so the clickable sees a stable instance.
        val onRetryClick = remember(onAction) { { onAction(BannerActions.ReloadBanners) } }
        // Clickable comes before padding in the chain, so the padded area around the label is part
        // of the touch target.
        Text(
            text = stringResource(StringKey.TryAgain),
            style = appTypography().body.copy(color = Color(0xFF2AB64A)),
            modifier = Modifier
                .clickable(onClick = onRetryClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
