/*
 * Shows one promo banner page as a video surface with a cropped preview image layered above it,
 * and sends taps on either one to the banner-click action. A remembered Player.Listener reports
 * each playback state through onAction and hides the preview once playback is ready. The listener
 * is hooked into the shared PagerExoplayerWrapper through the video player's onSetPlayerListener
 * callback, which adds or removes it under the page uuid whenever a player is set. The preview
 * visibility flag is the state shared by the listener, updatePlayerListener and BannerImage.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.homeBannerImagePainter
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions

@Composable
fun BannerVideoPlayer(
    singleExoPlayer: PagerExoplayerWrapper,
    videoPlayer: PromoVideoPlayer,
    page: PromoBannerContent,
    onAction: (BannerActions) -> Unit
) {
    val playerAttached = remember { mutableStateOf(false) }
    // Starts true so the image covers the surface before any frame is ready. The listener and
    // updatePlayerListener write it, and BannerImage reads it.
    val previewVisible = remember { mutableStateOf(true) }

    // Keyed on onAction and page, so recompositions reuse one click lambda until either of them
    // changes.
    val bannerClick = remember(onAction, page) {
        { dispatchBannerClick(onAction, page) }
    }

    rememberCoroutineScope()

    // Built once when this composable enters composition, so the same listener object is the one
    // later passed to both addListener and removeListener. That first run also installs the
    // onSetPlayerListener callback.
    val listener = remember {
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                onAction(BannerActions.CurrentPlayingVideoLifecycle(playbackState))
                // The preview image stays visible until the video is ready to play
                previewVisible.value = playbackState != Player.STATE_READY
            }
        }
        videoPlayer.onSetPlayerListener = { player ->
            updatePlayerListener(
                videoPlayer = videoPlayer,
                previewVisible = previewVisible,
                page = page,
                singleExoPlayer = singleExoPlayer,
                listener = playerListener,
                player = player
            )
        }
        playerListener
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs only when the view is first created, so the view chosen here stays in
        // place while the AndroidView remains in composition.
        AndroidView(
            factory = { context -> resolvePlayerView(page, videoPlayer, context) },
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = bannerClick)
        )

        // Declared after the AndroidView, so the Box draws it on top of the video surface.
        BannerImage(page.media.image, bannerClick, previewVisible)

        AnimatedVisibility(
            visible = false,
            enter = fadeIn(tween(durationMillis = 100, easing = FastOutLinearInEasing)),
            exit = fadeOut(tween(durationMillis = 100, easing = LinearOutSlowInEasing))
        ) {
            CircularProgressIndicator()
        }
    }
}

private fun resolvePlayerView(
    content: PromoBannerContent,
    player: PromoVideoPlayer,
    context: Context
): View {
    // A blank video value gets an empty View instead of the player, which leaves only the preview
    // image to show.
    if (
        !content.media.video.isBlank()
    ) {

        (player.parent as? ViewGroup)?.removeAllViews()
        // An Android view can have only one parent, so the player is first detached from any
        // earlier container. Note that removeAllViews also clears every other child of that
        // container.
        return player
    } else {
        return View(context)
    }
}

@Composable
private fun BannerImage(
    pageImage: String,
    onClick: () -> Unit,
    previewVisible: State<Boolean>
) {
    val painter = homeBannerImagePainter(pageImage, { })
    // Fades from 1 to 0 over 500 ms after a 200 ms delay once the preview is hidden, and back up
    // the same way if the flag returns to true.
    val imageAlpha by animateFloatAsState(
        targetValue = if (previewVisible.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 200,
            easing = LinearEasing
        ),
        label = "imageAlpha"
    )
    // clickable comes before alpha, so the image keeps catching taps even when fully transparent
    // and sends them to the same click handler.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .alpha(imageAlpha),
        contentScale = ContentScale.Crop
    )
}

private fun dispatchBannerClick(
    onAction: (BannerActions) -> Unit,
    page: PromoBannerContent
) {
    onAction(BannerActions.OnBannerClick(page))
}

private fun updatePlayerListener(
    videoPlayer: PromoVideoPlayer,
    previewVisible: MutableState<Boolean>,
    page: PromoBannerContent,
    singleExoPlayer: PagerExoplayerWrapper,
    listener: Player.Listener,
    player: Player?
) {
    // With no player attached there are no frames to show, so the preview is forced back on.
    if (videoPlayer.player == null) {
        previewVisible.value = true
    }
    // For example, a page with a non-blank video and a non-null player registers the listener
    // under its uuid. A null player or a blank video removes it instead.
    if (!page.media.video.isBlank() && player != null) {
        singleExoPlayer.addListener(page.uuid, listener)
    } else {
        singleExoPlayer.removeListener(page.uuid, listener)
    }
}
