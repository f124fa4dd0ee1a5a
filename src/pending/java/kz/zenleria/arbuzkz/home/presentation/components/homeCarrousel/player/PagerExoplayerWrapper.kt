package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import unnamed.CacheSourceFactory
import unnamed.Checks
import unnamed.DefaultExtractors
import unnamed.DefaultMediaSourceFactory
import unnamed.DefaultSourceFactory
import unnamed.ExoPlayerBuilder
import unnamed.ExoPlayerImpl
import unnamed.HttpSourceFactory
import unnamed.MediaSourceProvider
import unnamed.PlayerListener
import unnamed.ReadSourceFactory
import unnamed.VideoCache

internal class PagerExoplayerWrapper(
    val context: Context,
) {

    val exoPlayer: ExoPlayer

    private val exoPlayerListeners: MutableMap<Int, PlayerListener?>

    init {
        val builder = ExoPlayerBuilder(context)
        // The cache data source must be attached before the builder is marked built; it is skipped
        // when VideoPlayerCacheManager was never initialized, and playback then runs without a
        // cache.
        bindBuilderCacheManager(builder)
        // A builder may only be built once
        Checks.checkState(!builder.buildCalled)
        // Marked by hand because ExoPlayerImpl is constructed directly instead of through a build
        // call; a second use of this builder fails the check above.
        builder.buildCalled = true
        exoPlayer = ExoPlayerImpl(builder)
        bindAttributes(exoPlayer)
        // Listeners are keyed by the caller's id; a removed entry keeps its key with a null value
        // instead of leaving the map.
        exoPlayerListeners = mutableMapOf()
    }

    private fun bindAttributes(exoPlayer: ExoPlayer) {
        with(exoPlayer as ExoPlayerImpl) {
            prepare()
            verifyApplicationThread()
            // Apply video scaling mode 2 to the video renderer
            videoScalingMode = 2
            sendRendererMessage(2, 4, 2)
        }
    }

    private fun bindBuilderCacheManager(
        exoPlayerBuilder: ExoPlayerBuilder,
    ) {
        VideoPlayerCacheManager.cache?.let { cache ->
            initializeCacheDataSourceFactory(cache, exoPlayerBuilder)
        }
    }

    private fun initializeCacheDataSourceFactory(
        cache: VideoCache,
        exoPlayerBuilder: ExoPlayerBuilder,
    ) {
        val httpDataSourceFactory = HttpSourceFactory(3)
        val defaultDataSourceFactory =
            DefaultSourceFactory(context, httpDataSourceFactory)
        val cacheDataSourceFactory =
            CacheSourceFactory(12, false).apply {
                cacheReadDataSourceFactory = ReadSourceFactory(17)
                this.cache = cache
                upstreamDataSourceFactory = defaultDataSourceFactory
            }
        val mediaSourceFactory = DefaultMediaSourceFactory(
            cacheDataSourceFactory,
            DefaultExtractors(),
        )
        // Same one-shot rule: the media source supplier can only be swapped before the builder is
        // consumed.
        Checks.checkState(!exoPlayerBuilder.buildCalled)
        exoPlayerBuilder.mediaSourceFactorySupplier = MediaSourceProvider(mediaSourceFactory, 1)
    }

    fun addListener(uuid: Int, listener: PlayerListener) {
        exoPlayerListeners[uuid] = listener
        (exoPlayer as ExoPlayerImpl).listeners.add(listener)
    }

    fun removeListener(uuid: Int, listener: PlayerListener) {
        // Only the player's own removal detaches the listener; the map entry just becomes null.
        exoPlayerListeners[uuid] = null
        (exoPlayer as ExoPlayerImpl).removeListener(listener)
    }

    /**
     * Passes 1 while dragging and 0 otherwise.
     */
    fun setDragging(isDragging: Boolean) {
        (exoPlayer as ExoPlayerImpl).setPauseAtEndOfMediaItems(if (isDragging) 1 else 0)
    }
}
