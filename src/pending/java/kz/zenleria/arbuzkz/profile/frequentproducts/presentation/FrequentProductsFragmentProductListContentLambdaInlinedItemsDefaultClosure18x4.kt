package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function1

import unnamed.HT0

class FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x4(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : HT0(1),
    Function1<Int, Any?> {
    /**
     * Gives the content type of the item at this index; null is passed through as returned.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
