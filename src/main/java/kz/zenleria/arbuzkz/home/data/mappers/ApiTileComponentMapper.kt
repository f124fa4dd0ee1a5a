/*
 * Builds the home tile component from API tile items, keeping at most the first two, each
 * converted by its own map(). The MessagesItem entry is always appended last. The class also
 * converts a nullable fast-button entity into a MessageFastButton.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiMessageFastButton
import kz.zenleria.arbuzkz.home.data.entity.ApiNewTileComponent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton

class ApiTileComponentMapper {
    /**
     * A null receiver or null fields give a count of 0 and an empty image. As a member extension,
     * it can only be called where this mapper is in scope.
     */
    fun ApiMessageFastButton?.toMessageFastButton(): MessageFastButton {
        return MessageFastButton(
            messageCount = this?.count ?: 0,
            messageButtonImage = this?.image.orEmpty()
        )
    }

    fun toTileComponent(apiTileComponent: ApiNewTileComponent): Component.NewTileComponent {
        val list = ArrayList<Component.NewTileComponent.TileItem>()
        // Example: five API items give tiles one and two plus MessagesItem, three entries in all.
        // A null component or null items give MessagesItem alone.
        val tileItems = apiTileComponent.component?.items?.take(2)
            ?.map { it.map() }.orEmpty()
        list.addAll(tileItems)
        list.add(Component.NewTileComponent.TileItem.MessagesItem)
        return Component.NewTileComponent(
            id = apiTileComponent.id,
            items = list.toList()
        )
    }
}
