/*
 * Story entry parsed from JSON, where the @Json names map snake_case keys onto the camelCase
 * properties.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json

data class ApiStory(
    val duration: Int,
    @Json(name = "is_sharable") val isSharable: Boolean,
    val order: Int,
    @Json(name = "preview_path") val previewPath: String,
    @Json(name = "story_id") val storyId: Int,
    val title: String,
    val type: Int,
)
