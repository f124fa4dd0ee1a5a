/*
 * Renders the product image area: a square box that holds either a horizontal pager over the
 * product's visual content or one image, with label badges at bottom-left, a zoom icon at
 * bottom-right and a page indicator below when there are two or more pages. Each image is loaded
 * with Coil and wrapped in a pinch-zoom container. One ZoomableState is remembered per
 * ProductImagePager and passed to every page, so all pages share the same scale and offset. When
 * that scale rises above 1x, a LaunchedEffect reports a zoom event through onUiEvent, and images
 * of unavailable products get a dimming overlay with a message.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Scale

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer

import kotlinx.collections.immutable.ImmutableList

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.HorizontalPageIndicator
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductVisualContent

import unnamed.RateTextKeys
import unnamed.rsString

/**
 * Page count used when there are no pages, or only one page.
 */
private const val DEFAULT_IMAGE_SIZE = 1
/**
 * The alpha modifier comes after the background, so it fades the overlay's text to 70% while the
 * dark fill keeps its own 0.5 alpha.
 */
private const val OVERLAY_ALPHA = 0.7f

/**
 * Chooses a layout from Coil's painter state. Loading shows a spinner and Success shows the image,
 * both on a grey fill with rounded bottom corners. Any other state shows a 64dp placeholder icon.
 * Zoom gestures are on only when imageUrl is non-null.
 */
@Composable
private fun PagerImage(
    imageUrl: String?,
    description: String?,
    productAvailable: Boolean,
    zoomState: ZoomableState,
) {
    val context = LocalContext.current
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .scale(Scale.FILL)
            .build(),
        contentDescription = "",
    ) {
        // Inside the Zoomable and overlay lambdas `this` becomes a BoxScope, so the image scope is
        // kept here to call SubcomposeAsyncImageContent with an explicit receiver.
        val imageScope = this
        // painter.state is read inside the subcomposition, so each load-state change recomposes
        // this block and can switch branches.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                Zoomable(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFF5F5F5))
                        .clip(
                            shape = RoundedCornerShape(
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp
                            )
                        ),
                    state = zoomState,
                    enabled = imageUrl != null,
                    dismissGestureEnabled = false,
                ) {
                    // The overlay also wraps the spinner, so an unavailable product is marked as
                    // such before its image arrives.
                    ImageNotAvailableOverlay(
                        applyOverlay = !productAvailable,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(alignment = Alignment.Center),
                        )
                    }
                }
            }

            is AsyncImagePainter.State.Success -> {
                Zoomable(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFF5F5F5))
                        .clip(
                            shape = RoundedCornerShape(
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp
                            )
                        ),
                    state = zoomState,
                    enabled = imageUrl != null,
                    dismissGestureEnabled = false,
                ) {
                    ImageNotAvailableOverlay(
                        applyOverlay = !productAvailable,
                    ) {
                        imageScope.SubcomposeAsyncImageContent(contentDescription = description)
                    }
                }
            }

            else -> {
                // This branch has no grey fill, no clip and no overlay, so the unavailable-product
                // text is not shown over the placeholder.
                Zoomable(
                    modifier = Modifier.fillMaxSize(),
                    state = zoomState,
                    enabled = imageUrl != null,
                    dismissGestureEnabled = false,
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.icons_system_image_not_available
                        ),
                        contentDescription = description,
                        modifier = Modifier
                            .size(size = 64.dp),
                    )
                }
            }
        }
    }
}

/**
 * Draws content first and then, if applyOverlay is set, a full-size translucent box. Box stacks
 * later children above earlier ones, so the overlay covers the content.
 */
@Composable
private fun ImageNotAvailableOverlay(
    applyOverlay: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    Box {
        // The content runs in this Box's scope, which lets callers use align, as the spinner does.
        content.invoke(this)
        if (applyOverlay) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color(0xFF333333).copy(
                            alpha = 0.5f
                        )
                    )
                    .alpha(OVERLAY_ALPHA),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = rsString(RateTextKeys.ProductTakenAway),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 18.sp
                    )
                )
            }
        }
    }
}

/**
 * Emits one badge per label in list order, and a null list emits nothing. MainCharacteristic and
 * DiscountText labels produce no view here. The caller's Column stacks the badges 8dp apart.
 */
@Composable
private fun LabelViews(
    labels: ImmutableList<Product.Label>?,
) {
    labels?.forEach { label ->
        when (label) {
            is Product.Label.New -> LabelView.New()
            is Product.Label.Local -> LabelView.Local()
            is Product.Label.Discount -> LabelView.Discount(
                value = label.percent
            )
            is Product.Label.FriendsDiscount -> LabelView.FriendsDiscount(
                discount = label
            )

            is Product.Label.Cashback -> LabelView.Cashback(
                text = label.value
            )

            is Product.Label.FriendsDiscountPercent -> LabelView.FriendsDiscountPercent(
                percent = label.percent
            )

            is Product.Label.MainCharacteristic -> Unit
            is Product.Label.DiscountText -> Unit
            is Product.Label.RemoteLabel -> {
                // The 1.3 ratio makes a remote label 1.3 times as wide as it is tall.
                LabelView.CustomLabel(
                    data = label.data,
                    modifier = Modifier
                        .aspectRatio(ratio = 1.3f)
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductImagePager(
    imageUrl: String?,
    productPages: ImmutableList<ProductVisualContent>?,
    labels: ImmutableList<Product.Label>?,
    productAvailable: Boolean,
    onUiEvent: (ProductUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    lazyColumnState: LazyListState? = null,
) {

    // Kept across recompositions, and the same instance is given to every page, including video
    // fallbacks.
    val zoomState = remember { ZoomableState() }

    // A null or empty list counts as one page. Otherwise the count is the list size, e.g. three
    // entries give 3.
    val imageCount = if (productPages.isNullOrEmpty()) DEFAULT_IMAGE_SIZE else productPages.size

    // True only for two or more pages. For example, a single entry gives false, so the pager gets
    // 1 page and no indicator is drawn.
    val isMultiPage = !productPages.isNullOrEmpty() && productPages.size != 1

    // For 2 or more pages this is imageCount. Otherwise it is 1, and with no pages the pager is
    // not composed at all.
    val pagerState = rememberPagerState(
        pageCount = { if (!isMultiPage) DEFAULT_IMAGE_SIZE else imageCount }
    )

    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            // Without pages, the single fallback imageUrl is shown without a pager.
            if (!productPages.isNullOrEmpty()) {
                HorizontalPager(
                    state = pagerState
                ) { pageIndex ->
                    when (val content = productPages[pageIndex]) {
                        is ProductVisualContent.ProductImage -> PagerImage(
                            imageUrl = content.url,
                            description = content.description,
                            productAvailable = productAvailable,
                            zoomState = zoomState,
                        )

                        is ProductVisualContent.ProductVideo -> {
                            // Video pages need the list state. When it is null, such a page emits
                            // nothing. The trailing lambda hands ProductVideoPagerItem a
                            // PagerImage built from the video URL with the overlay turned off
                            // (productAvailable true).
                            if (lazyColumnState != null) {
                                ProductVideoPagerItem(
                                    content.url,
                                    lazyColumnState,
                                    onUiEvent
                                ) {
                                    PagerImage(
                                        imageUrl = content.url,
                                        description = null,
                                        productAvailable = true,
                                        zoomState = zoomState,
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                PagerImage(
                    imageUrl = imageUrl,
                    description = null,
                    productAvailable = productAvailable,
                    zoomState = zoomState,
                )
            }

            // Declared after the pager, so the badges draw on top of the image.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement
                    .spacedBy(8.dp)
            ) {
                LabelViews(labels = labels)
            }

            // Decorative zoom hint, so it has no content description. It is drawn last and sits
            // above the image and badges.
            Image(
                painter = painterResource(id = R.drawable.icons_system_zoom_in),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd)
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }

        // currentPage is passed as a lambda, so the pager's current page is read where the
        // indicator calls it, not while this Column composes.
        if (isMultiPage) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The selected dot is twice as wide (12dp against 6dp) as the others, with the
                // same height.
                HorizontalPageIndicator(
                    pageCount = pagerState.pageCount,
                    currentPage = { pagerState.currentPage },
                    activeColor = Color(0xFF53C95A),
                    inactiveColor = Color(0xFF828282),
                    dotSize = 6.dp,
                    activeWidth = 12.dp,
                    spacing = 6.dp,
                    animationMillis = 300,
                )
            }
        }
    }

    // Keyed on the Boolean, so the effect restarts only when the scale crosses 1x. For example,
    // pinching 1x to 1.5x sends one event, 1.5x to 2x sends none, returning to 1x sends none, and
    // zooming in again sends one more.
    LaunchedEffect(key1 = zoomState.isZooming) {
        if (zoomState.isZooming) {
            onUiEvent.invoke(ProductUiEvent.OnUserZoomedProductImage())
        }
    }
}

/** Pinch-zoom state shared by the pages: the scale and offset of the zoomed image. */
@Stable
private class ZoomableState {
    /**
     * 1f is the unzoomed scale and the starting value.
     */
    var scale by mutableFloatStateOf(1f)
    /**
     * Translation in pixels applied to the zoomed content. It is cleared whenever scale returns to
     * 1.
     */
    var offset by mutableStateOf(Offset.Zero)
    /**
     * Derived from scale, so reading it during composition follows scale changes.
     */
    val isZooming: Boolean get() = scale > 1f
}

/** Pinch to zoom (1x to 4x) and pan the [content] while zoomed. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Zoomable(
    modifier: Modifier,
    state: ZoomableState,
    enabled: Boolean,
    dismissGestureEnabled: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Each gesture multiplies the scale by the pinch factor and clamps the result. For example,
    // scale 2 with zoom 3 gives 6, stored as 4, and scale 2 with zoom 0.4 gives 0.8, stored as 1.
    val gestures = if (enabled) {
        // Panning starts only while zoomed, so at 1x a one-finger drag is left to the pager.
        Modifier.transformable(
            rememberTransformableState { zoom, pan, _ ->
                state.scale = (state.scale * zoom).coerceIn(1f, 4f)
                // When the scale clamps back to 1, the offset is dropped, so the image snaps back
                // to centre instead of staying panned.
                state.offset = if (state.scale > 1f) state.offset + pan else Offset.Zero
            },
            canPan = { state.scale > 1f },
        )
    } else {
        Modifier
    }
    // The caller's modifier (fill, clip) comes before the gesture modifier, so the clip bounds the
    // scaled inner box and touches are taken over the whole area.
    Box(modifier = modifier.then(gestures), contentAlignment = Alignment.Center) {
        // graphicsLayer changes only drawing, not layout, so zooming never resizes the pager.
        // Scaling uses the layer's default centre pivot, and then the offset moves the scaled
        // result.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = state.scale,
                    scaleY = state.scale,
                    translationX = state.offset.x,
                    translationY = state.offset.y,
                ),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
