/*
 * Models a component declared with ApiComponentType.fastButtons whose optional data holds a list
 * of tiles. Each tile's map() builds a domain DefaultItem: null title or image becomes an empty
 * string, and the raw action string goes to ComponentAction.map.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiNewTileComponent(
  val id: String?,
  val component: ApiTileComponentData?
) : ApiComponent(type = ApiComponentType.fastButtons) {

  @JsonClass(generateAdapter = true)
  data class ApiTileComponentData(
    val items: List<ApiTile>?
  ) {

    @JsonClass(generateAdapter = true)
    data class ApiTile(
      val image: String?,
      val title: String?,
      val action: String?,
    ) {

      /**
       * Nothing here throws on missing fields, so a tile with every field null still maps to an
       * item with empty texts.
       */
      fun map(): Component.NewTileComponent.TileItem.DefaultItem {
        return Component.NewTileComponent.TileItem.DefaultItem(
          title = title ?: "",
          image = image ?: "",
          action = ComponentAction.map(action)
        )
      }
    }
  }
}
