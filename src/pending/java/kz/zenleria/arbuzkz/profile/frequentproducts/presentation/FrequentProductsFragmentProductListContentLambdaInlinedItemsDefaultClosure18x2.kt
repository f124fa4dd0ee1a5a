/*
 * Maps a grid position to a key by passing the list entry at that index to the key function; an
 * out-of-range index throws.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function1

import kotlin.jvm.internal.Lambda

class FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x2( private val key: Function1<Any?, Any>, private val items: List<Any?>) : Lambda(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
