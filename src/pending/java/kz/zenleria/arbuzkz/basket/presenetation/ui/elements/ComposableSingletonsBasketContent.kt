/*
 * Holds one shared composable lambda built from the banner-drawing object.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import unnamed.ComposableLambda

object `ComposableSingletons$BasketContentKt` {
    internal var lambda_1: Function3 = ComposableLambda(BasketContentLambda, 427300787, false)
}
