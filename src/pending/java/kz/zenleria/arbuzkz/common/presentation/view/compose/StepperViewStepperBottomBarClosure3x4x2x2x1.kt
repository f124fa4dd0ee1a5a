/*
 * Renders the string passed to an AnimatedContentScope lambda, with its color read from
 * textColorDelegate through StepperBottomBar$lambda$18. The size built from 14 through Pf2.n and
 * vG2.F goes straight to dl2.b, and typography.l is passed unchanged instead of going through
 * Fl2.c.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import unnamed.Ht2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import unnamed.Pf2
import unnamed.dl2
import unnamed.nJ1
import androidx.compose.animation.AnimatedContentScope
import unnamed.vG2

internal class StepperViewStepperBottomBarClosure3x4x2x2x1(private val textColorDelegate: MutableState) : Function4 {

    /**
     * A non-String item or a non-Number changed makes these casts throw ClassCastException; a Long
     * changed is narrowed by toInt.
     */
    override fun invoke(animatedContent: Any?, item: Any?, composer: Any?, changed: Any?): Any? {
        invoke(animatedContent as AnimatedContentScope, item as String, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(animatedContent: AnimatedContentScope, item: String, composer: Composer, changed: Int) {
        val textColor = `StepperBottomBar$lambda$18`(textColorDelegate)
        val typography: Ht2 = nJ1.H()
        // The item's change bits are passed on to the text composable
        dl2.b(
            item, null, textColor, vG2.F(Pf2.n(14), composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, typography.l, composer, (changed shr 3) and 0xe, 0, 65522
        )
    }
}
