package kz.zenleria.arbuzkz.home.presentation.components

import kotlin.jvm.internal.Lambda

// Builds the stable key of the item at the given position.
class HomeProductsCarrouselKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : Lambda(1), (Int) -> Any {
    /**
     * Index must be within items; an out-of-range position throws before the key function runs.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
