/*
 * Renders a titled horizontal row of offer banners on a white background. Each banner shows an
 * image, a dark gradient and its title. Tapping a banner with a non-blank deeplink does two things
 * in order: it sends an OpenURL action to the caller's callback, along with the current string
 * resources and the OfferBanner source, and then it logs a click analytics event. Banner width and
 * height both come from the screen width.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import unnamed.StringProvider

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent

import unnamed.LocalStringResources
import unnamed.appTypography
import unnamed.rememberInteractionSource

/** The action callback of the offers row: the action, the text provider, the source and a banner id. */
typealias OffersComponentAction = (ComponentAction, StringProvider?, Source?, String?) -> Unit

/**
 * Share of the screen width that each banner takes. For example, a 400dp-wide screen gives a 240dp
 * banner.
 */
private const val SCREEN_WIDTH_RATIO = 0.6f
/**
 * Banner height as a share of banner width. A 240dp banner is 240 × 0.5625 = 135dp tall.
 */
private const val SCREEN_WIDTH_TO_LENGTH_RATIO = 0.5625f

@Composable
fun OffersComponent(
    component: OffersComponent,
    onProcessAction: OffersComponentAction,
) {
    // The string resources are read here, in composable scope, because the click lambda runs
    // outside composition and cannot read CompositionLocals itself.
    val textProvider = LocalStringResources.current

    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null headerTitle becomes an empty string, so the Text is still laid out above the row.
        Text(
            text = component.headerTitle.orEmpty(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = appTypography().sectionTitle,
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so each item is identified by its position in component.items.
            items(component.items) { offer ->
                OfferItem(
                    item = offer,
                    onOfferClicked = {
                        // Offers without a deeplink do nothing on click
                        if (!offer.deeplink.isNullOrBlank()) {
                            // The last argument, the banner id, is always null for offers.
                            onProcessAction(
                                ComponentAction.OpenURL(offer.deeplink),
                                textProvider,
                                Source.OfferBanner,
                                null,
                            )
                            // The event is logged after the action is dispatched. Banners without
                            // a deeplink log nothing.
                            logOfferAction(offer = offer)
                        }
                    },
                )
            }
        }
    }
}

private fun logOfferAction(
    offer: OffersComponent.OfferContentItem,
) {
    // The offer's id, title and deeplink are passed through unchanged.
    ECommerceKit.log(
        ECommerceEvent.ClickOfferBanner(
            offer.id,
            offer.title,
            offer.deeplink,
        ),
    )
}

@Composable
fun OfferItem(
    item: OffersComponent.OfferContentItem,
    onOfferClicked: () -> Unit,
) {
    // This interaction source feeds the clickable below, which draws a ripple indication.
    val interactionSource = rememberInteractionSource()

    val configuration: Configuration = LocalConfiguration.current
    // Because remember has no keys, the width is computed on first composition and is not
    // recomputed while this item stays in composition.
    val screenWidth = remember {
        (configuration.screenWidthDp * SCREEN_WIDTH_RATIO).dp
    }

    val boxWidth = screenWidth
    // The height is derived once from the remembered width, so it follows the same rule.
    val boxHeight = remember { boxWidth * SCREEN_WIDTH_TO_LENGTH_RATIO }
    // The gradient runs from transparent at the top to 30% black at the bottom. It is built once
    // per item.
    val gradient = remember {
        Brush.verticalGradient(
            listOf(
                Color.Transparent,
                Color.Black.copy(
                    alpha = 0.3f,
                ),
            ),
        )
    }

    // clip comes before clickable, so the ripple is confined to the rounded 16dp corners.
    Box(
        modifier = Modifier
            .size(width = boxWidth, height = boxHeight)
            .clip(shape = RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onOfferClicked() },
            ),
    ) {
        // The loading slot is an empty full-size box, so the banner keeps its size and shows
        // nothing while the image loads.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(modifier = Modifier.fillMaxSize())
            },
        )

        // Darkening overlay drawn over the image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = gradient),
        )

        // Box stacks its children in declaration order, so the title is drawn over both the image
        // and the gradient. It is cut to two lines with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.padding(12.dp),
            color = Color.White,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography().bannerTitle,
        )
    }
}
