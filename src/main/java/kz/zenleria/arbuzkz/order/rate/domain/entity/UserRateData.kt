/*
 * Mutable holder for a user's order rating: comment text, attached photo files and picked option
 * strings, which can be flattened into one text line.
 */
package kz.zenleria.arbuzkz.order.rate.domain.entity

import android.os.Build
import java.io.File

data class UserRateData(
    var comment: String = "",
    var photos: List<File> = emptyList(),
    var options: List<String> = emptyList()
) {

    fun addOption(option: String) {
        // Reassigning with += builds a new list, and the membership check keeps options free of
        // duplicates.
        if(option !in options) options += option
    }

    fun removeOption(option: String) {
        if(option in options) options -= option
    }

    fun clear() {
        comment = ""
        photos = emptyList()
        options = emptyList()
    }

    fun numberOfPhotos(): Int {
        return photos.size
    }


    // Comment, selected options and device/app info on a single line
    fun generateCommentText(): String {
        return buildString {
            // With comment "ok" and options ["Late", "Cold"], the result starts "ok; Late; Cold;
            // OS: Android " and ends with the app version, and any newlines are removed
            // afterwards.
            val optionsText = if(options.isNotEmpty()) options.joinToString(separator = "; ", postfix = "; ") else ""
            if(comment.isNotEmpty()) append(comment).append("; ")
            append(optionsText)
            append("OS: Android ${Build.VERSION.RELEASE}. App version: 1.97.0")
        }.replace("\n","")
    }
}
