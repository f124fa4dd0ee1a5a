/*
 * Maps a grid position to a content type by passing the list entry at that index to contentType; a
 * null result is returned as it is.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function1

import kotlin.jvm.internal.Lambda

class FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x4(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Lambda(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
