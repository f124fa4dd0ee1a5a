// Stand-in for the Storyly SDK (see com/fentavio/storyly/StorylyView.kt): the config builder the app calls.
package com.fentavio.storyly.config

import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling

class StorylyConfig(val labels: Set<String>) {
    class Builder {
        private var labels: Set<String> = emptySet()
        fun setLabels(labels: Set<String>?) = apply { this.labels = labels.orEmpty() }
        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling) = this
        fun setBarStyling(styling: StorylyBarStyling) = this
        fun build() = StorylyConfig(labels)
    }
}
