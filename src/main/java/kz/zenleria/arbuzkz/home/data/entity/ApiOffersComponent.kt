/*
 * Models the offers component payload as nested data classes that Moshi reads from JSON, and
 * converts it into the domain OffersComponent. Data goes from the reader into ApiOffersComponent,
 * and then map() flattens it: the optional header collapses to its title, and each content item is
 * copied field for field.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent

@JsonClass(generateAdapter = true)
data class ApiOffersComponent(
    val id: String?,
    val component: ApiOffersComponentData
) : ApiComponent(ApiComponentType.offers) {
    @JsonClass(generateAdapter = true)
    data class ApiOffersComponentData(
        val header: ApiOffersComponentHeader? = null,
        val content: ApiOffersComponentContent
    )

    @JsonClass(generateAdapter = true)
    data class ApiOffersComponentHeader(
        val title: String
    )

    @JsonClass(generateAdapter = true)
    data class ApiOffersComponentContent(
        val items: List<ApiOffersContentItem>
    ) {
        @JsonClass(generateAdapter = true)
        data class ApiOffersContentItem(
            val id: String,
            val title: String,
            @Json(name = "image_url")
            val imageUrl: String?,
            val deeplink: String?
        )
    }

    /**
     * When the header object is absent, headerTitle is null. Items keep their source order, and an
     * empty items list maps to an empty list.
     */
    fun map(): OffersComponent {
        return OffersComponent(
            id = id,
            headerTitle = component.header?.title,
            items = component.content.items.map { item ->
                OffersComponent.OfferContentItem(
                    id = item.id,
                    title = item.title,
                    imageUrl = item.imageUrl,
                    deeplink = item.deeplink
                )
            }
        )
    }
}
