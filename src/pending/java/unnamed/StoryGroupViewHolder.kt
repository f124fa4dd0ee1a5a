package unnamed

import androidx.recyclerview.widget.RecyclerView

// The owning adapter is passed in but not kept.
internal class StoryGroupViewHolder(
    adapter: StoryGroupAdapter,
    storylyGroupView: StoryGroupView
) : RecyclerView.ViewHolder(storylyGroupView) {

    /**
     * Exposed so binding code can reach the group view without casting itemView.
     */
    val storylyGroupView: StoryGroupView = storylyGroupView

}
