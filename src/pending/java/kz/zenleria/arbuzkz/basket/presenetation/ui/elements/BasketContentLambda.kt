/*
 * Adapts an untyped three-argument function into a call that draws the express banner.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3 as Function32
internal object BasketContentLambda : Function32<Any?, Any?, Any?, Any?> {
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ExpressAwaitingBanner(composer, 0)
    }

    /**
     * Casts each argument to its expected type, so an argument of a different type makes the call
     * throw.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        invoke(scopeArg as AnimatedVisibilityScope, composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }
}
