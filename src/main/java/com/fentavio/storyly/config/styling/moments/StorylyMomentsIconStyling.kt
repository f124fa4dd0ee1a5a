/*
 * Holds five optional drawables for the like, unlike, like-animation, view-count and options
 * icons, assembled through a fluent Builder. Each setter stores its argument and returns the same
 * builder, so calls chain in any order before build(), and any icon never set stays null.
 */
package com.fentavio.storyly.config.styling.moments

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class StorylyMomentsIconStyling(
    internal var storyLikeIcon: Drawable?,
    internal var storyUnlikeIcon: Drawable?,
    internal var storyLikeAnimationIcon: Drawable?,
    internal var storyViewCountIcon: Drawable?,
    internal var storyOptionsIcon: Drawable?,
) {

    @Keep
    class Builder {
        private var storyLikeIcon: Drawable? = null
        private var storyUnlikeIcon: Drawable? = null
        private var storyLikeAnimationIcon: Drawable? = null
        private var storyViewCountIcon: Drawable? = null
        private var storyOptionsIcon: Drawable? = null

        /**
         * Arguments are passed by position and all have the type Drawable?, so the order must
         * match the constructor: a swap would still compile but would put icons in the wrong
         * slots.
         */
        fun build(): StorylyMomentsIconStyling {
            return StorylyMomentsIconStyling(
                storyLikeIcon,
                storyUnlikeIcon,
                storyLikeAnimationIcon,
                storyViewCountIcon,
                storyOptionsIcon
            )
        }

        fun setStoryLikeAnimationIcon(icon: Drawable?): Builder {
            this.storyLikeAnimationIcon = icon
            return this
        }

        /**
         * Sets the like and unlike icons together, and passing null for either one clears any
         * value set earlier.
         */
        fun setStoryLikeIcon(likeIcon: Drawable?, unlikeIcon: Drawable?): Builder {
            this.storyLikeIcon = likeIcon
            this.storyUnlikeIcon = unlikeIcon
            return this
        }

        fun setStoryOptionsIcon(icon: Drawable?): Builder {
            this.storyOptionsIcon = icon
            return this
        }

        fun setStoryViewCountIcon(icon: Drawable?): Builder {
            this.storyViewCountIcon = icon
            return this
        }
    }
}
