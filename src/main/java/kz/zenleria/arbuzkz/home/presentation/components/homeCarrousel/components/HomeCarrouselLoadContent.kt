/*
 * Draws a full-width light-grey Shimmer block whose height comes from getPromoCarrouselHeightDp,
 * so it takes the same vertical space as the promo carousel.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.getPromoCarrouselHeightDp

/**
 * The 0.dp and grey colour are passed positionally, so their meaning follows Shimmer's parameter
 * order.
 */
@Composable
fun HomeCarrouselLoadContent() = Shimmer(
    Modifier
        .fillMaxWidth(1f)
        .height(getPromoCarrouselHeightDp().dp)
        .fillMaxWidth(1f),
    0.dp,
    Color(0xFFE6E6E6),
)
