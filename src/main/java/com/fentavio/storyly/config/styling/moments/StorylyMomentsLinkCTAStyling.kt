/*
 * Carries the link call-to-action text colour and builds it through a Builder that starts from a
 * fixed hex colour.
 */
package com.fentavio.storyly.config.styling.moments

import android.graphics.Color

import androidx.annotation.Keep

@Keep
data class StorylyMomentsLinkCTAStyling(
    internal val linkTextColor: Int,
) {

    @Keep
    class Builder {
        /**
         * Parsed each time a Builder is created, and setLinkTextColor replaces it with a packed
         * ARGB Int.
         */
        private var linkTextColor = Color.parseColor("#AD27FF")

        fun build(): StorylyMomentsLinkCTAStyling {
            return StorylyMomentsLinkCTAStyling(
                linkTextColor
            )
        }

        fun setLinkTextColor(color: Int): Builder {
            this.linkTextColor = color
            return this
        }
    }
}
