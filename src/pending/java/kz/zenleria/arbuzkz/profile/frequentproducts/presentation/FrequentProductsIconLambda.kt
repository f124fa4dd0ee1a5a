/*
 * Draws the toolbar back icon. When the flags test passes it turns the icons_system_back drawable
 * into a painter and passes that painter and one colour as tint to FE0.b. Otherwise it only calls
 * M() on the composer.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function2

import kz.zenleria.arbuzkz.R

import unnamed.FE0
import androidx.compose.runtime.Composer
import unnamed.kg
import unnamed.ti
import unnamed.vG2

/**
 * Draws the back icon of the frequent products toolbar.
 */
internal object FrequentProductsIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb keeps bits 1, 2 and 8, and drawing is skipped only when exactly bit 2 of those
        // is set and z() is true; changed 2 with z() true goes to M(), while changed 0 or 3 always
        // draws.
        if ((changed and 0xb) != 2 || !(composer as Composer).z()) {
            val painter = vG2.S(R.drawable.icons_system_back, composer, 0)
            // Colour values that are computed but not used; only the tint below is passed on.
            kg.d(4294967295L)
            kg.d(4294769916L)
            kg.d(4294309365L)
            kg.d(4293322470L)
            kg.d(4290624957L)
            kg.d(4286743170L)
            kg.d(4287731353L)
            kg.d(4283387727L)
            val tint = kg.d(4281545523L)
            kg.d(4294967295L)
            kg.d(4278190080L)
            kg.d(4294376695L)
            kg.d(4293851887L)
            kg.d(4292145878L)
            kg.d(4289324204L)
            kg.d(4285058158L)
            kg.d(4283681114L)
            kg.d(4282292035L)
            kg.d(4280902957L)
            kg.d(4279843867L)
            kg.d(4294966255L)
            kg.d(4294966255L)
            kg.d(4294964438L)
            kg.d(4294896046L)
            kg.d(4294494543L)
            kg.d(4294890338L)
            kg.d(4293963310L)
            kg.d(4286540081L)
            kg.d(4283252765L)
            kg.d(4287661567L)
            kg.d(4294339824L)
            kg.d(4291922164L)
            kg.d(4292467161L)
            kg.d(4293388287L)
            kg.d(4280163870L)
            kg.d(4294278464L)
            kg.d(4294788152L)
            kg.d(4294788152L)
            kg.d(4278601810L)
            ti.x(4279551579L, 4290891865L, 1295793219)
            ti.v(440846560, 441636984, 4278414265L)
            kg.d(4278240639L)
            // The painter fills the first parameter and the tint the fourth; the two nulls and the
            // ints 56 and 4 are passed as given.
            FE0.b(
                painter,
                null, null, tint,
                composer, 56, 4
            )
        } else {
            composer.M()
        }
    }
}
