/*
 * Holds one shared composable lambda, created once through oL with the key -2112489650 and false.
 * The lambda passes R.drawable.icons_system_back to vG2.S and then hands that result to FE0.b,
 * together with a tint taken from kg.d.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kz.zenleria.arbuzkz.R
import unnamed.FE0
import androidx.compose.runtime.Composer
import unnamed.hv1
import unnamed.kg
import unnamed.oL
import unnamed.ti
import unnamed.vG2

object ComposableSingletons {
	/**
	 * The body runs when the changed bits masked by 0b1011 differ from 0b0010. For example, i = 3
	 * masks to 3 and the body runs at once. With i = 2, the body runs only if z() returns false;
	 * otherwise M() is called instead.
	 */
	internal val `lambda-1`: Function2<Composer, Int, Unit> = oL(
		{ it: Composer, i: Int ->
			if ((i and 0b1011) != 0b0010 || !(it as Composer).z()) {
				val test: hv1 = vG2.S(R.drawable.icons_system_back, it, 0)
				// Only the tint value is used; the other results are discarded.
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
				FE0.b(test, null, null, tint, it, 56, 4)
			} else {
				(it as Composer).M()
			}
		},
		-2112489650,
		false
	)
}
