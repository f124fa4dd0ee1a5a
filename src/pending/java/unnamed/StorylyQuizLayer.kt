package unnamed

import android.graphics.Color
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryQuizComponent
import kotlinx.serialization.Serializable

/**
 * Story quiz layer object
 *
 * @property theme          Story theme when creating layer
 * @property optionsButtonHeight        Option button height of quiz layer
 * @property quizText   Title text of quiz layer
 * @property quizOptionTexts   Option texts of quiz layer
 * @property quizOptionVoteCounts    Option vote counts of quiz layer
 * @property quizAnswer   Answer of quiz layer
 * @property scale  Scale ratio of layer
 * @property hasTitle     Whether the layer has a title
 * @property quizBgColor       Background color of quiz layer
 * @property quizTextColor       Title color of quiz layer
 * @property quizTextBgColor Title background color of quiz layer
 * @property quizOptionTextColor Option title color of quiz layer
 * @property quizOptionBgColor Option background color of quiz layer
 * @property quizOptionBorderColor Option border color of quiz layer
 * @property wrongAnswerColor Wrong Answer color of quiz layer
 * @property rightAnswerColor Right Answer color of quiz layer
 * @property animatedPercentBarColor    Animated background color for options of a quiz layer after selection
 * @property quizSelectedOptionBorderColor    Quiz selected option border color
 * @property quizBorderColor    Quiz border color
 * @property isBold       Title bold of quiz layer
 * @property isItalic     Title italic of quiz layer
 * @property optionIsBold  Option title bold of quiz layer
 * @property optionIsItalic Option title italic of quiz layer
 * @property isResult Result layer
 * @property customPayload Custom payload
 */
@Serializable
data class StorylyQuizLayer internal constructor(
    private val theme: String,
    private val optionsButtonHeight: Float,
    private val quizText: String,
    private val quizOptionTexts: List<String>,
    private val quizOptionVoteCounts: List<Int>? = null,
    private val quizAnswer: Int? = null,
    private val scale: Int = 2,
    private val hasTitle: Boolean = true,
    private val quizBgColor: StoryGroupIntValue? = null,
    private val quizTextColor: StoryGroupIntValue? = null,
    private val quizTextBgColor: StoryGroupIntValue? = null,
    private val quizOptionTextColor: StoryGroupIntValue? = null,
    private val quizOptionBgColor: StoryGroupIntValue? = null,
    private val quizOptionBorderColor: StoryGroupIntValue? = null,
    private val wrongAnswerColor: StoryGroupIntValue? = null,
    private val rightAnswerColor: StoryGroupIntValue? = null,
    private val animatedPercentBarColor: StoryGroupIntValue? = null,
    private val quizSelectedOptionBorderColor: StoryGroupIntValue? = null,
    private val quizBorderColor: StoryGroupIntValue? = null,
    private val isBold: Boolean = true,
    private val isItalic: Boolean = false,
    private val optionIsBold: Boolean = false,
    private val optionIsItalic: Boolean = false,
    private val isResult: Boolean = false,
    private val customPayload: String? = null
) : StoryLayerFactory() {

    /**
     * Same as buildComponentAt except that -1 is passed where that method passes index.
     */
    override fun buildComponent(storylyLayerItem: MediaLayer): StoryComponent {
        return StoryQuizComponent(
            storylyLayerItem.id,
            quizText,
            quizOptionTexts,
            quizAnswer,
            -1,
            customPayload
        )
    }

    /**
     * All values come from this layer except the id, which comes from storylyLayerItem, and index,
     * which is passed in as given.
     */
    override fun buildComponentAt(storylyLayerItem: MediaLayer, index: Int): StoryComponent {
        return StoryQuizComponent(
            storylyLayerItem.id,
            quizText,
            quizOptionTexts,
            quizAnswer,
            index,
            customPayload
        )
    }

    /**
     * Never returns null. An explicit quizOptionBgColor always wins. Otherwise the theme picks the
     * color: only the exact, case-sensitive "Dark" gets ThemeColors.COLOR_434343. Any other theme,
     * including an empty one, gets white.
     */
    fun getQuizOptionBgColor(): StoryGroupIntValue {
        // Properties with defaults may be missing when this class is decoded, and the default is
        // used then. So a decoded quiz may have null quizOptionBgColor, and this fallback covers
        // it.
        return quizOptionBgColor ?: if (theme == "Dark") ThemeColors.COLOR_434343.toColor()
        else StoryGroupIntValue(Color.WHITE)
    }
}
