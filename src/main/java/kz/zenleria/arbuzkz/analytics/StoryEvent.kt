/*
 * Builds story analytics events with a view or click action, an optional story id, a source, a
 * position index and a title.
 */
package kz.zenleria.arbuzkz.analytics

class StoryEvent {
    data class ViewStory(
        val action: String,
        val storyId: String? = null,
        val source: String? = null,
        val index: Int? = null,
        val title: String? = null,
    ) : ECommerceEvent() {
        /**
         * Converts StoryAction and Source to their strings; source has no default here, so it must
         * be passed even when it is null.
         */
        constructor(
            action: StoryAction,
            storyId: String? = null,
            source: Source?,
            index: Int? = null,
            title: String? = null
        ) : this(
            action = action.value,
            storyId = storyId,
            source = source?.value,
            index = index,
            title = title
        )
    }

    enum class StoryAction(val value: String) {
        VIEW("view"),
        CLICK("click"),
    }
}
