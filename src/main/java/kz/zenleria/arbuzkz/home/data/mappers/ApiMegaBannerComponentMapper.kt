/*
 * Converts one compact mega-banner API entity into a MegaBannerComponent, replacing each missing
 * text with an empty string. The header part supplies the component title and button, and the
 * content part supplies the banner fields. The content's compact product is turned into a shelf
 * product by ShelfProductMapper, paired with a ShelfProductState keyed by that product's id.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiMegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper

class ApiMegaBannerComponentMapper(
    private val productMapper: ProductMapper,
    private val shelfProductMapper: ShelfProductMapper,
) {
    /**
     * bannerButton is null when the header or its button is absent, but a present button with no
     * text still gets "". The image falls back from content.image to the compact product's image,
     * then to "".
     */
    fun toNewMegaBanner(apiClass: ApiMegaBannerComponent.ApiMegaBannerCompactComponent): MegaBannerComponent =
        MegaBannerComponent(
            id = apiClass.componentId ?: "",
            componentTitle = apiClass.header?.title ?: "",
            bannerId = apiClass.content.bannerId ?: "",
            bannerTitle = apiClass.content.title ?: "",
            bannerButton = apiClass.header?.button?.let { button ->
                Component.ActionButton(
                    button.text ?: "",
                    ComponentAction.map(button.action)
                )
            },
            bannerDescription = apiClass.content.description ?: "",
            bannerImage = apiClass.content.image ?: apiClass.content.compactProduct.image ?: "",
            product = shelfProductMapper.toShelfProduct(apiClass.content.compactProduct),
            productState = ShelfProductState(productId = apiClass.content.compactProduct.id),
        )
}
