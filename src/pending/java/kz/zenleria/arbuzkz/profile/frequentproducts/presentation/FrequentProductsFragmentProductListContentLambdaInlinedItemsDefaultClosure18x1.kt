package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function1

import unnamed.HT0

object FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x1 : HT0(1), Function1<Any?, Nothing?> {
    /**
     * Returns null for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
