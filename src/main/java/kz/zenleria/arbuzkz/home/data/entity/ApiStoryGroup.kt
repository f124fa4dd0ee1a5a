/*
 * Models one story group read from JSON; the @Json annotations map snake_case keys such as
 * group_id onto camelCase properties.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json

data class ApiStoryGroup(
    @Json(name = "group_id") val groupId: Int,
    @Json(name = "icon_image_url") val iconImageUrl: String,
    @Json(name = "media_host") val mediaHost: String,
    val order: Int,
    val pinned: Boolean,
    @Json(name = "smart_order") val smartOrder: Int,
    val stories: List<ApiStory>,
    val title: String,
    val type: String
)
