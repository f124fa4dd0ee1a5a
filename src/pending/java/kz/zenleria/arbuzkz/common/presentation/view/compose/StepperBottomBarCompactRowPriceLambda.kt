/*
 * Draws the text for one animated value of the actual price. AnimatedContent calls the generic
 * invoke, which casts its four arguments and hands them to the typed invoke. The text uses the
 * regular typography style resized to 16 sp. Because it reads the shared textColor state, the
 * price follows color changes.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.animation.AnimatedContentScope
import unnamed.ComposeRuntimeUtils
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import unnamed.ModifierCompanion
import androidx.compose.runtime.MutableState
import unnamed.TextComposable
import unnamed.TextStyles
import unnamed.TextUnits

/**
 * Shows the animated actual price text of the compact stepper bar.
 */
internal class StepperBottomBarCompactRowPriceLambda(
    private val textColor: MutableState<*>,
) : Function4 {

    /**
     * The casts follow the order the content lambda receives: scope, target text, composer, change
     * flags. An argument of another type fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as AnimatedContentScope, p2 as String, p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, text: String, composer: Composer, changed: Int) {
        val modifier = androidx.compose.foundation.layout.a.n(ModifierCompanion.instance, 0.0f, 0.0f, 4f, 0.0f, 11)
        val color = textColorOf(textColor)
        val typography = ComposeRuntimeUtils.typography()
        val fontSize = ComposeUtils.toFixedSp(TextUnits.sp(16), composer)
        TextComposable.text(
            text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.copy(typography.textRegular, 0L, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777213),
            composer, ((changed shr 3) and 0xe) or 0x30, 0, 65528,
        )
    }
}
