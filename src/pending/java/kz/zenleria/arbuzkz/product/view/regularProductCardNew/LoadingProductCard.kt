/*
 * Draws a loading skeleton for a product card as one column node with Top arrangement and Start
 * alignment. Its modifier is derived from the passed modifier and f. Inside it are a first box
 * sized from f, then three spacers and three placeholder boxes built from fixed numbers. z only
 * decides whether the first box goes through placeholder, while the other three always do. The
 * function runs inside a restart group, can skip when its flags allow, and registers itself to
 * re-run with the same arguments.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import unnamed.FoundationLayoutC as c
import unnamed.AlignmentCompanion
import unnamed.Alignments
import unnamed.BoxKt
import unnamed.BoxLayout
import unnamed.ButtonVariant
import unnamed.ColorResolver
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNodeCompanion
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion

/**
 * i carries the caller's changed flags and i2 marks defaulted parameters: value 1 for f, 2 for z,
 * 4 for wd.
 */
fun LoadingProductCard(f: Float, z: Boolean, wd: Modifier, nl: Composer, i: Int, i2: Int) {
    val sl = nl as Composer
    sl.startRestartGroup(1859634694)

    // Changed-flags for each parameter; i2 marks parameters left at their defaults.
    var i9: Int
    if ((i2 and 1) != 0) {
        // A defaulted f is marked 6, which the 731 mask below cuts to 2, the same value an
        // unchanged f gets from the changed check.
        i9 = i or 6
    } else if ((i and 14) == 0) {
        i9 = (if (sl.changed(f)) 4 else 2) or i
    } else {
        i9 = i
    }
    if ((i2 and 2) != 0) {
        i9 = i9 or 48
    } else if ((i and 112) == 0) {
        i9 = i9 or if (sl.changed(z)) 32 else 16
    }
    val i4 = i2 and 4
    var wd2: Modifier
    if (i4 != 0) {
        i9 = i9 or 384
        wd2 = wd
    } else if ((i and 896) == 0) {
        wd2 = wd
        i9 = i9 or if (sl.changed(wd)) 256 else 128
    } else {
        wd2 = wd
    }
    // 146 is 2 + 16 + 128, the values set when f, z and wd compare unchanged; 731 also keeps value
    // 1, so any flags carrying it, such as the restart call's i or 1, never match and always run
    // the body.
    if ((i9 and 731) == 146 && sl.skipping) {
        sl.skipToGroupEnd()
    } else {
        val modifier: Modifier = ModifierCompanion.Modifier
        if (i4 != 0) {
            // wd2 becomes the plain Modifier only when the default bit is set and the body runs; a
            // skipped call leaves wd2 equal to wd.
            wd2 = modifier
        }
        // The column's own modifier is wd2 passed through c.l with f and then through c.t.
        val wd3: Modifier = c.t(c.l(wd2, f))
        val boxMeasurePolicy: MeasurePolicy =
            BoxLayout.columnMeasurePolicy(Alignments.Top, AlignmentCompanion.Start, sl, 0)
        val i12 = sl.compoundKeyHash
        val compositionLocalMap0 = sl.currentCompositionLocalMap()
        val wd4: Modifier = ComposeNodeHelper.materialize(sl, wd3)
        val constructor = ComposeUiNodeCompanion.Constructor
        sl.startReusableNode()
        if (sl.inserting) {
            sl.createNode(constructor)
        } else {
            sl.useNode()
        }
        ComposerSetter.set(sl, boxMeasurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
        ComposerSetter.set(sl, compositionLocalMap0, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
        val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNodeCompanion.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs from
        // i12.
        if (sl.inserting || sl.rememberedValue() != i12) {
            ComposerUpdate.updateCompositeKeyHash(i12, sl, i12, setCompositeKeyHash)
        }
        ComposerSetter.set(sl, wd4, ComposeUiNodeCompanion.SetModifier)
        // A replaceable group brackets the z-dependent modifier and closes with end(false) before
        // the first box is emitted.
        sl.startReplaceableGroup(-1314853803)
        val wd6: Modifier = c.m(modifier, f)
        // With z false, the first box keeps c.m(modifier, f) as is; with z true, it goes through
        // placeholder with 10f.
        val wd5: Modifier = if (z) ButtonVariant.placeholder(wd6, 10f, 0L, sl, 2) else wd6
        sl.end(false)
        BoxKt.Box(wd5, sl, 0)
        // Spacers of 6f, 3f and 23f separate the first box from three placeholder boxes built with
        // 110f and 13f, 45f and 13f, then 110f and 32f, using 20f, 20f and 16f as placeholder
        // arguments.
        ColorResolver.Spacer(sl, c.m(modifier, 6f))
        BoxKt.Box(
            ButtonVariant.placeholder(c.n(modifier, 110f, 13f), 20f, 0L, sl, 2),
            sl,
            0,
        )
        ColorResolver.Spacer(sl, c.m(modifier, 3f))
        BoxKt.Box(
            ButtonVariant.placeholder(c.n(modifier, 45f, 13f), 20f, 0L, sl, 2),
            sl,
            0,
        )
        ColorResolver.Spacer(sl, c.m(modifier, 23f))
        BoxKt.Box(
            ButtonVariant.placeholder(c.n(modifier, 110f, 32f), 16f, 0L, sl, 2),
            sl,
            0,
        )
        // Closes the column node opened by startReusableNode.
        sl.end(true)
    }
    val endRestartGroup = sl.endRestartGroup()
    // The restart lambda captures wd2 and i2 as they stand, so after a run with wd defaulted it
    // passes the plain Modifier while value 4 of i2 still marks wd as defaulted.
    if (endRestartGroup != null) {
        // Re-runs this card with the same arguments when the scope recomposes.
        endRestartGroup.updateScope = { composer: Composer, _: Int ->
            LoadingProductCard(f, z, wd2, composer, ComposeUtils.updateChangedFlags(i or 1), i2)
        }
    }
}
