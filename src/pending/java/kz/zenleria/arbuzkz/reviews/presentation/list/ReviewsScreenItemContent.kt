/*
 * Builds one lazy-list item as a column holding a header row, a cg.a element and one ReviewItem
 * for each entry of state.reviewsData.userReviews. The untyped invoke casts its arguments and
 * forwards them to the typed invoke, which may return before emitting anything. The column and the
 * row each go through c0(), then n(nodeFactory) or l0() depending on O, then writes of their
 * policy, locals, key hash and modifier. The header's edit icon gets a lambda, kept in a slot
 * until onAction changes, that sends ReviewsAction.OnEditUserReviewClick through onAction.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import unnamed.FoundationLayoutD as d
import kotlin.ranges.e
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ReviewItem
import androidx.compose.ui.Modifier
import unnamed.Gi2
import unnamed.Gu0
import unnamed.H32
import unnamed.JI
import unnamed.Jk0
import unnamed.Js2
import unnamed.KI
import unnamed.Kf1
import unnamed.R7
import unnamed.Sg
import unnamed.Sh
import unnamed.Wk2
import unnamed.cg
import unnamed.dL
import unnamed.eL
import unnamed.et
import unnamed.fF2
import unnamed.gR
import unnamed.gx1
import unnamed.he2
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import unnamed.n42
import unnamed.n9
import unnamed.oR1
import unnamed.pj2
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.sh
import unnamed.sm
import unnamed.sx0
import unnamed.x30
import unnamed.ModifierCompanion
import unnamed.yR1
import unnamed.zR1
import unnamed.zt2

internal class ReviewsScreenItemContent(
    private val nestedScrollConnection: Kf1,
    private val state: ReviewListState.Data,
    private val onAction: (ReviewsAction) -> Unit
) : Gu0 {

    /**
     * Builds a new OnEditUserReviewClick on every call and passes it to the onAction argument,
     * which is the one captured when the stored lambda was made.
     */
    private fun onEditUserReviewClick(onAction: (ReviewsAction) -> Unit) {
        onAction(ReviewsAction.OnEditUserReviewClick())
    }

    /**
     * Arguments are cast without checks; a scope that is not a LazyItemScope, or a changed value
     * that is not a Number, throws ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // D() is consulted only when bit 0x10 of changed is set and bit 0x1 is clear; if it
        // returns true, S() runs and the method returns. E.g. changed 16 qualifies, but 17 and 0
        // do not.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val modifier = ModifierCompanion.a
        val fullWidth: Modifier = d.d(modifier, 1.0f)
        // The same 16 is used here for the bottom padding and for oR1.a, and later for the
        // header's first padding value and for the cg.a element's padding.
        val spacing = 16f
        val clipped: Modifier = cg.k(
            androidx.compose.foundation.layout.a.n(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7),
            oR1.a(spacing),
        )
        val background = sx0.c(4294967295L)
        sx0.c(4294769916L)
        sx0.c(4294309365L)
        sx0.c(4293322470L)
        sx0.c(4290624957L)
        sx0.c(4286743170L)
        sx0.c(4287731353L)
        sx0.c(4283387727L)
        sx0.c(4281545523L)
        sx0.c(4294967295L)
        sx0.c(4278190080L)
        sx0.c(4294376695L)
        sx0.c(4293851887L)
        sx0.c(4292145878L)
        sx0.c(4289324204L)
        sx0.c(4285058158L)
        sx0.c(4283681114L)
        sx0.c(4282292035L)
        sx0.c(4280902957L)
        sx0.c(4279843867L)
        sx0.c(4294966255L)
        sx0.c(4294966255L)
        sx0.c(4294964438L)
        sx0.c(4294896046L)
        sx0.c(4294494543L)
        sx0.c(4294890338L)
        sx0.c(4293963310L)
        sx0.c(4286540081L)
        sx0.c(4283252765L)
        sx0.c(4287661567L)
        sx0.c(4294339824L)
        sx0.c(4291922164L)
        sx0.c(4292467161L)
        sx0.c(4293388287L)
        sx0.c(4280163870L)
        sx0.c(4294278464L)
        sx0.c(4294788152L)
        sx0.c(4294788152L)
        sx0.c(4278601810L)
        sm.w(4279551579L, 4290891865L, 1295793219)
        // Built inside out: clipped, then foundation.a.b with background and H32.e, then
        // layout.a.n with 20f as its fourth value and mask 7, then nestedscroll.a.a with
        // nestedScrollConnection; the result feeds columnModifier.
        val cardModifier: Modifier = androidx.compose.ui.input.nestedscroll.a.a(
            androidx.compose.foundation.layout.a.n(
                androidx.compose.foundation.a.b(clipped, background, H32.e),
                0.0f,
                0.0f,
                0.0f,
                20f,
                7,
            ),
            nestedScrollConnection,
            null,
        )

        // Outer column holding the header, divider and the user's reviews
        val columnPolicy: KI = JI.a(Sh.c, Jk0.t, composer, 0)
        val composerImpl = composer as Composer
        // P and o() are read before c0() and written back after it, through gR.y and n42.l
        // respectively.
        val columnKeyHash = composerImpl.P
        val columnLocals: gx1 = composerImpl.o()
        val columnModifier: Modifier = Js2.f0(composer, cardModifier)
        val nodeFactory: x30 = eL.b
        // Computed once and checked before both c0() calls; when false, Gi2.K() runs and a
        // NullPointerException is thrown, so no node, header or review is emitted.
        val hasUiApplier = composerImpl.a is Sg
        if (!hasUiApplier) {
            Gi2.K()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy: dL = eL.g
        // Writes go in the order policy, locals, key hash, modifier; the row repeats this order
        // with the same eL setters and its own values.
        n42.l(composer, columnPolicy, setMeasurePolicy)
        val setLocals: dL = eL.f
        n42.l(composer, columnLocals, setLocals)
        val setKeyHash: R7 = eL.i
        // The key hash is written only when O is true or N() differs from columnKeyHash, so an
        // unchanged hash is not rewritten.
        if (composerImpl.O || composerImpl.N() != columnKeyHash) {
            gR.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier: dL = eL.d
        n42.l(composer, columnModifier, setModifier)

        // Header row with the title and the edit button
        val headerPadding: Modifier = androidx.compose.foundation.layout.a.k(modifier, spacing, 12f)
        val rowPolicy: zR1 = yR1.b(Sh.a, Jk0.q, composer, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals: gx1 = composerImpl.o()
        val rowModifier: Modifier = Js2.f0(composer, headerPadding)
        if (!hasUiApplier) {
            Gi2.K()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.l0()
        }
        n42.l(composer, rowPolicy, setMeasurePolicy)
        n42.l(composer, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.N() != rowKeyHash) {
            gR.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        n42.l(composer, rowModifier, setModifier)
        val centerVertically: et = Jk0.r
        val verticalAlign: Modifier = VerticalAlignElement(centerVertically)
        if (!(1.0f > 0.0)) {
            val message = gR.k("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val titleModifier: Modifier = d.d(
            verticalAlign.i(LayoutWeightElement(true, e.c(1.0f, Float.MAX_VALUE))),
            1.0f,
        )
        // he2.b takes sh.YourReview with an empty argument array; the resulting title goes to
        // Wk2.b along with titleModifier, pj2(5) and titleStyle.b.
        val title = he2.b(sh.YourReview, arrayOf<Any>(), composer)
        val titleStyle: zt2 = fF2.C()
        Wk2.b(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, pj2(5), 0L, 0, false, 0, 0, null,
            titleStyle.b, composer, 0, 0, 65020,
        )

        // Keeps the click lambda while onAction stays the same
        composerImpl.Y(856788585)
        // A new lambda is stored with i0 when h(onAction) is true or the slot still holds ComposerEmpty.a.
        val onActionChanged = composerImpl.h(onAction)
        var onEditClick = composerImpl.N()
        if (onActionChanged || onEditClick === ComposerEmpty.a) {
            onEditClick = { onEditUserReviewClick(onAction) }
            composerImpl.i0(onEditClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onEditClickAction = onEditClick as Function0<Unit>
        composerImpl.t(false)
        val editModifier: Modifier = androidx.compose.foundation.a.d(modifier, false, null, onEditClickAction, 7)
        Js2.c(
            n9.U(R.drawable.edit_rounded_button, composer, 0),
            null,
            editModifier,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120,
        )
        // The two t(true) calls, this one after the icon and the last one, match the two c0()
        // calls made for the row and the column.
        composerImpl.t(true)
        cg.a(androidx.compose.foundation.layout.a.l(modifier, spacing, 0.0f, 2), 0L, 0.0f, 0.0f, composer, 6, 14)

        // The loop sits inside its own Y(501744136)/t(false) pair; an empty userReviews list
        // leaves that pair with nothing between.
        composerImpl.Y(501744136)
        // The third argument is false only for the last entry; e.g. with three reviews it is true,
        // true, false, and a single review gets false.
        state.reviewsData.userReviews.forEachIndexed { index, review ->
            ReviewItem(
                null,
                review,
                index != state.reviewsData.userReviews.lastIndex,
                composer,
                0,
                1,
            )
        }
        composerImpl.t(false)
        composerImpl.t(true)
    }
}
