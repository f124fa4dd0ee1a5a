package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

const val DEFAULT_SPACING = 16

/**
 * Maps a component to the gap placed after it, or null when the gap is zero so no empty spacer is
 * added. The when is exhaustive, so a new Component subtype fails to compile until its spacing is
 * chosen here.
 */
private fun getSpacerForComponent(component: Component): Component.SpaceComponent? {
    val height = when (component) {
        is Component.SpaceComponent -> 0
        is Component.HomeHeaderComponent -> 0
        is Component.LoadingFailedComponent -> 0
        is Component.LoadingInProgressComponent -> 0
        is Component.CollectionHeaderComponent -> DEFAULT_SPACING
        is Component.CollectionFooterComponent -> 24
        is Component.ProductsComponent -> 20
        is Component.ProductsComponentNew -> 20
        is Component.BannerButtonComponent -> 32
        is Component.NewTileComponent -> 32
        is Component.ShimmerComponent -> when (component.layoutType) {
            Component.ShimmerComponent.LayoutType.Carrousel -> 20
            Component.ShimmerComponent.LayoutType.Grid2Shimmer -> 20
            Component.ShimmerComponent.LayoutType.Grid3Shimmer -> 24
        }

        is Component.ButtonComponent -> 30
        is Component.DiscountComponent -> DEFAULT_SPACING
        is Component.StoryLyStoriesComponent -> DEFAULT_SPACING
        is Component.SearchBarComponent -> DEFAULT_SPACING
        is Component.CustomBannerComponent -> DEFAULT_SPACING
        is Component.FriendsBenefitsComponent -> 12
        is Component.CarrouselComponent -> DEFAULT_SPACING
        is MegaBannerComponent -> DEFAULT_SPACING
        is OffersComponent -> DEFAULT_SPACING
    }.takeIf { it > 0 } ?: return null
    return Component.SpaceComponent(height)
}


/**
 * Replaces a shimmer with real product rows once its publication has products; until then the
 * shimmer stays, followed by a 20 spacer.
 */
fun Component.ShimmerComponent.mapToComponents(
    publicationProducts: Map<String, List<ShelfProductInfo>>? = null
): List<Component> = buildList {
    val productsForThisShimmer = publicationProducts?.get(this@mapToComponents.publicationId)
        ?: emptyList()

    // A null map, a missing key and an empty list all count as not loaded yet, so an empty result
    // keeps the placeholder.
    if (publicationProducts == null ||
        !publicationProducts.containsKey(this@mapToComponents.publicationId) ||
        productsForThisShimmer.isEmpty()
    ) {
        // No products for this shimmer yet, keep showing the shimmer
        add(this@mapToComponents)
        add(Component.SpaceComponent(20))
        return@buildList
    }

    val products = productsForThisShimmer

    when (this@mapToComponents.layoutType) {
        Component.ShimmerComponent.LayoutType.Carrousel -> {
            add(
                Component.ProductsComponentNew(
                    layout = Component.ProductsComponentNew.Layout.Carrousel,
                    products = products,
                    productStates = products.map { ShelfProductState(it.id) }
                )
            )
            add(Component.SpaceComponent(20))
        }

        Component.ShimmerComponent.LayoutType.Grid2Shimmer -> {
            // Splits into rows of two; for example 5 products give rows of 2, 2 and 1, each
            // followed by a 20 spacer. A short last row stays as it is.
            products.chunked(2).forEach { chunk ->
                add(
                    Component.ProductsComponentNew(
                        layout = Component.ProductsComponentNew.Layout.Grid2,
                        products = chunk,
                        productStates = chunk.map { ShelfProductState(it.id) }
                    )
                )
                add(Component.SpaceComponent(20))
            }
        }

        Component.ShimmerComponent.LayoutType.Grid3Shimmer -> {
            // Rows of three with a 24 spacer after each; 7 products give rows of 3, 3 and 1.
            products.chunked(3).forEach { chunk ->
                add(
                    Component.ProductsComponentNew(
                        layout = Component.ProductsComponentNew.Layout.Grid3,
                        products = chunk,
                        productStates = chunk.map { ShelfProductState(it.id) }
                    )
                )
                add(Component.SpaceComponent(24))
            }
        }
    }
}

/**
 * Drops a trailing spacer so the list does not end in a gap. last() throws on an empty list, so
 * callers must pass a non-empty one.
 */
private fun List<Component>.removeLastIfSpace(): List<Component> = last()
    .let { last ->
        if (last is Component.SpaceComponent) {
            dropLast(1)
        } else {
            this
        }
    }
