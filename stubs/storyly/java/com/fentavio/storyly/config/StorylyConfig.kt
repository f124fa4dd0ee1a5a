// Stand-in for the Storyly SDK (see com/fentavio/storyly/StorylyView.kt): the config builder the app calls.
package com.fentavio.storyly.config

import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling

class StorylyConfig {
    class Builder {
        fun setLabels(labels: Set<String>?) = this
        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling) = this
        fun setBarStyling(styling: StorylyBarStyling) = this
        fun build() = StorylyConfig()
    }
}
