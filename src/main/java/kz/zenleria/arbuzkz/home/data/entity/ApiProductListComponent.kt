/*
 * Models a product-shelf component, tagged with ApiComponentType.productShelf through its
 * ApiComponent superclass. The JSON nests a data object with an id, a header, a layout and shelf
 * content. Moshi generates adapters for each annotated class. ApiProductsLayout.map turns the
 * layout's type string into the domain Layout that the presentation side uses.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.product.data.ApiProductComponentHeader
import kz.zenleria.arbuzkz.product.data.ApiShelfResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductListComponent(val component: ApiProductListComponentData) : ApiComponent(ApiComponentType.productShelf) {

    @JsonClass(generateAdapter = true)
    data class ApiProductListComponentData(
        val id: String,
        val header: ApiProductComponentHeader,
        val layout: ApiProductsLayout,
        val content: ApiShelfResponse
    ) {
        @JsonClass(generateAdapter = true)
        data class ApiProductsLayout(
            val type: String
        ) {

            /**
             * These are the type strings that map recognizes; each of the four has its own Layout.
             */
            companion object {
                const val PRODUCT_LIST_COMPONENT_LAYOUT_CARROUSEL = "carousel"
                const val PRODUCT_LIST_COMPONENT_LAYOUT_GRID2 = "grid2"
                const val PRODUCT_LIST_COMPONENT_LAYOUT_GRID3 = "grid3"
                const val PRODUCT_LIST_IMAGE_CAROUSEL = "imageCarousel"
            }

            /**
             * Matching is exact and case-sensitive, and any other string falls back to Carrousel,
             * so "grid4" or "Grid2" both give Carrousel.
             */
            fun map(): Component.ProductsComponentNew.Layout = when (type) {
                PRODUCT_LIST_COMPONENT_LAYOUT_CARROUSEL -> Component.ProductsComponentNew.Layout.Carrousel
                PRODUCT_LIST_IMAGE_CAROUSEL -> Component.ProductsComponentNew.Layout.ImageCarrousel
                PRODUCT_LIST_COMPONENT_LAYOUT_GRID2 -> Component.ProductsComponentNew.Layout.Grid2
                PRODUCT_LIST_COMPONENT_LAYOUT_GRID3 -> Component.ProductsComponentNew.Layout.Grid3
                else -> Component.ProductsComponentNew.Layout.Carrousel
            }

        }
    }
}
