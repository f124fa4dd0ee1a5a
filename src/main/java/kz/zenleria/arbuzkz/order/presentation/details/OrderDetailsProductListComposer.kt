/*
 * Turns a flat list of order products into list rows grouped by subtype. compose splits the input
 * into four groups, and addSection appends each group's heading and then its products, in the
 * order of the addSection calls.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import unnamed.StringKey

internal object OrderDetailsProductListComposer {

    private fun <T : OrderProduct> MutableList<OrderDetailsProductListComponent>.addSection(
        productList: List<T>,
        sectionTitle: StringKey
    ) {
        // An empty group adds nothing, so a heading never appears without products under it.
        if (productList.isNotEmpty()) {
            add(OrderDetailsProductListComponent.SectionTitle(sectionTitle))
            addAll(productList.map(OrderDetailsProductListComponent::Product))
        }
    }

    /**
     * Example: [Replaced a, Regular b, Regular c] gives [available title, b, c, replaced title,
     * a]. Input order is kept inside a group, and an item of none of the four types is left out.
     */
    fun compose(list: List<OrderProduct>): List<OrderDetailsProductListComponent> {
        val availableProductList = list.filterIsInstance<OrderProduct.Regular>()
        val weightChangedProductList = list.filterIsInstance<OrderProduct.WeightChanged>()
        val replacedProductList = list.filterIsInstance<OrderProduct.Replaced>()
        val outOfStockProductList = list.filterIsInstance<OrderProduct.NotFound>()
        return buildList {
            addSection(
                productList = availableProductList,
                sectionTitle = StringKey.OrderDetailsAvailableItemTitle,
            )
            addSection(
                productList = weightChangedProductList,
                sectionTitle = StringKey.OrderDetailsWeightChangesItemTitle,
            )
            addSection(
                productList = replacedProductList,
                sectionTitle = StringKey.OrderDetailsReplacedItemTitle,
            )
            addSection(
                productList = outOfStockProductList,
                sectionTitle = StringKey.NotFound,
            )
        }
    }
}
