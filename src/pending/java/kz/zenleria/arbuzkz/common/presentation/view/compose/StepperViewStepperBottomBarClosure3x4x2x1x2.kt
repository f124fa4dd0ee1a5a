/*
 * Renders the string passed to an AnimatedContentScope lambda. Its color comes from the shared
 * textColorDelegate through StepperBottomBar$lambda$18, and its size is built from 17 through
 * Pf2.n and vG2.F, then merged into typography.f by Fl2.c. The Any-typed invoke casts its
 * arguments and forwards to the typed overload.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import unnamed.Fl2
import unnamed.Ht2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import unnamed.Pf2
import unnamed.dl2
import unnamed.nJ1
import androidx.compose.animation.AnimatedContentScope
import unnamed.vG2

internal class StepperViewStepperBottomBarClosure3x4x2x1x2(private val textColorDelegate: MutableState) : Function4 {

    override fun invoke(animatedContent: Any?, text: Any?, composer: Any?, changed: Any?): Any? {
        invoke(animatedContent as AnimatedContentScope, text as String, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * The mask keeps bits 1 to 3 of changed after shifting it right by three; for example, changed
     * = 48 gives (48 shr 3) and 0xe = 6.
     */
    fun invoke(animatedContent: AnimatedContentScope, text: String, composer: Composer, changed: Int) {
        val textColor = `StepperBottomBar$lambda$18`(textColorDelegate)
        val typography: Ht2 = nJ1.H()
        val fontSize = vG2.F(Pf2.n(17), composer)
        // The text's change bits are passed on to the text composable
        dl2.b(
            text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Fl2.c(typography.f, 0L, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777213),
            composer, (changed shr 3) and 0xe, 0, 65530
        )
    }
}
