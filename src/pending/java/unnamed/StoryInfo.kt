/*
 * Holds one story's data as parsed fields plus mutable playback state, and converts it into the
 * library's `Story` through `toStory`, which copies the current `pinned` and `elapsedTime` values
 * at call time. The optional `endDate` string is turned into epoch milliseconds once, when the
 * object is built. Equality, hashing and `toString` all use the constructor properties only, so
 * two instances that differ only in playback state compare equal.
 */
package unnamed

import com.fentavio.storyly.ShareType
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryMedia
import com.fentavio.storyly.StoryType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StoryInfo(
    val storyId: String,
    val media: StoryMediaInfo,
    var duration: Long,
    val title: String,
    val order: Int,
    val type: StoryType,
    val name: String?,
    val altText: String?,
    val previewPath: String?,
    val endDate: String?,
    val shareType: ShareType?,
    val createDate: Long?,
    val momentsStats: MomentsStats?,
    val conditions: ArrayList<*>?
) {
    /**
     * Mutable state that is never set in this class and is left out of `equals`, `hashCode` and
     * `toString`.
     */
    var visited = false
    var elapsedTime: Long = 0
    var startTime: Long = 0
    /**
     * `pinned` and `elapsedTime` are the only mutable fields read by `toStory`, so their values at
     * the moment of the call are what the `Story` carries.
     */
    var pinned: Boolean = false
    var valid: Boolean = true

    // End date parsed as UTC epoch millis, or null when no end date is set
    val endTime = endDate?.run {
        // The string must match `yyyy-MM-dd HH:mm:ss` and is read as UTC; a non-matching string
        // makes `parse` throw `ParseException` while the object is being constructed.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
            this
        )?.time
    }

    /**
     * If `media.layers` is null, both layer lists passed to `StoryMedia` are null rather than
     * empty.
     */
    fun toStory(): Story {
        return Story(
            storyId,
            title,
            name,
            order,
            pinned,
            elapsedTime,
            StoryMedia(
                this.type,
                this.media.layers?.mapNotNull { layer ->
                    layer?.content?.buildComponent(layer)
                },
                // Text of text layers or URL of video layers
                this.media.layers?.mapNotNull { layer ->
                    layer?.content.let {
                        if (it is TextLayerContent) {
                            it.text
                        } else if (it is VideoLayerContent) {
                            it.videoUrl
                        } else {
                            null
                        }
                    }
                },
                this.media.url,
                this.previewPath
            )
        )
    }

    /**
     * `duration` is a `var` yet takes part here, so changing it changes both equality and the
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryInfo) return false

        if (storyId != other.storyId) return false
        if (media != other.media) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (order != other.order) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (altText != other.altText) return false
        if (previewPath != other.previewPath) return false
        if (endDate != other.endDate) return false
        if (shareType != other.shareType) return false
        if (createDate != other.createDate) return false
        if (momentsStats != other.momentsStats) return false
        if (conditions != other.conditions) return false

        return true
    }

    /**
     * Uses the same fields as `equals`, and each null contributes 0, so equal objects always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = storyId.hashCode()
        result = 31 * result + media.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + order
        result = 31 * result + type.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (previewPath?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (shareType?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (momentsStats?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StorylyItem(storyId=" + storyId + ", media=" + media + ", duration=" + duration + ", title=" + title +
            ", order=" + order + ", type=" + type + ", name=" + name + ", altText=" + altText + ", previewPath=" +
            previewPath + ", endDate=" + endDate + ", shareType=" + shareType + ", createDate=" + createDate +
            ", momentsStats=" + momentsStats + ", conditions=" + conditions + ")"
    }

    companion object {
        val defaultPool: ItemPool = ItemPool(11)
        val logger: ItemDescriptor = createDescriptor("StorylyItem", ItemKind)
    }
}
