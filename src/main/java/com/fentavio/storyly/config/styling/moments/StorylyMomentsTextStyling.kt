/*
 * Maps font identifiers to Typefaces, and getMomentsCustomFont returns null for any unknown name.
 */
package com.fentavio.storyly.config.styling.moments

import android.graphics.Typeface

import androidx.annotation.Keep

@Keep
data class StorylyMomentsTextStyling(
    internal val customFontMap: Map<String, Typeface>,

    ) {
    internal fun getMomentsCustomFont(fontName: String): Typeface? {
        return customFontMap[fontName]
    }

    @Keep
    class Builder {
        private var customFontMap = mutableMapOf<String, Typeface>()

        fun build(): StorylyMomentsTextStyling {
            return StorylyMomentsTextStyling(customFontMap)
        }

        fun setCustomFonts(fonts: List<MomentsCustomFont>): Builder {
            // Adds to the existing map, so a repeated identifier overwrites the earlier font and
            // earlier entries remain.
            fonts.forEach { customFontMap[it.identifier] = it.font }
            return this
        }
    }
}
