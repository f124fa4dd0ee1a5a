/*
 * Overridable hooks that build story components from a layer item, an indexed layer item, or a
 * user response; every default returns null.
 */
package unnamed

import com.fentavio.storyly.StoryComponent

abstract class StoryLayerFactory {

    open fun buildComponent(storylyLayerItem: LayerItem): StoryComponent? {
        return null
    }

    open fun buildComponentAt(storylyLayerItem: LayerItem, i: Int): StoryComponent? {
        return null
    }

    open fun createResponseComponent(storylyLayerItem: LayerItem, userResponse: String): StoryComponent? {
        return null
    }
}
