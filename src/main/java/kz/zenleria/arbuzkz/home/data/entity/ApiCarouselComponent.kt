/*
 * Models the carousel component's JSON payload as nested data classes and turns it into the domain
 * Component.CarrouselComponent. map() copies height and corner radius and maps each content item
 * through Data.map, which resolves the action string with ComponentAction.map; the nested content
 * type is parsed but map() does not use it.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction

@JsonClass(generateAdapter = true)
data class ApiCarouselComponent(
    val data: ApiCarouselComponentData
) : ApiComponent(type = ApiComponentType.carousel) {
    /**
     * Items keep the order of content.data, so an empty list gives a carousel with no items.
     */
    fun map(): Component.CarrouselComponent = Component.CarrouselComponent(
        height = data.height,
        cornerRadius = data.cornerRadius,
        items = data.content.data.map { it.map() }

    )

    @JsonClass(generateAdapter = true)
    data class ApiCarouselComponentData(
        val height: Int,
        val cornerRadius: Int,
        val content: Content
    ) {
        @JsonClass(generateAdapter = true)
        data class Content(
            val type: ApiComponentType,
            val data: List<Data>
        ) {
            @JsonClass(generateAdapter = true)
            data class Data(
                val id: String,
                val action: String?,
                val image: String?
            ) {
                /**
                 * The item's id becomes bannerId, and a null action or image is handed on
                 * unchanged.
                 */
                fun map(): Component.CarrouselComponent.Item = Component.CarrouselComponent.Item(
                    bannerId = id,
                    action = ComponentAction.map(action),
                    image = image
                )
            }

        }
    }
}
