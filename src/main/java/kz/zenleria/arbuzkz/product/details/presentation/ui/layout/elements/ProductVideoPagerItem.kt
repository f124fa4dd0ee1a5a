/*
 * Plays a product video in a scrolling page and shows a preview overlay until the player is ready.
 * ProductVideoPagerItem builds one remembered ExoPlayer for the URL and ties it to the host
 * lifecycle. It passes the player to VideoView, which hosts an inflated PlayerView and fades the
 * preview from the shared previewVisible state. CollapseContainer wraps both and sets their alpha
 * from the list's scroll position. The player is released in onDispose.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent

@Composable
fun ProductVideoPagerItem(
    videoUrl: String,
    lazyColumnState: LazyListState,
    onUiEvent: (ProductUiEvent) -> Unit,
    preview: @Composable BoxScope.() -> Unit = {}
) {
    val context = LocalContext.current
    // Starts true so the preview covers the empty PlayerView until the listener first sees
    // STATE_READY; the listener writes it and VideoView reads it.
    val previewVisible = remember { mutableStateOf(true) }

    // remember has no key, so a later videoUrl for the same call site keeps the first media item
    // and player.
    val mediaItem = remember {
        MediaItem.Builder()
            .setUri(videoUrl)
            .build()
    }
    val videoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(mediaItem)
                prepare()
                // After prepare, this starts playback on its own as soon as enough media is
                // buffered.
                playWhenReady = true

                this.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Any state other than READY, such as buffering or idle, shows the preview
                        // again, so a mid-play rebuffer brings the overlay back.
                        previewVisible.value = playbackState != Player.STATE_READY
                        if (playbackState == Player.STATE_READY) {
                            // Sent on every return to READY, including after each rebuffer, not
                            // only on the first start.
                            onUiEvent(ProductUiEvent.VideoStartRestartAdditional())
                        }
                    }
                })
            }
    }

    // Follows the host lifecycle: resumes playback on resume, pauses it on pause.
    val lifecycleObserver = remember { LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> videoPlayer.playWhenReady = true
            Lifecycle.Event.ON_PAUSE -> videoPlayer.pause()
            else -> Unit
        }
    } }
    // The same remembered observer is passed on every recomposition, so the registry holds it once;
    // removal happens in onDispose.
    LocalLifecycleOwner.current.apply {
        lifecycle.addObserver(lifecycleObserver)

        CollapseContainer(
            lazyColumnState = lazyColumnState
        ) {
            // The State object is passed rather than its value, so only VideoView's
            // AnimatedVisibility reads it.
            VideoView(videoPlayer, previewVisible, preview)

            // Runs when the collapse content leaves composition; the player is paused and released
            // here.
            DisposableEffect(Unit) {
                onDispose {
                    // The observer is removed before release so a later ON_RESUME cannot call into
                    // a released player.
                    videoPlayer.pause()
                    lifecycle.removeObserver(lifecycleObserver)
                    videoPlayer.release()
                }
            }
        }
    }
}

@Composable
private fun VideoView(
    videoPlayer: Player,
    previewVisible: State<Boolean>,
    preview: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs once per AndroidView, and there is no update block, so the player is
        // bound only at view creation.
        AndroidView(
            factory = { ctx ->
                createPlayerView(videoPlayer, ctx)
            },
            modifier = Modifier.fillMaxSize()
        )
        // Both fades take 200 ms; the exit uses a decelerating curve.
        AnimatedVisibility(
            visible = previewVisible.value,
            enter = fadeIn(tween(200, easing = LinearEasing)),
            exit = fadeOut(tween(200, easing = LinearOutSlowInEasing))
        ) {
            preview()
        }
    }
}

private fun createPlayerView(videoPlayer: Player, ctx: Context): View {
    val videoView = LayoutInflater.from(ctx)
        .inflate(R.layout.video_item, null)
    // The !! throws if the inflated layout has no view with this id.
    val playerView: PlayerView = videoView.findViewById<PlayerView>(R.id.videoPlayerView)!!
    playerView.apply {
        hideController()
        useController = false
        player = videoPlayer
        // Looping is set on the player through the view, so it applies only once this view has
        // been created.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        // Fit keeps the video's aspect ratio and leaves empty bands instead of cropping.
        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
    return videoView
}

/**
 * Holds the video while its list item is on screen; the video fades out as the item scrolls up
 * out of the list.
 */
@Composable
private fun CollapseContainer(
    lazyColumnState: LazyListState,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                val first = lazyColumnState.layoutInfo.visibleItemsInfo.firstOrNull()
                // The lambda reads scroll state inside the layer block, so alpha follows
                // scrolling. When item 0 is first and 400 px tall with offset -100, alpha is 1 +
                // (-100/400) = 0.75, and at -400 it is 0. With no usable first-item info, alpha is
                // 0 once the list is past item 0, otherwise 1.
                alpha = if (first == null || first.index > 0 || first.size == 0) {
                    if (lazyColumnState.firstVisibleItemIndex > 0) 0f else 1f
                } else {
                    (1f + first.offset.toFloat() / first.size).coerceIn(0f, 1f)
                }
            },
        content = content,
    )
}
