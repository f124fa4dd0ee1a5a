package kz.zenleria.arbuzkz.home.data.entity

import unnamed.mN0

/**
 * Properties without a name annotation are matched by their Kotlin name, so order, pinned,
 * stories, title and type must match the JSON keys exactly.
 */
data class ApiStoryGroup(
    @mN0(name = "group_id") val groupId: Int,
    @mN0(name = "icon_image_url") val iconImageUrl: String,
    @mN0(name = "media_host") val mediaHost: String,
    val order: Int,
    val pinned: Boolean,
    @mN0(name = "smart_order") val smartOrder: Int,
    val stories: List<ApiStory>,
    val title: String,
    val type: String
)
