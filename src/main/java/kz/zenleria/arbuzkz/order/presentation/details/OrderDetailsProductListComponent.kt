/*
 * Row items for the order details product list: each is either a section heading key or a single
 * product entry.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import unnamed.StringKey

internal sealed interface OrderDetailsProductListComponent {

    class SectionTitle(
        val stringTitle: StringKey,
    ) : OrderDetailsProductListComponent

    class Product(
        val product: OrderProduct,
    ) : OrderDetailsProductListComponent
}
