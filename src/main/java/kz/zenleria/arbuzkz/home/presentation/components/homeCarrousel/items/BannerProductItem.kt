/*
 * Renders one product slide of the home promo carousel: a banner video fills the slide, and a
 * themed gradient, title, description and quantity stepper are stacked over its lower part. The
 * stepper's state comes from the product's basket state and availability. Every quantity change is
 * reported through the actions callback: first as a banner click when the new quantity is exactly
 * one, then as an add-to-cart, then as a request to restart the carousel's auto-slide timer.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.BannerVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme.HomeCarrouselTheme
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.toStepperViewState

/**
 * Draws the slide for one ProductBannerItem, sharing the pager's player wrapper and the promo
 * video player with BannerVideoPlayer, and sends every user event through actions.
 */
@Composable
fun BannerProductItem(
    data: PromoBannerContent.ProductBannerItem,
    videoPlayer: PromoVideoPlayer,
    actions: (BannerActions) -> Unit,
    singleExoPlayer: PagerExoplayerWrapper,
    modifier: Modifier = Modifier,
) {
    // Keyed on basketState and isAvailable, so a new stepper state is built from the product only
    // when one of them changes; other recompositions reuse the same state.
    val stepperState = remember(data.product.basketState, data.product.isAvailable) {
        mutableStateOf(data.product.toStepperViewState())
    }

    // Box stacks its children in declaration order, so the video sits at the bottom and the theme
    // layers are drawn on top of it.
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        BannerVideoPlayer(
            singleExoPlayer,
            videoPlayer,
            data,
            actions
        )

        // Colours and text styles below come from the bannerTheme resolved from data.theme. The
        // gradient box covers the bottom half of the slide and fades from transparent to the theme
        // background, which darkens the video behind the text.
        HomeCarrouselTheme(
            theme = data.theme,
        ) { bannerTheme ->

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .fillMaxHeight(.5f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                bannerTheme.colors.background,
                            )
                        )
                    )
            )

            // Bottom-aligned and centred, so the column grows upward from the slide's lower edge
            // over the gradient.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is centred and cut to two lines with an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = data.title,
                    style = bannerTheme.titleStyle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The description is inset 16dp on each side and cut to three lines.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 16.dp),
                    text = data.description,
                    style = bannerTheme.descriptionStyle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Aligned to the column's start rather than centred, with 66dp of bottom padding.
                // onManualInputClick ignores the product it receives.
                StepperView(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(bottom = 66.dp),
                    state = stepperState.value,
                    product = data.product,
                    onValueChanged = { quantity ->
                        // The first added unit also counts as a banner click
                        if (quantity == 1.0) {
                            // The comparison is exact, so a change from 0 to 1, or a decrement
                            // from 2 to 1, gives 1.0 and fires this click, while 1 to 2 does not.
                            // The add-to-cart and timer restart below run for every change.
                            actions(BannerActions.OnBannerClick(data, true, clickOnBannerArea = false))
                        }

                        HomeAction.UpdateProduct(data.product, quantity, ProductSource.Home)

                        actions(
                            BannerActions.OnProductAddToCart(
                                product = data.product,
                                quantity = quantity,
                            )
                        )

                        actions(BannerActions.RestartAutoSlideTimer)
                    },
                    onManualInputClick = { _: Product -> }
                )
            }
        }

    }
}
