/*
 * Shows the multi-review prompt in the profile menu list only while the multi-review data held in
 * a State is non-null and non-empty, wrapping the prompt in ShrinkAnimatedVisibility. The content
 * reads the data again, turns it into a stable list and passes it to StartMultiReviewComponent. It
 * also passes a click handler that sends NavigateToRateUnratedProducts through onAction. That
 * handler is kept in the composer's remembered slot inside a replace group and is rebuilt only
 * when onAction changes.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import unnamed.FoundationLayoutA as a
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartMultiReviewComponent
import unnamed.ColorPalette2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.OrderSuccessScope
import unnamed.ShrinkAnimatedVisibilityKt
import unnamed.StableCollections
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.end
import unnamed.isSkipping

internal class ProfileMenuFragmentProfileMenuContentClosure1x1x7(
    private val multiReviewDataDelegate: State<*>,
    private val onAction: Function1<OrderSuccessScope, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && (composer as Composer).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This read drives visibility only. Null and an empty list both hide the prompt; for
            // example, one entry shows it.
            val list = ProfileMenuFragment.multiReviewData(this.multiReviewDataDelegate)
            // The content lambda is registered with rememberLambda under a fixed key. It does not
            // use list; it reads the delegate itself.
            ShrinkAnimatedVisibilityKt.ShrinkAnimatedVisibility(!(list == null || list.isEmpty()), null, false, ColorPalette2.rememberLambda(-1629496273, { outerScope: AnimatedVisibilityScope, outerComposer: Composer, outerChanged: Int ->
                val modifier = a.k(Modifier, 16f, 8f)
                // Read again inside the content rather than reusing list. A null value falls back
                // to an empty list on the next line.
                val multiReviewData = ProfileMenuFragment.multiReviewData(this.multiReviewDataDelegate)
                val list2 = StableCollections.toStableList(multiReviewData ?: emptyList())
                val composerImpl = outerComposer as Composer
                // Opens a group around the remembered handler slot. It must be closed by
                // end(false) below before StartMultiReviewComponent is composed.
                composerImpl.startReplaceGroup(-2137733425)
                // changed compares onAction with the value recorded on the previous pass and
                // stores the new one, so this call must run in the same order on every
                // composition.
                val actionChanged = composerImpl.changed(this.onAction)
                val function12 = this.onAction
                // On the first composition the slot holds ComposerEmpty.Empty, which the check
                // below treats like a change.
                var objR = composerImpl.rememberedValue()
                // Reuse the remembered click handler unless onAction changed
                if (actionChanged || objR === ComposerEmpty.Empty) {
                    // A new NavigateToRateUnratedProducts action is built on each click, not once
                    // per composition.
                    objR = Function0<Unit> {
                        function12.invoke(ProfileMenuAction.NavigateToRateUnratedProducts())
                    }
                    // Once the handler is stored, later passes with the same onAction get back
                    // this exact instance.
                    composerImpl.updateRememberedValue(objR)
                }
                // The slot can only hold the Function0 written above, so this cast matches what
                // was stored.
                val onRateClick = objR as Function0<Unit>
                composerImpl.end(false)
                // Receives the modifier, the stable list (possibly empty) and the remembered
                // handler. The trailing numbers are passed through unchanged.
                StartMultiReviewComponent(modifier, list2, onRateClick, composerImpl, 6, 0)
            }, composer), composer, 3072)
        }
    }
}
