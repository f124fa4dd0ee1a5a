// Stand-in for the Storyly SDK (see com/fentavio/storyly/StorylyView.kt): bar styling, kept but unused.
package com.fentavio.storyly.config.styling.bar

class StorylyBarStyling {
    class Builder {
        fun setHorizontalEdgePadding(padding: Int) = this
        fun build() = StorylyBarStyling()
    }
}
