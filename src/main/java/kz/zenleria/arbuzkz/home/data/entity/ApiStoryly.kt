/*
 * Models the top-level payload: a list of story groups under the JSON key story_groups.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json

data class ApiStoryly(
    @Json(name = "story_groups") val storyGroups: List<ApiStoryGroup>
)
