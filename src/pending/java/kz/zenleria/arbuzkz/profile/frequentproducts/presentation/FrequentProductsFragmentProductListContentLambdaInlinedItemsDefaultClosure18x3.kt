/*
 * Gives the span for the entry at an index: it calls the span function with the scope and that
 * entry, then rewraps the result's a field in a new Ay0.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function2

import unnamed.Ay0
import kotlin.jvm.internal.Lambda
import unnamed.cV0

class FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x3(private val span: Function2<cV0, Any?, Ay0>, private val items: List<Any?>) : Lambda(2),
    Function2<cV0, Int, Ay0> {
    override fun invoke(scope: cV0, index: Int): Ay0 = Ay0( span.invoke(scope, items[index]).a)
}
