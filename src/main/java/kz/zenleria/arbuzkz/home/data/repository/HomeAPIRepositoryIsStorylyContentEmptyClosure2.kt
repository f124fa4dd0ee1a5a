/*
 * Returns true when the stories service gives back no story groups for the component's token and
 * its segments plus the locale.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kz.zenleria.arbuzkz.home.data.entity.ApiStorylyBody
import kz.zenleria.arbuzkz.home.data.entity.ApiUser
import kz.zenleria.arbuzkz.home.domain.component.Component

//Проверка - есть ли в компоненте с историями, истории
internal class HomeAPIRepositoryIsStorylyContentEmptyClosure2(
    private val story: Component.StoryLyStoriesComponent,
    private val repository: HomeAPIRepository,
    private val locale: String
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        // The cast keeps the same object, so the component's own segments are changed, and a
        // read-only set throws here.
        val segments = story.segments as MutableSet<String>
        with(repository) { segments.addSegment(locale) }
        val body = ApiStorylyBody(user = ApiUser(segments.toList()))
        return repository
            .storylyService
            .checkStorylyForContent(story.token, body)
            .storyGroups
            .isEmpty()
    }
}
