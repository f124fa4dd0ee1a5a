/*
 * Reads the element of items at index i and returns null, so an out-of-range index makes the list
 * lookup throw.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeImageCarrouselComponentHomeImageCarrouselComponentLambdaLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure12x11x6x5x2(val items: List<*>) : Lambda(1), Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        items.get(i);
        return null
    }
}
