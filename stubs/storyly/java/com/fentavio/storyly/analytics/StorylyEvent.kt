// Stand-in for the Storyly SDK (see com/fentavio/storyly/StorylyView.kt): the events the app matches.
package com.fentavio.storyly.analytics

enum class StorylyEvent { StoryGroupOpened }
