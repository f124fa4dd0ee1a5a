/*
 * Pairs a string identifier with a Typeface for the text styling font map.
 */
package com.fentavio.storyly.config.styling.moments

import android.graphics.Typeface

import androidx.annotation.Keep

@Keep
data class MomentsCustomFont(
    internal var identifier: String,
    internal var font: Typeface,
)
