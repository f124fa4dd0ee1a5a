/*
 * Builds the story-widget components from an API stories component: an optional collection header
 * followed by exactly one StoryLyStoriesComponent. The header is built only when both the
 * component and its header title are present. Its button is built only when the button has text.
 * The stories component carries the token and the segment set, with "" used for a missing token.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiStoryLyStoriesComponent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import unnamed.Mapper

class ApiStorylyComponentMapper : Mapper<ApiStoryLyStoriesComponent, List<Component>> {
    override fun map(source: ApiStoryLyStoriesComponent): List<Component> {
        // The header's id defaults to "" and its publicationId is always "".
        val header = source.component?.let { data ->
            data.header?.title?.let { title ->
                Component.CollectionHeaderComponent(
                    id = data.id ?: "",
                    title = title,
                    actionButton = data.header.button?.let { button ->
                        button.text?.let { text ->
                            Component.ActionButton(
                                text = text,
                                action = ComponentAction.map(button.action)
                            )
                        }
                    },
                    recommendationType = RecommendationType.COLLECTIONS,
                    type = Component.CollectionHeaderComponent.HeaderType.TitleWithActionNew,
                    publicationId = ""
                )
            }
        }
        // requireNoNulls throws IllegalArgumentException if any segment is null. Duplicate
        // segments collapse in the set. The fixed extra segment is added only when segments is
        // non-null, so a missing component or segments list gives an empty set without it.
        val component = Component.StoryLyStoriesComponent(
            token = source.component?.token ?: "",
            segments = source.component?.segments
                ?.requireNoNulls()
                ?.toSet()
                ?.plus("1.97.0") ?: emptySet()
        )
        // The header comes before the stories it titles, like the product list mapper.
        return listOfNotNull(header) + listOf(component)
    }
}
