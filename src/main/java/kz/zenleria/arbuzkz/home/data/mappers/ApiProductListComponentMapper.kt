/*
 * Turns an API product-list component into a flat list of home-screen components, always starting
 * with a collection header. An items list that is present but empty gives a shimmer placeholder
 * instead of products. Otherwise a carousel layout gives one ProductsComponentNew holding every
 * product. A two- or three-column grid gives one ProductsComponentNew per row, and each block is
 * followed by a 20 dp spacer. Items go through ShelfProductMapper, and each product gets a
 * ShelfProductState keyed by its id.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.data.entity.ApiProductListComponent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper

/**
 * Products per row for the Grid2 and Grid3 layouts, used as chunk sizes in toProductList.
 */
const val GRID_2_SIZE = 2
const val GRID_3_SIZE = 3

class ApiProductListComponentMapper(private val shelfProductMapper: ShelfProductMapper) {

    /**
     * The header is added even when the product part is empty or a shimmer.
     */
    fun mapToComponents(component: ApiProductListComponent): List<Component> {
        val header = toCollectionHeaderComponent(component)
        val components = toProductList(component)

        return buildList {
            add(header)
            addAll(components)
        }
    }

    /**
     * The shimmer's layout type follows the mapped layout, and any layout other than the two grids
     * falls back to the carousel shimmer.
     */
    private fun getShimmerComponents(
        component: ApiProductListComponent,
        layout: Component.ProductsComponentNew.Layout
    ): List<Component> = listOf(
        Component.ShimmerComponent(
            publicationId = component.component.id,
            collectionName = component.component.header.title ?: "",
            recommendationType = RecommendationType.COLLECTIONS,
            layoutType = when (layout) {
                is Component.ProductsComponentNew.Layout.Grid2 ->
                    Component.ShimmerComponent.LayoutType.Grid2Shimmer

                is Component.ProductsComponentNew.Layout.Grid3 ->
                    Component.ShimmerComponent.LayoutType.Grid3Shimmer

                else -> Component.ShimmerComponent.LayoutType.Carrousel
            }
        ),
        Component.SpaceComponent(20.dp),
    )

    /**
     * The action button is always created. A missing header button gives empty text and whatever
     * ComponentAction.map returns for a null action. publicationId repeats the component id.
     */
    private fun toCollectionHeaderComponent(component: ApiProductListComponent) =
        Component.CollectionHeaderComponent(
            id = component.component.id,
            title = component.component.header.title ?: "",
            actionButton = Component.ActionButton(
                text = component.component.header.button?.text ?: "",
                action = ComponentAction.map(component.component.header.button?.action)
            ),
            recommendationType = RecommendationType.COLLECTIONS,
            type = Component.CollectionHeaderComponent.HeaderType.TitleWithActionNew,
            publicationId = component.component.id
        )

    private fun toProductList(component: ApiProductListComponent): List<Component> {
        val layout = component.component.layout
        // A null items list leaves shelfProducts empty rather than failing.
        val shelfProducts = component.component.content.items
            ?.map { it.item }
            ?.map { shelfProductMapper.toShelfProduct(it) } ?: emptyList()

        val mappedLayout = layout.map()
        val items = component.component.content.items
        // Only a non-null empty list triggers the shimmer. A null list falls through with no
        // products: a carousel then still emits one component with empty lists, while the grids
        // emit nothing.
        return if (items != null && items.isEmpty()) {
            getShimmerComponents(component, mappedLayout)
        } else {
            when {
                // Unlike the grid rows, the carousel takes its button from content.endButton, and
                // the button is null when that is absent.
                mappedLayout == Component.ProductsComponentNew.Layout.Carrousel ->
                    listOf(
                        Component.ProductsComponentNew(
                            layout = mappedLayout,
                            shelfProductsInfo = shelfProducts,
                            shelfProductsState = component.component.content.items?.map {
                                // States are read from the raw items, so they line up by position
                                // with shelfProducts.
                                ShelfProductState(productId = it.item.compactProduct.id)
                            } ?: emptyList(),
                            collectionName = component.component.header.title,
                            actionButton = component.component.content.endButton?.let {
                                // An end button with no text still produces a button with "" as
                                // its label.
                                Component.ActionButton(
                                    text = it.text ?: "",
                                    action = ComponentAction.map(it.action)
                                )
                            },
                        ),
                        Component.SpaceComponent(20.dp),
                    )

                mappedLayout == Component.ProductsComponentNew.Layout.Grid2 ||
                        mappedLayout == Component.ProductsComponentNew.Layout.Grid3 -> {
                    // Example: seven products in Grid3 chunk into rows of 3, 3 and 1. That gives
                    // three ProductsComponentNew, each followed by a spacer, so six components.
                    // The last row may hold fewer products than the column count.
                    val chunkedSize =
                        if (mappedLayout == Component.ProductsComponentNew.Layout.Grid3) GRID_3_SIZE else GRID_2_SIZE
                    shelfProducts.chunked(chunkedSize).map { sublist ->
                        listOf(
                            Component.ProductsComponentNew(
                                layout = mappedLayout,
                                shelfProductsInfo = sublist,
                                shelfProductsState = sublist.map { shelfProduct ->
                                    ShelfProductState(productId = shelfProduct.id)
                                },
                                collectionName = component.component.header.title,
                                actionButton = Component.ActionButton(
                                    text = component.component.header.button?.text ?: "",
                                    action = ComponentAction.map(component.component.header.button?.action)
                                )
                            ),
                            Component.SpaceComponent(20.dp),
                        )
                    }.flatten()
                }

                else -> emptyList()
            }
        }
    }
}
