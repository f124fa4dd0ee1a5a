/*
 * Serializable style for a story group, where every field is optional and null by default.
 */
package unnamed

import androidx.annotation.ColorInt
import kotlinx.serialization.Serializable

@Serializable
data class StorylyGroupStyle(
    val borderUnseenColors: List<@ColorInt Int?>? = null,
    val textUnseenColor: StoryGroupIntValue? = null,
    val badge: StoryGroupBadgeData? = null
)
