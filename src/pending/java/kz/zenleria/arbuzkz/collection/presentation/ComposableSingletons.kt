/*
 * Keeps four Composer-taking lambdas as mutable properties of one singleton object, each built by
 * passing its body, an integer key and false to oL. The first passes the back icon and one tint
 * value to FE0.b. The other three also take a LazyGridItemScope: the second and fourth wrap
 * LoadingLargeProductCard in an emitted node, and the third shows the FailedToLoadProducts text.
 * Each body checks its changed flags and z() first, and calls M() instead when skipping.
 */
package kz.zenleria.arbuzkz.collection.presentation

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutB as b
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt
import unnamed.FE0
import unnamed.HR
import unnamed.IL
import unnamed.Kd2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ax0
import unnamed.dl2
import unnamed.hw
import unnamed.ih
import unnamed.kg
import unnamed.oL
import unnamed.oj2
import unnamed.ok0
import unnamed.ModifierCompanion
import unnamed.ti
import unnamed.vG2
import unnamed.yi2

object `ComposableSingletons$CollectionFragmentKt` {
    /**
     * Infix and binds tighter than !=, so the body is skipped only when changed masked with 0b1011
     * equals 0b0010 and z() is true: changed = 2 masks to 2 and defers to z(), while changed = 3
     * masks to 3 and always runs.
     */
    internal var lambda_1: (Composer, Int) -> Unit = oL({ composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !(composer as Composer).z()) {
            // Takes the back icon drawable id, and the result is the first argument of the FE0.b
            // call at the end.
            val painter = vG2.S(R.drawable.icons_system_back, composer, 0)
            // The palette colors are evaluated in order; only one of them is used as the tint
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
            // Receives the icon and the tint value kept above, with null in the two slots between
            // them.
            FE0.b(painter, null, null, tint, composer, 56, 4)
        } else {
            (composer as Composer).M()
        }
    }, -237456805, false)

    /**
     * Uses a wider mask than lambda_1: skipping needs changed masked with 81 to equal 16, so
     * changed = 18 gives 16 and defers to z(), while changed = 17 gives 17 and runs.
     */
    internal var lambda_2: Function3<LazyGridItemScope, Composer, Int, Unit> = oL({ itemScope: LazyGridItemScope, composer: Composer, changed: Int ->
        if (changed and 0b01010001 != 0b00010000 || !(composer as Composer).z()) {
            val emptyModifier = ModifierCompanion.a
            val boxModifier = a.l(c.c, 0.0f, 16f, 1)
            val measurePolicy = hw.e(ok0.g, false)
            val sl = composer as Composer
            val compositeKeyHash = sl.P
            val localMap = sl.n()
            val materializedModifier = ax0.S(composer, boxModifier)
            val nodeFactory = IL.b
            val applier = sl.a
            // Emits the box layout node inline
            sl.W()
            // The branch on sl.O calls either m with IL.b or f0, and only then do the yi2.h calls
            // store measurePolicy, localMap and materializedModifier.
            if (sl.O) {
                sl.m(nodeFactory)
            } else {
                sl.f0()
            }
            yi2.h(composer, measurePolicy, IL.g)
            yi2.h(composer, localMap, IL.f)
            val compositeKeyHashSetter = IL.i
            // compositeKeyHash is read from sl.P before the node starts, and HR.y runs only when
            // sl.O is true or sl.I() no longer matches it.
            if (sl.O || sl.I() != compositeKeyHash) {
                HR.y(compositeKeyHash, sl, compositeKeyHash, compositeKeyHashSetter)
            }
            yi2.h(composer, materializedModifier, IL.d)
            RegularProductCardViewKt.LoadingLargeProductCard(b.a.a(emptyModifier, ok0.k), false, composer, 0, 2)
            sl.r(true)
        } else {
            (composer as Composer).M()
        }
    }, 2124475980, false)

    internal var lambda_3: Function3<LazyGridItemScope, Composer, Int, Unit> = oL({ itemScope: LazyGridItemScope, composer: Composer, changed: Int ->
        if (changed and 0b01010001 != 0b00010000 || !(composer as Composer).z()) {
            val modifier = c.d(ModifierCompanion.a, 1.0f)
            // Passes the text resolved from FailedToLoadProducts with an empty argument array and
            // the modifier built from ModifierCompanion.a and 1.0f; most other arguments are zero,
            // null or false.
            dl2.b(
                Kd2.b(ih.FailedToLoadProducts, arrayOf<Any>(), composer), modifier, 0L, 0L, null, null, null, 0L, null,
                oj2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556
            )
        } else {
            (composer as Composer).M()
        }
    }, 1456754941, false)

    /**
     * Repeats lambda_2's body exactly; only the integer key passed to oL differs.
     */
    internal var lambda_4: Function3<LazyGridItemScope, Composer, Int, Unit> = oL({ itemScope: LazyGridItemScope, composer: Composer, changed: Int ->
        if (changed and 0b01010001 != 0b00010000 || !(composer as Composer).z()) {
            val emptyModifier = ModifierCompanion.a
            val boxModifier = a.l(c.c, 0.0f, 16f, 1)
            val measurePolicy = hw.e(ok0.g, false)
            val sl = composer as Composer
            val compositeKeyHash = sl.P
            val localMap = sl.n()
            val materializedModifier = ax0.S(composer, boxModifier)
            val nodeFactory = IL.b
            val applier = sl.a
            // Emits the box layout node inline
            sl.W()
            if (sl.O) {
                sl.m(nodeFactory)
            } else {
                sl.f0()
            }
            yi2.h(composer, measurePolicy, IL.g)
            yi2.h(composer, localMap, IL.f)
            val compositeKeyHashSetter = IL.i
            if (sl.O || sl.I() != compositeKeyHash) {
                HR.y(compositeKeyHash, sl, compositeKeyHash, compositeKeyHashSetter)
            }
            yi2.h(composer, materializedModifier, IL.d)
            RegularProductCardViewKt.LoadingLargeProductCard(b.a.a(emptyModifier, ok0.k), false, composer, 0, 2)
            sl.r(true)
        } else {
            (composer as Composer).M()
        }
    }, 1447022552, false)
}
