package kz.zenleria.arbuzkz.home.presentation.components

import kotlin.jvm.internal.Lambda

class HomeProductsCarrouselEmptyKeyLambda(
    private val items: List<Any>
) : Lambda(1), (Int) -> Any? {
    /**
     * Returns null for every position, so all items share one content type; items[index] still
     * throws on a bad index.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is reported for it.
        items[index]
        return null
    }
}
