/*
 * Feeds the storylyView's story groups to a RecyclerView, one full-size StoryGroupView per group.
 * Binding only stages a group in tempStorylyGroupItem. Attaching the view makes it the active
 * group, reports it as shown, may ask for the next page and resumes playback. Detaching merges
 * pending stories back into the group and pauses the view. Unless the user is dragging, detaching
 * also schedules playGroup. Each view's callbacks are forwarded to the storylyView.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

internal class StorylyGroupAdapter(private val storylyView: StorylyView) :
    RecyclerView.Adapter<StoryGroupHolder>() {

    override fun getItemCount() = storylyView.storylyGroupItems.size

    override fun onBindViewHolder(holder: StoryGroupHolder, position: Int) {
        holder.storylyGroupView.apply {
            storylyGroupItems = storylyView.storylyGroupItems
            // getOrNull leaves the staged item null when position is past the end of the list.
            tempStorylyGroupItem = storylyView.storylyGroupItems.getOrNull(position)
            cart = storylyView.cart
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryGroupHolder {
        val view = StoryGroupView(
            parent.context,
            storylyView.storylyTracker,
            storylyView.config,
            storylyView.storyGroupStyle
        ).apply {
            showMomentsUserAnalytics = storylyView.config.moments.showMomentsUserAnalytics
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            onClosed = { storylyView.onClosed() }
            onCompleted = { storylyView.onCompleted() }
            onPrevious = { storylyView.onPrevious() }
            onSwipeHorizontal = { storylyView.onSwipeHorizontal() }
            onTouchUp = { storylyView.onTouchUp() }
            onDismissed = { storylyView.onDismissed() }
            onSwipeDown = { storylyView.handleSwipeDown() }
            onPullDown = { storylyView.handlePullDown() }
            onStorylyActionClicked = storylyView.onStorylyActionClicked
            onStoryLayerInteraction = storylyView.onStoryLayerInteraction
            onStorylyHeaderClicked = storylyView.onStorylyHeaderClicked
            onStoryConditionCheck = storylyView.onStoryConditionCheck
        }
        return StoryGroupHolder(this, view)
    }

    override fun onViewAttachedToWindow(holder: StoryGroupHolder) {
        super.onViewAttachedToWindow(holder)
        holder.storylyGroupView.apply {
            // indexOf returns -1 when the staged item is null or no longer in the list.
            val currGroupIndex = storylyView.storylyGroupItems.indexOf(tempStorylyGroupItem)

            // Ask for the next page once one of the last four groups is shown
            if (currGroupIndex >= (storylyView.storylyGroupItems.size - 4) && !storylyView.isPagingTriggered) {
                // Example: with 20 groups, index 16 or above qualifies. With fewer than four
                // groups, size minus 4 is negative, so even -1 qualifies. The flag blocks repeat
                // requests and is cleared only when the listener runs the lambda it receives.
                storylyView.isPagingTriggered = true
                storylyView.onPagingThresholdPassed?.invoke {
                    storylyView.isPagingTriggered = false
                }
            }

            // The group becomes active here, when the view is attached, rather than at bind time.
            storylyGroupItem = tempStorylyGroupItem
            cart = storylyView.cart
            storylyGroupItem?.let {
                storylyView.onStorylyGroupShown(it)
            }
            resumeStories()
        }
    }

    override fun onViewDetachedFromWindow(holder: StoryGroupHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.storylyGroupView.apply {
            // Each pending entry maps a story index to a story waiting to be put back into the
            // group.
            val iterator = pendingStories.iterator()

            while (iterator.hasNext()) {
                val storyEntry = iterator.next()
                val story = storyEntry.value
                val storyIndex = storyEntry.key

                // Example: with 3 stories, key 5 appends, key 3 also appends through add(3), and
                // key 1 inserts before the current second story.
                if (storyIndex > (storylyGroupItem?.stories?.size ?: 0)) {
                    storylyGroupItem?.stories?.add(story)
                } else {
                    storylyGroupItem?.stories?.add(storyIndex, story)
                }
                // Removing through the iterator empties pendingStories while looping, without a
                // ConcurrentModificationException.
                iterator.remove()
            }
            isActive = false
            pauseStories()
        }
        // While the user drags, nothing is scheduled. Otherwise isScrollReady is cleared and
        // playGroup runs on the main thread after 200 ms.
        if (storylyView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            storylyView.isScrollReady = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    storylyView.playGroup()
                }, 200
            )
        }
    }
}
