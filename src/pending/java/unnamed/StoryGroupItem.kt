/*
 * Holds a story group's fields plus mutable display state, and converts itself into the public
 * StoryGroup, putting mediaHost before stored media paths. copy() duplicates the story list and
 * carries the display state across. equals and hashCode use only constructor fields. endTimestamp
 * is parsed from endDate at construction, and selection compares it with the clock on first
 * access.
 */
package unnamed

import com.fentavio.storyly.MomentsUser
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupBadgeStyle
import com.fentavio.storyly.StoryGroupStyle
import com.fentavio.storyly.StoryGroupType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StoryGroupItem(
    val groupId: String,
    val title: String,
    val mediaHost: String,
    val iconImageUrl: String,
    var order: Int,
    var stories: ArrayList<StoryItem>,
    val coverImageUrl: String?,
    val type: StoryGroupType,
    val segments: Set<String>?,
    val pinned: Boolean,
    val endDate: String?,
    val thematicIcons: Map<String, String>?,
    var momentsToken: String?,
    val momentsUser: MomentsUser?,
    val maxGroupCount: Int?,
    val style: StorylyGroupStyle?
) {
    var unseenCount: Int? = null
    /**
     * endDate is parsed as UTC in "yyyy-MM-dd HH:mm:ss" form to epoch millis. The result is null
     * when endDate is null, and a malformed date makes parse throw ParseException during
     * construction.
     */
    val endTimestamp = this.endDate?.let { endDate ->
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(endDate)?.time
    }

    var allSeen = false
    var focusedStory: StoryItem? = null
    var position: Int? = null
    var extras: LinkedHashMap<String, String>? = null
    var isHidden = false
    var isLoaded =false
    /**
     * Evaluated on first read and then fixed. It is true once endTimestamp is at or before the
     * current time and false when there is no end date; later reads do not recheck the clock.
     */
    val selection by lazy {
        endTimestamp != null && endTimestamp <= System.currentTimeMillis()
    }


    companion object {
        val descriptor = createDescriptor("StorylyGroupItem", DescriptorKind.DEFAULT)
    }

    /**
     * Stories go into a new list built from each story's copy(), segments into a new set, and
     * style into a new StorylyGroupStyle. thematicIcons, extras, focusedStory and momentsUser are
     * the same instances as the original's.
     */
    fun copy(): StoryGroupItem {
        val copied = StoryGroupItem(
            groupId,
            title,
            mediaHost,
            iconImageUrl,
            order,
            ArrayList(stories.map { it.copy() }),
            coverImageUrl,
            type,
            segments?.toSet(),
            pinned,
            endDate,
            thematicIcons,
            momentsToken,
            momentsUser,
            maxGroupCount,
            style?.let { StorylyGroupStyle(it.borderUnseenColors, it.textUnseenColor, it.badge) }
        )
        // Display state is not a constructor parameter, so it is carried over by hand.
        // endTimestamp is recomputed and selection starts unevaluated.
        copied.unseenCount = unseenCount
        copied.focusedStory = focusedStory
        copied.position = position
        copied.allSeen = allSeen
        copied.extras = extras
        copied.isLoaded = isLoaded
        copied.isHidden = isHidden
        return copied
    }

    /**
     * An explicitly set unseenCount wins. Otherwise the result is the index of the first story
     * whose unseen is false: flags [true, true, false] give 2, and no such story gives -1, raised
     * to 0.
     */
    fun getUnseenCount() = unseenCount
        ?: stories.indexOfFirst { story -> story.unseen.not() }.coerceAtLeast(0)

    fun allStoriesSeen(): Boolean {
        // Hidden or loaded groups count as fully seen whatever their stories say, and so does a
        // group with no stories.
        if (isHidden || isLoaded) {
            return true
        }

        if (stories.isEmpty()) {
            return true
        }

        for (item in stories) {
            if (!item.seen) {
                return false
            }
        }

        return true
    }

    /**
     * Builds the public model. mediaHost is put before the stored URLs.
     */
    fun toStoryGroup(): StoryGroup {
        var _iconImageUrl = iconImageUrl

        // Only the icon is checked, and "https" also matches "http". With mediaHost "H/", a stored
        // "a.png" becomes "H/a.png", while an absolute URL is kept. Thematic icons, the cover and
        // previews are prefixed without this check.
        if (!_iconImageUrl.startsWith("http")) {
            _iconImageUrl = "$mediaHost$_iconImageUrl"
        }

        val thematicIcons = thematicIcons?.mapValues {
            val iconUrl = it.value

            mediaHost + iconUrl
        }
        
        val coverImageUrl = coverImageUrl?.let {
            mediaHost + it
        }

        val stories = stories.map {
            val story = it.toStory()

            // Only a non-null preview URL is rewritten, in place on the converted story's media.
            story.media.previewUrl?.let { previewUrl ->
                story.media.previewUrl = mediaHost + previewUrl
            }

            return@map story
        }

        // Colour wrappers are unwrapped to their value fields; a null style, colour list or badge
        // stays null.
        val groupStyle = this.style?.let { style ->
            StoryGroupStyle(
                style.borderUnseenColors?.map { it.value },
                style.textUnseenColor?.value,
                style.badge?.let { badge ->
                    StoryGroupBadgeStyle(
                        badge.text,
                        badge.textColor?.value,
                        badge.backgroundColor?.value,
                        badge.animationDuration
                    )
                }
            )
        }

        // Passes the stored allSeen flag, not the result of allStoriesSeen().
        return StoryGroup(
            groupId,
            title,
            _iconImageUrl,
            thematicIcons,
            coverImageUrl,
            order,
            allSeen,
            stories,
            pinned,
            type,
            momentsUser,
            groupStyle
        )
    }

    /**
     * Display state such as unseenCount, position, allSeen, isHidden and isLoaded is ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryGroupItem) return false

        if (groupId != other.groupId) return false
        if (title != other.title) return false
        if (mediaHost != other.mediaHost) return false
        if (iconImageUrl != other.iconImageUrl) return false
        if (order != other.order) return false
        if (stories != other.stories) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (type != other.type) return false
        if (segments != other.segments) return false
        if (pinned != other.pinned) return false
        if (endDate != other.endDate) return false
        if (thematicIcons != other.thematicIcons) return false
        if (momentsToken != other.momentsToken) return false
        if (momentsUser != other.momentsUser) return false
        if (maxGroupCount != other.maxGroupCount) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Because order, stories and momentsToken are mutable, changing them alters the hash of an
     * item already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + mediaHost.hashCode()
        result = 31 * result + iconImageUrl.hashCode()
        result = 31 * result + order
        result = 31 * result + stories.hashCode()
        result = 31 * result + (coverImageUrl?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (segments?.hashCode() ?: 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (thematicIcons?.hashCode() ?: 0)
        result = 31 * result + (momentsToken?.hashCode() ?: 0)
        result = 31 * result + (momentsUser?.hashCode() ?: 0)
        result = 31 * result + (maxGroupCount?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StorylyGroupItem(groupId=$groupId, title=$title, mediaHost=$mediaHost, iconImageUrl=$iconImageUrl" +
            ", order=$order, stories=$stories, coverImageUrl=$coverImageUrl, type=$type, segments=$segments" +
            ", pinned=$pinned, endDate=$endDate, thematicIcons=$thematicIcons, momentsToken=$momentsToken, momentsUser=" +
            "$momentsUser, maxGroupCount=$maxGroupCount, style=$style)"
    }
}
