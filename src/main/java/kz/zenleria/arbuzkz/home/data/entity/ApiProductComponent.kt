/*
 * Converts one decoded product-list block from the home feed into a flat list of domain
 * Components. map() first resolves the layout string, then picks a header style from the layout
 * and a remote-config flag. It then builds the body rows through getProductGroupedListByLayout and
 * adds a footer for grid layouts. All of this runs on Dispatchers.Default. The nested data classes
 * mirror the JSON payload and are read through Moshi-generated adapters.
 */
package kz.zenleria.arbuzkz.home.data.entity

import androidx.compose.runtime.Stable
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.network.model.ApiData
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.data.ApiProduct

@JsonClass(generateAdapter = true)
@Stable
data class ApiProductComponent(val data: ApiProductComponentData) : ApiComponent(ApiComponentType.productList) {

    /**
     * Builds the body components for one layout. For Carrousel, Grid3 and Grid2, an empty product
     * list gives a single ShimmerComponent of the matching layout type. Otherwise the grids are
     * split into rows: 7 products in Grid3 give chunked(3) rows of 3, 3 and 1, which become three
     * ProductsComponents that share the publicationId and header title. ImageCarrousel never
     * shimmers and always returns exactly one component, even when empty. It is the only branch
     * that passes the header button and the publication image.
     */
    private fun getProductGroupedListByLayout(layout: Component.ProductsComponent.Layout): List<Component> {
        val publicationId = data.publication.id
        val header = data.header.title
        // The nullable list string is turned into a RecommendationType through an extension
        // visible in the scope of RecommendationType. If list is absent, the result stays null.
        val recommendationType = data.list?.let { with(RecommendationType) { it.toRecommendationType() } }

        val products = data.products.data.map { it.map() }
        // Only the ImageCarrousel branch below uses this value.
        val color = data.publication.image

        return when (layout) {
            is Component.ProductsComponent.Layout.Carrousel ->
                if (products.isEmpty())
                    listOf(
                        Component.ShimmerComponent(
                            publicationId,
                            header,
                            recommendationType,
                            Component.ShimmerComponent.LayoutType.Carrousel,
                        ),
                    )
                else
                    listOf(
                        Component.ProductsComponent(
                            publicationId,
                            products,
                            layout,
                            header,
                            recommendationType,
                        ),
                    )
            is Component.ProductsComponent.Layout.Grid3 ->
                if (products.isEmpty())
                    listOf(
                        Component.ShimmerComponent(
                            publicationId,
                            header,
                            recommendationType,
                            Component.ShimmerComponent.LayoutType.Grid3Shimmer,
                        ),
                    )
                else
                    products.chunked(3)
                        .map { chunk ->
                            Component.ProductsComponent(
                                publicationId,
                                chunk,
                                layout,
                                header,
                                recommendationType,
                            )
                        }
            is Component.ProductsComponent.Layout.Grid2 ->
                if (products.isEmpty())
                    listOf(
                        Component.ShimmerComponent(
                            publicationId,
                            header,
                            recommendationType,
                            Component.ShimmerComponent.LayoutType.Grid2Shimmer,
                        ),
                    )
                else
                    products.chunked(2)
                        .map { chunk ->
                            Component.ProductsComponent(
                                publicationId,
                                chunk,
                                layout,
                                header,
                                recommendationType,
                            )
                        }
            is Component.ProductsComponent.Layout.ImageCarrousel ->
                listOf(
                    Component.ProductsComponent(
                        publicationId,
                        products,
                        layout,
                        header,
                        recommendationType,
                        data.header.button?.let { Component.ActionButton(it.text, ComponentAction.map(it.action)) },
                        color,
                    ),
                )
        }
    }

    /**
     * Resolves the layout and then emits the header, the body rows and the footer, in that order.
     * The whole mapping runs on Dispatchers.Default, so the caller's thread does none of this
     * work.
     */
    suspend fun map(): List<Component> = withContext(Dispatchers.Default) {
        val layout = data.layout.map()
        // This is derived the same way as in getProductGroupedListByLayout, so the header, rows
        // and footer all carry the same recommendation type.
        val recommendationType = data.list?.let { with(RecommendationType) { it.toRecommendationType() } }

        // Both grid layouts get Title and Carrousel gets TitleWithAction. When the NewShelfHeader
        // flag is true, all three switch to TitleWithActionNew instead. ImageCarrousel falls to
        // the else branch and has no header.
        val header: Component.CollectionHeaderComponent? =
            when (layout) {
                Component.ProductsComponent.Layout.Grid3, Component.ProductsComponent.Layout.Grid2 ->
                    data.header.mapHeader(
                        data.publication.id,
                        recommendationType,
                        if (RemoteConfig.getBoolean(RemoteConfig.Key.NewShelfHeader))
                            Component.CollectionHeaderComponent.HeaderType.TitleWithActionNew
                        else
                            Component.CollectionHeaderComponent.HeaderType.Title,
                    )
                Component.ProductsComponent.Layout.Carrousel ->
                    data.header.mapHeader(
                        data.publication.id,
                        recommendationType,
                        if (RemoteConfig.getBoolean(RemoteConfig.Key.NewShelfHeader))
                            Component.CollectionHeaderComponent.HeaderType.TitleWithActionNew
                        else
                            Component.CollectionHeaderComponent.HeaderType.TitleWithAction,
                    )
                else -> null
            }

        // The header type chosen above does not affect the rows. The rows depend only on the
        // layout and the product list.
        val groupedComponents = getProductGroupedListByLayout(layout)

        // mapFooter returns null for every layout except Grid3 and Grid2.
        val footer =
            data.header.mapFooter(
                data.publication.id,
                recommendationType,
                layout,
            )

        // listOfNotNull drops a missing header or footer, and the spread puts the rows between
        // them in order. For example, Grid2 with 5 products gives a header, rows of 2, 2 and 1,
        // and a footer, for 5 items in total.
        listOfNotNull(
            header,
            *groupedComponents.toTypedArray(),
            footer,
        )
    }

    /**
     * Mirrors the payload of the block. Only list and nested fields such as the button, icon and
     * image may be absent; the other fields must be present for decoding to succeed.
     */
    @JsonClass(generateAdapter = true)
    data class ApiProductComponentData(
        val header: ApiProductComponentHeader,
        val list: String?,
        val products: ApiData<List<ApiProduct>>,
        val publication: ApiProductComponentPublication,
        val layout: ApiProductsLayout,
    ) {

        @JsonClass(generateAdapter = true)
        data class ApiProductComponentHeader(
            val title: String,
            val button: Button?,
            val icon: Icon?,
        ) {
            /**
             * Builds the footer from the same title and button that the header uses.
             */
            fun mapFooter(
                publicationId: String,
                recommendationType: RecommendationType?,
                layoutType: Component.ProductsComponent.Layout,
            ): Component.CollectionFooterComponent? {
                // The first case mixes an is-check with an equality check. Both match the single
                // grid objects, so Grid3 and Grid2 take this branch.
                return when (layoutType) {
                    is Component.ProductsComponent.Layout.Grid3, Component.ProductsComponent.Layout.Grid2 ->
                        Component.CollectionFooterComponent(
                            publicationId,
                            title,
                            button?.let { b -> Component.ActionButton(b.text, ComponentAction.map(b.action)) },
                            recommendationType,
                        )
                    else -> null
                }
            }

            // The first constructor parameter keeps its default value.
            fun mapHeader(
                publicationId: String,
                recommendationType: RecommendationType?,
                type: Component.CollectionHeaderComponent.HeaderType,
            ): Component.CollectionHeaderComponent =
                Component.CollectionHeaderComponent(
                    publicationId = publicationId,
                    title = title,
                    actionButton = button?.let { b -> Component.ActionButton(b.text, ComponentAction.map(b.action)) },
                    recommendationType = recommendationType,
                    type = type,
                    titleIcon = icon?.url,
                )

            /**
             * Its url becomes the header's titleIcon. A missing icon leaves titleIcon null.
             */
            @JsonClass(generateAdapter = true)
            data class Icon(
                val url: String,
            )

            /**
             * The action string is converted by ComponentAction.map, both for headers and footers
             * and for the ImageCarrousel button.
             */
            @JsonClass(generateAdapter = true)
            data class Button(
                val text: String,
                val action: String,
            )
        }

        /**
         * The id is copied into every component built from this block, and it is the only link
         * between the header, the rows and the footer.
         */
        @JsonClass(generateAdapter = true)
        data class ApiProductComponentPublication(
            val id: String,
            val image: String?,
        )

        @JsonClass(generateAdapter = true)
        data class ApiProductsLayout(
            val type: String,
        ) {
            /**
             * Matching is exact and case-sensitive. Any other string, for example "Grid2" or
             * "grid4", falls back to Grid3.
             */
            fun map(): Component.ProductsComponent.Layout =
                when (type) {
                    PRODUCT_LIST_COMPONENT_LAYOUT_GRID3 -> Component.ProductsComponent.Layout.Grid3
                    PRODUCT_LIST_COMPONENT_LAYOUT_CARROUSEL -> Component.ProductsComponent.Layout.Carrousel
                    PRODUCT_LIST_COMPONENT_LAYOUT_GRID2 -> Component.ProductsComponent.Layout.Grid2
                    PRODUCT_LIST_IMAGE_CAROUSEL -> Component.ProductsComponent.Layout.ImageCarrousel
                    else -> Component.ProductsComponent.Layout.Grid3
                }

            /**
             * These are the wire values expected in layout.type, and map() compares against them.
             */
            companion object {
                const val PRODUCT_LIST_COMPONENT_LAYOUT_GRID3 = "grid3"
                const val PRODUCT_LIST_COMPONENT_LAYOUT_CARROUSEL = "carousel"
                const val PRODUCT_LIST_COMPONENT_LAYOUT_GRID2 = "grid2"
                const val PRODUCT_LIST_IMAGE_CAROUSEL = "imageCarousel"
            }
        }
    }
}
