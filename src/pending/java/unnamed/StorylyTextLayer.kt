/*
 * Serializable description of a text layer's content and styling. Only text can be changed after
 * construction.
 */
package unnamed

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryComponentType
import kotlinx.serialization.Serializable

@Serializable
data class StorylyTextLayer(
    var text: String,
    val lineHeight: Float,
    val fontSize: Float,
    val lineCount: Int? = null,
    val textColor: StoryGroupIntValue = StoryGroupIntValue(-0x1),
    val textHorizontalAlignment: Int = 0,
    val textBackgroundType: TextBackgroundType? = null,
    val textVerticalAlignment: Int  = 0,
    val textSpanColor: StoryGroupIntValue = StoryGroupIntValue(0),
    val textFontName: String? = null,
    val font: STRFont? = null,
    val textStyle: TextStyle2? = null
) : LayerComponent() {

    /**
     * Only the media layer's id and the Text type go into the component; none of the text or
     * styling fields are used.
     */
    override fun buildComponent(storylyLayerItem: MediaLayer): StoryComponent =
        StoryComponent(storylyLayerItem.id, StoryComponentType.Text)
}
