package kz.zenleria.arbuzkz.home.presentation.components

import kotlin.jvm.internal.Lambda

// Maps an item index to the key computed for the item at that index
class OffersComponentOffersComponentLambdaLambdaLambdaInlinedItemsDefaultClosure4x3x2x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), (Int) -> Any {
    /**
     * p1 must be a valid index into items, or the list lookup throws.
     */
    override fun invoke(
        p1: Int,
    ): Any {
        return key(items[p1])
    }
}
