/*
 * Draws the question icon from drawable resources, tinted with the just_grey color resource, with
 * a modifier from c.m given 14.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.R
import unnamed.ColorResolver
import androidx.compose.runtime.Composer
import unnamed.IconComposable
import unnamed.ModifierCompanion
import unnamed.PainterResources

internal object ComposableSingletonsCheckoutInvoiceComponent1 :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the same 0b1011 mask as the banner column body; changed = 10 gives 10, not 2, so
        // the icon is drawn again.
        if (changed and 0b0000_1011 == 0b0000_0010) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val modifier = c.m(ModifierCompanion.INSTANCE, 14)
        val tint = ColorResolver.colorResource(composer, R.color.just_grey)
        IconComposable.icon(
            PainterResources.painterResource(R.drawable.icons_system_question, composer, 0),
            null,
            modifier,
            tint,
            composer,
            440,
            0
        )
    }
}
