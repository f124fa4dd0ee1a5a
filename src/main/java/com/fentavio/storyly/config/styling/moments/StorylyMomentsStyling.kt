/*
 * Combines icon, link CTA and text styling with a flag that controls whether user analytics are
 * shown. Its Builder starts from each sub-builder's defaults and a flag of true, so build()
 * returns a complete object even when no setter is called. Each setter replaces a whole
 * sub-styling and returns the builder for chaining.
 */
package com.fentavio.storyly.config.styling.moments

import androidx.annotation.Keep

@Keep
data class StorylyMomentsStyling(
    internal val iconStyling: StorylyMomentsIconStyling,
    internal var linkCTAStyling: StorylyMomentsLinkCTAStyling,
    internal var textStyling: StorylyMomentsTextStyling,
    internal var showMomentsUserAnalytics: Boolean,
) {

    @Keep
    class Builder {
        /**
         * Defaults come from building the sub-builders with nothing set: all icons null, the
         * default link colour and an empty font map.
         */
        private var iconStyling = StorylyMomentsIconStyling.Builder().build()
        private var linkCTAStyling =
            StorylyMomentsLinkCTAStyling.Builder().build()
        private var textStyling = StorylyMomentsTextStyling.Builder().build()
        private var showMomentsUserAnalytics = true

        fun build(): StorylyMomentsStyling {
            return StorylyMomentsStyling(
                iconStyling,
                linkCTAStyling,
                textStyling,
                showMomentsUserAnalytics
            )
        }

        fun setIconStyling(iconStyling: StorylyMomentsIconStyling): StorylyMomentsStyling.Builder {
            this.iconStyling = iconStyling
            return this
        }

        fun setLinkCtaStyling(linkCTAStyling: StorylyMomentsLinkCTAStyling): StorylyMomentsStyling.Builder {
            this.linkCTAStyling = linkCTAStyling
            return this
        }

        /**
         * Defaults to true, so analytics stay visible unless this is called with false.
         */
        fun setMomentsUserAnalyticsVisibility(isVisible: Boolean): StorylyMomentsStyling.Builder {
            this.showMomentsUserAnalytics = isVisible
            return this
        }

        fun setTextStylingStyling(styling: StorylyMomentsTextStyling): StorylyMomentsStyling.Builder {
            this.textStyling = styling
            return this
        }
    }
}
