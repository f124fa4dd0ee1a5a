// Stand-in for the Storyly SDK (see com/fentavio/storyly/StorylyView.kt): group styling, kept but unused.
package com.fentavio.storyly.config.styling.group

import com.fentavio.storyly.StoryGroupViewFactory

class StorylyStoryGroupStyling {
    class Builder {
        fun setCustomGroupViewFactory(factory: StoryGroupViewFactory) = this
        fun build() = StorylyStoryGroupStyling()
    }
}
