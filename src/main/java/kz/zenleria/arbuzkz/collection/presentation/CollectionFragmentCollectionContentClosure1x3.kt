/*
 * Adapts CollectionFragment.onProductClicked to a plain (Product) -> Unit callback that passes
 * each product unchanged to the held fragment.
 */
package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.product.entity.Product

// Bound reference to CollectionFragment.onProductClicked.
internal class CollectionFragmentCollectionContentClosure1x3(private val receiver: CollectionFragment) : (Product) -> Unit {
    override fun invoke(product: Product) {
        receiver.onProductClicked(product)
    }
}
