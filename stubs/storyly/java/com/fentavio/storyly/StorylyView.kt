// Stand-in for the Storyly stories SDK (com.fentavio.storyly), which the registry doesn't serve: a
// view that shows nothing and never loads a story, with only the members the app calls.
package com.fentavio.storyly

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig

class StorylyView(context: Context) : FrameLayout(context) {
    var storylyListener: StorylyListener? = null
        private set

    fun setStorylyInit(init: StorylyInit) = Unit
    fun setStorylyListener(listener: StorylyListener) { storylyListener = listener }
    fun openStory(payload: Uri): Boolean = false
    fun pauseStory() = Unit
    fun dismissStory() = Unit
}

class StorylyInit(storylyId: String, config: StorylyConfig)

enum class StorylyDataSource

class StoryMedia(val actionUrl: String?)

class Story(val media: StoryMedia)

class StoryGroup(val uniqueId: String, val title: String, val index: Int)

open class StoryComponent

/** Draws a story group ring; the app's factory returns its own view. */
abstract class StoryGroupViewFactory {
    abstract fun createView(): View
}

interface StorylyListener {
    fun storylyLoaded(storylyView: StorylyView, storyGroupList: MutableList<StoryGroup>, dataSource: StorylyDataSource) {}
    fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {}
    fun storylyActionClicked(storylyView: StorylyView, story: Story) {}
    fun storylyUserInteracted(storylyView: StorylyView, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {}
    fun storylyStoryShown(storylyView: StorylyView) {}
    fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {}
    fun storylyStoryDismissed(storylyView: StorylyView) {}
    fun storylyEvent(storylyView: StorylyView, event: StorylyEvent, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {}
}
