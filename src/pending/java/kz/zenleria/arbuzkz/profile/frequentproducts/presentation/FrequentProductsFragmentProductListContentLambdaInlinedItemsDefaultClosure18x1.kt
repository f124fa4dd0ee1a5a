/*
 * A stateless one-argument function that yields null whatever it is given.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function1

import kotlin.jvm.internal.Lambda

/**
 * An object, since it captures nothing, so one shared instance serves every caller.
 */
object FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x1 : Lambda(1), Function1<Any?, Nothing?> {
    /**
     * Returns null for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
