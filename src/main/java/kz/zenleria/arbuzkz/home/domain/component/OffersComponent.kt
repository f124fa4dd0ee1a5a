/*
 * Models an offers block: an optional header and content items, each with a title plus an optional
 * image and deeplink.
 */
package kz.zenleria.arbuzkz.home.domain.component

data class OffersComponent(
    val id: String?,
    val headerTitle: String?,
    val items: List<OfferContentItem>
) : kz.zenleria.arbuzkz.home.domain.component.Component(id) {
    data class OfferContentItem(
        val id: String?,
        val title: String,
        val imageUrl: String?,
        val deeplink: String?
    )
}
