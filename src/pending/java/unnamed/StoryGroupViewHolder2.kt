/*
 * Story header view holder that creates its progress bars through a lazy at construction and
 * copies the header's callbacks and story group into them. Later current-index changes are
 * forwarded to the bars as well. It sets the share icon, falling back to a default, routes share
 * clicks to the header, and shows the ad label only for ad groups.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentavio.storyly.StoryGroupType

internal class StoryGroupViewHolder2
    (
    header: StoryHeaderViewHolder,
    val binding: StoryHeaderBinding
) : BaseStoryViewHolder(header, BatchWriter(binding)) {

    val progressBarsLazy = lazy(MultiActionFunction(20, this, header))

    override var storylyItem: StoryItem? by ChangeObserver3(this, 3)

    override var storylyCurrentIndex: Int? by ChangeObserver(6, this, header)

    init {
        progressBarsLazy.value.onTimeCompleted = header.onTimeCompleted
        progressBarsLazy.value.onTimeUpdated = header.onTimeUpdated
        progressBarsLazy.value.storyGroup = header.storyGroup

        val storyShareIcon = header.styling.story.shareButtonIcon
                ?: defaultShareIcon
        val shareButton = binding.shareButton as ImageView
        shareButton.setImageDrawable(storyShareIcon)

        shareButton.setOnClickListener {
            header.onShareClicked()
        }

        (binding.adLabel as TextView).visibility =
            if (header.storyGroup?.type == StoryGroupType.Ad) View.VISIBLE else View.GONE
    }

    override fun updateCurrentIndex(integer: Int?) {
        progressBarsLazy.value.currentIndex = integer
    }
}
