/*
 * Reacts to an observed property change in one of ten ways picked by the integer kind, using the
 * first and second objects as the views, adapters or hosts to update. List kinds compare old and
 * new lists item by item and either refresh the list or dispatch a computed diff. The story layer
 * kinds sync indicator selection and rebuild accessibility descriptions from a 1-based story index
 * and the group's story count. One kind restarts data loading on a host, one loads an icon with
 * Glide, and the fallback refreshes a group icon's border from dimension resources.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentavio.storyly.storylylist.MomentsItem
import com.bumptech.glide.Glide
import kz.zenleria.arbuzkz.R

// Property observer whose reaction to a change is selected by [kind].
class ChangeObserver : ObservableDelegate {
    /**
     * Chooses the branch in afterChange: 0 to 8 each have their own case, and every other value,
     * including the 9 set by the list constructor, falls to the group icon border case.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(null) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Only the initial value goes to the superclass; owner is not stored.
     */
    constructor(owner: Any?, initialValue: Any?, first: Any?, second: Any?, kind: Int) : super(initialValue) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The branch for kind 9 reads only second, so it must be a StoryGroupIconView when a change
     * arrives.
     */
    constructor(first: List<*>?, initialValue: List<*>?, groupIconView: StoryGroupIconView?) : super(initialValue) {
        this.kind = 9
        this.first = first
        this.second = groupIconView
    }

    /**
     * Both values are cast to the type the kind expects, so a value of another type throws
     * ClassCastException instead of being skipped.
     */
    override fun afterChange(property: PropertyReference, oldValue: Any?, newValue: Any?) {
        when (kind) {
            // Moments list: a cheap refresh when the items are unchanged, a diff otherwise, and in
            // both cases a scroll back to the top.
            0 -> {
                val newList = newValue as List<*>
                val oldList = oldValue as List<*>
                val listView = first as StorylyListRecyclerView
                // Fills the adapter data from the group adapter's items only while nothing is
                // cached, so later changes leave the cached data as it is.
                if (listView.cachedAdapterData == null) {
                    listView.storylyAdapterData = listView.storyGroupAdapter.items()
                }
                val momentsAdapter = second as MomentsItemAdapter
                // Lists count as equal only when they have the same size and the same tag at each
                // index, and two null items count as equal. For example, tags [a,b] against [a,c]
                // differ at index 1, so the diff path runs.
                var areListsEqual = oldList.size == newList.size
                if (areListsEqual) {
                    for (index in oldList.indices) {
                        val oldItem = oldList[index] as MomentsItem?
                        val newItem = newList[index] as MomentsItem?
                        if (oldItem?.tag != newItem?.tag) {
                            areListsEqual = false
                            break
                        }
                    }
                }
                if (areListsEqual) {
                    StorylyListRecyclerView.refreshItems(listView)
                    listView.smoothScrollToPosition(0)
                } else {
                    // The diff is dispatched to the list view's moments adapter, not to the
                    // adapter passed in as second, which only feeds the callback.
                    val result = DiffHelper.calculateDiff(ListDiffCallback(oldList, newList, momentsAdapter, 2), true)
                    result.dispatchUpdatesTo(listView.momentsAdapter)
                    listView.smoothScrollToPosition(0)
                }
            }

            // Story group list: records the last unseen group, then refreshes or diffs like kind 0
            // but never scrolls.
            1 -> {
                val newStories = newValue as List<*>
                val oldStories = oldValue as List<*>
                val groupAdapter = second as StoryGroupAdapter
                val transformed = groupAdapter.items().filterNotNull()
                // indexOfLast gives -1 when every non-null group is seen, so lastUnseenGroupIndex
                // is -1 then. With seen flags [false, true, false] it is 2.
                val previousStoryIndex = transformed.indexOfLast { !it.seen }
                val listView = first as StorylyListRecyclerView
                listView.lastUnseenGroupIndex = previousStoryIndex
                // Equality is decided by the adapter's isSameGroup per index instead of tag
                // comparison.
                var isListsEqual = oldStories.size == newStories.size
                if (isListsEqual) {
                    for (index in oldStories.indices) {
                        if (!groupAdapter.isSameGroup(oldStories[index] as StoryGroup?, newStories[index] as StoryGroup?)) {
                            isListsEqual = false
                            break
                        }
                    }
                }
                if (isListsEqual) {
                    StorylyListRecyclerView.refreshItems(listView)
                } else {
                    val result = DiffHelper.calculateDiff(ListDiffCallback(oldStories, newStories, groupAdapter, 4), true)
                    result.dispatchUpdatesTo(listView.storyGroupAdapter)
                }
            }

            // Host reset: the state is always reset, but reloading happens only when a storyly id
            // is set.
            2 -> {
                val storylyHost = first as StorylyHost
                StorylyHost.resetState(storylyHost)
                // The same storylyInit object is handed to the tracker and the data manager before
                // any request, so both see the new price formatter and update listener.
                if (!StringChecks.isBlank(storylyHost.storylyInit.storylyId)) {
                    storylyHost.storylyInit.config.product.priceFormatter = StorylyPriceFormatter(second as Context)
                    StorylyHost.tracker(storylyHost).storylyInit = storylyHost.storylyInit
                    val dataManager = StorylyHost.dataManager(storylyHost)
                    dataManager.storylyInit = storylyHost.storylyInit
                    storylyHost.storylyInit.config.onDataUpdate = DataUpdateListener(storylyHost, 0)
                    // Four requests run in a fixed order: local data, page data, remote data, then
                    // page data again, so page data is requested after each of the two sources.
                    StorylyHost.requestData(storylyHost, StorylyDataSource.StorylyLocalData, null, 6)
                    val pageData = StorylyDataSource.PageData
                    StorylyHost.requestData(storylyHost, pageData, null, 6)
                    StorylyHost.requestData(storylyHost, StorylyDataSource.StorylyData, null, 6)
                    StorylyHost.requestData(storylyHost, pageData, null, 6)
                }
            }

            // Indicator layer: copies the selected index into the indicator, then sets the
            // indicator layout's description.
            3 -> {
                val indicatorLayer = first as StoryIndicatorLayer
                indicatorLayer.selectedIndex()
                val indicator = indicatorLayer.indicator()
                indicator.selectedIndex = indicatorLayer.selectedIndex()
                val context = (indicatorLayer.binding.parentBinding as StoryLayerBinding).root.context
                val selectedStoryIndex = indicatorLayer.selectedIndex()
                // The description uses a 1-based position. Index 2 in a group of 5 stories passes
                // 3 and 5, and a null index or group passes null for that argument.
                val indexPlusOneOrNull = selectedStoryIndex?.plus(1)
                val selectedStoryGroup = (second as StoryGroupProvider).storyGroup()
                val storySize: Int? = selectedStoryGroup?.stories?.size
                val string = context.getString(
                    R.string.st_desc_story_index,
                    indexPlusOneOrNull,
                    storySize
                )
                (indicatorLayer.indicatorBinding.indicatorLayout as LinearLayout).setContentDescription(string)
            }

            // Stats layer: after updateState, it pushes the view count and like stats of the story
            // at the current index. Nothing changes when there is no current index.
            4 -> {
                val statsLayer = first as StoryStatsLayer
                statsLayer.updateState()
                val visiblePosition = statsLayer.currentIndex()
                if (visiblePosition != null) {
                    val position = visiblePosition.toInt()
                    val viewStatsView = statsLayer.viewStatsViewLazy.value as ViewStatsView
                    val selectedStories = second as StoryGroupState
                    // A null group, a null story at the position or null stats gives a view count
                    // of 0 instead of leaving the old value.
                    val viewStatsOfStory = selectedStories.storyGroup
                        ?.let { ListHelpers.getOrNull(position, it.stories) as Story? }
                        ?.stats?.viewCount ?: 0
                    viewStatsView.viewStats = viewStatsOfStory
                    val likeStatsView = statsLayer.likeStatsView()
                    val likeStatsOfStory = selectedStories.storyGroup
                        ?.let { ListHelpers.getOrNull(position, it.stories) as Story? }
                        ?.stats
                    // Like stats are copied into a new StoryStats. Missing stats give null, which
                    // clears likeStats instead of keeping the old value.
                    val storyStat = if (likeStatsOfStory != null) {
                        StoryStats(likeStatsOfStory.viewCount, likeStatsOfStory.likeCount, likeStatsOfStory.isLiked)
                    } else null
                    likeStatsView.likeStats = storyStat
                }
            }

            // Title layer: sets the title text, then gives the title container a description that
            // nests the story-index description inside the title-text string.
            5 -> {
                val titleLayer = first as StoryTitleLayer
                val binding = titleLayer.binding
                val story = titleLayer.currentStory()
                val stringValue = story?.title
                (binding.titleText as TextView).setText(stringValue)
                val context = (binding.parentBinding as StoryLayerBinding).root.context
                val selectedStoryIndex = titleLayer.selectedIndex()
                val indexPlusOneOrNull = selectedStoryIndex?.plus(1)
                val selectedStoryGroup = (second as StoryGroupProvider).storyGroup()
                val storySize: Int? = selectedStoryGroup?.stories?.size
                val indexDescription = context.getString(
                    R.string.st_desc_story_index,
                    indexPlusOneOrNull,
                    storySize
                )
                val titleContext = (binding.parentBinding as StoryLayerBinding).root.context
                val titleStory = titleLayer.currentStory()
                val titleValue = titleStory?.title
                // The index text from above is an argument here, so the final label holds both the
                // position and the title. A missing story passes a null title.
                val titleLabel = titleContext.getString(
                    R.string.st_desc_title_text,
                    indexDescription,
                    titleValue
                )
                (binding.titleContainer as RelativeLayout).setContentDescription(titleLabel)
                // Accessibility is applied after the description is set, on the same container.
                AccessibilityHelper.applyAccessibility(binding.titleContainer as RelativeLayout)
            }

            // Progress layer: the same steps as kind 3, but the indicator comes from the lazy
            // indicator view.
            6 -> {
                val progressLayer = first as StoryProgressLayer
                progressLayer.selectedIndex()
                val indicator = progressLayer.indicatorLazy.value as StoryIndicatorView
                indicator.selectedIndex = progressLayer.selectedIndex()
                val context = (progressLayer.binding.parentBinding as StoryLayerBinding).root.context
                val indexPlusOneOrNull = progressLayer.selectedIndex()?.plus(1)
                val selectedStoryGroup = (second as StoryGroupProvider).storyGroup()
                val storySize: Int? = selectedStoryGroup?.stories?.size
                val mStoryIndicatorDescription = context.getString(
                    R.string.st_desc_story_index,
                    indexPlusOneOrNull,
                    storySize
                )
                (progressLayer.indicatorBinding.indicatorLayout as LinearLayout).setContentDescription(mStoryIndicatorDescription)
            }

            // Header layer: syncs the indicator index, hides or shows the header icon for the
            // selected story, then sets the header description.
            7 -> {
                val headerLayer = first as StoryHeaderLayer
                headerLayer.selectedIndex()
                val indicator = headerLayer.indicator()
                indicator.selectedIndex = headerLayer.selectedIndex()
                val storyIndex = headerLayer.selectedIndex()
                val headerBinding = headerLayer.headerBinding
                val storyGroupProvider = second as StoryGroupProvider
                // The icon's visibility is left unchanged when the index or the group is null.
                if (storyIndex != null) {
                    val storyIndexInt = storyIndex.toInt()
                    val storyGroup = storyGroupProvider.storyGroup()
                    if (storyGroup != null) {
                        val stories = storyGroup.stories
                        // The size check keeps an index past the end from reaching stories[]; such
                        // an index shows the icon. Visibility 4 is View.INVISIBLE, which keeps the
                        // icon's space, and 0 is View.VISIBLE.
                        if (stories.size > storyIndexInt && (stories[storyIndexInt] as Story).hideIcon) {
                            (headerBinding.iconView as ImageView).setVisibility(4)
                        } else {
                            (headerBinding.iconView as ImageView).setVisibility(0)
                        }
                    }
                }
                val context = (headerLayer.binding.parentBinding as StoryLayerBinding).root.context
                val selectedStoryIndex = headerLayer.selectedIndex()
                val indexPlusOneOrNull = selectedStoryIndex?.plus(1)
                val selectedStoryGroup = storyGroupProvider.storyGroup()
                val storySize: Int? = selectedStoryGroup?.stories?.size
                val stIndicatorDescription = context.getString(
                    R.string.st_desc_story_index,
                    indexPlusOneOrNull,
                    storySize
                )
                (headerBinding.headerLayout as LinearLayout).setContentDescription(stIndicatorDescription)
            }

            8 -> {
                val context = first as Context
                val iconLayer = second as IconImageLayer
                // Glide is given the application context, so the load is tied to the application's
                // lifecycle and not to a screen's.
                Glide.with(context.applicationContext)
                    .load(IconImageLayer.iconUrl(iconLayer))
                    .into(IconImageLayer.iconView(iconLayer))
            }

            else -> {
                // Both dimensions are assigned before updateIconBorder, so the update uses the
                // fresh resource values.
                val groupIconView = second as StoryGroupIconView
                groupIconView.iconDistanceToBorder = groupIconView.getResources()
                    .getDimensionPixelSize(R.dimen.st_story_group_icon_distance_to_border)
                groupIconView.iconBorderThickness = groupIconView.getResources()
                    .getDimensionPixelSize(R.dimen.st_story_group_icon_border_thickness)
                groupIconView.updateIconBorder()
            }
        }
    }
}
