package kz.zenleria.arbuzkz.home.data.entity

import unnamed.mN0

/**
 * An empty story_groups array gives an empty list.
 */
data class ApiStoryly(
    @mN0(name = "story_groups") val storyGroups: List<ApiStoryGroup>
)
