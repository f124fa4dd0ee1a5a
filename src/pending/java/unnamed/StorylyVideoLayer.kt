package unnamed

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryComponentType
import kotlinx.serialization.Serializable

/**
 * Story video layer object.
 *
 * @property videoUrl         Url of the video source
 * @property videoPath        Local path of the video
 * @property thumbnailUrl     Thumbnail url of the video
 * @property thumbnailPath    Thumbnail path of the video
 * @property videoType        Video type
 */
@Serializable
data class StorylyVideoLayer internal constructor(
    val videoUrl: String? = null,
    val videoPath: String? = null,
    val thumbnailUrl: String? = null,
    val thumbnailPath: String? = null,
    val videoType: VideoType = VideoType.Short,
) : StoryLayerFactory() {
    /**
     * videoUrl wins when both are set. Blank strings still count as set here. With neither set,
     * the result is still VideoUrl, even though videoUrl is null.
     */
    internal val videoSource: VideoSource = when {
        videoUrl != null -> VideoSource.VideoUrl
        videoPath != null -> VideoSource.VideoPath
        else -> VideoSource.VideoUrl
    }

    /**
     * Unlike videoSource, null or blank values are skipped. The URL is preferred, and Undefined
     * means neither is usable.
     */
    internal val thumbnailSource: ThumbnailSource = when {
        thumbnailUrl != null && !thumbnailUrl.isBlank() -> ThumbnailSource.ThumbnailUrl
        thumbnailPath != null && !thumbnailPath.isBlank() -> ThumbnailSource.ThumbnailPath
        else -> ThumbnailSource.Undefined
    }

    override fun buildComponent(storylyLayerItem: MediaLayer): StoryComponent {
        return StoryComponent(id = storylyLayerItem.id, componentType = StoryComponentType.Video)
    }

    override fun toString(): String {
        return "StorylyVideoLayer(videoUrl=$videoUrl, videoPath=$videoPath, thumbnailUrl=$thumbnailUrl, thumbnailPath=$thumbnailPath, videoType=$videoType)"
    }
}
