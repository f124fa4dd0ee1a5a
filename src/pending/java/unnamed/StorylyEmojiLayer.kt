/*
 * A serializable emoji layer model that builds StoryEmojiComponent instances and resolves its
 * display colors from a theme. When no explicit color is set, each color getter falls back on a
 * choice made by getTheme. An explicit theme string always wins over the derived one.
 */
package unnamed

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryEmojiComponent
import kotlinx.serialization.Serializable

@Serializable
data class StorylyEmojiLayer internal constructor(
    val emojiCodes: List<String>,
    val theme: String? = null,
    val backgroundColor: StoryGroupIntValue? = null,
    private val impressionTextColor: StoryGroupIntValue? = null,
    private val selectedBgColor: StoryGroupIntValue? = null,
    val borderColor: StoryGroupIntValue? = null,
    val customPayload: String? = null,
    val emojiClickNumbers: Map<String, Int>? = null,
    val isResult: Boolean = false,
) : StoryLayerFactory() {

    /**
     * With no chosen emoji, -1 is passed as the index.
     */
    override fun buildComponent(storylyLayerItem: LayerItem): StoryComponent {
        return StoryEmojiComponent(
            storylyLayerItem.id,
            emojiCodes,
            -1,
            customPayload
        )
    }

    /**
     * Same as buildComponent but with the given index.
     */
    override fun buildComponentAt(
        storylyLayerItem: LayerItem,
        index: Int,
    ): StoryComponent {
        return StoryEmojiComponent(
            storylyLayerItem.id,
            emojiCodes,
            index,
            customPayload
        )
    }

    internal fun getSelectedBgColor(): StoryGroupIntValue {
        return selectedBgColor ?: if(getTheme() == "Dark") StoryGroupIntValue(-16777216) else StoryGroupIntValue(-1)
    }

    internal fun getTheme(): String {
        // Only the low 24 RGB bits are formatted, so alpha is ignored. Any background whose RGB is
        // not FFFFFF yields Dark, and white or no background yields Light.
        return theme ?: if(backgroundColor != null && "#%06X".format(0xFFFFFF and backgroundColor.value) != "#FFFFFF") "Dark" else "Light"
    }

    internal fun getDefaultBackgroundColor(): StoryGroupIntValue {
        // Unlike the other getters, this one has no stored override.
        return if(getTheme() == "Dark") ThemeColors.COLOR_212121.toColor() else ThemeColors.COLOR_F7F7F7.toColor()
    }

    internal fun getImpressionTextColor(): StoryGroupIntValue {
        return impressionTextColor ?: if(getTheme() == "Dark") StoryGroupIntValue(-1) else StoryGroupIntValue(-16777216)
    }
}
