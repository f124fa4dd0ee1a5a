/*
 * Renders the content slot of a mega banner's async image, choosing what to draw by the painter
 * state it reads from the scope. An Empty state emits a box node with a background colour taken
 * from a palette list and calls a progress indicator inside it. Success draws the scope's own
 * painter, and any other state draws the product card placeholder drawable. The changed bitmask is
 * checked for skipping before any state is read. The lambda lives in an object, so it is created
 * once and shared.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.R
import unnamed.AlignmentCompanion
import coil.compose.SubcomposeAsyncImageScope
import unnamed.AsyncImageScopeImpl
import unnamed.BoxLayout
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.ComposableLambda
import unnamed.ComposeNodeHelper
import unnamed.ComposeRememberHelper
import unnamed.ComposerUpdate
import unnamed.Empty
import unnamed.ModifierMaterializer
import unnamed.PainterResources
import unnamed.ProgressIndicators
import unnamed.Shapes
import unnamed.Success
import unnamed.ThemeColors
import unnamed.UiNodeCompanion

internal object `ComposableSingletons$NewHomeMegaBannerComponentKt` {

    /**
     * Registered under key -441643284. It takes the image scope, the composer and the changed
     * mask.
     */
    internal val lambda_1: Function3 = ComposableLambda(
        { subcomposeAsyncImageScope: SubcomposeAsyncImageScope, composer: Composer, changed: Int ->
            val dirty = if ((changed and 14) == 0) {
                changed or (if ((composer as Composer).g(subcomposeAsyncImageScope)) 4 else 2)
            } else {
                changed
            }

            // Skip when nothing changed and the composer allows skipping
            if ((dirty and 91) == 18) {
                val composerImpl = composer as Composer
                if (composerImpl.z()) {
                    composerImpl.M()
                    return@ComposableLambda
                }
            }

            // The cast requires every scope reaching here to be an AsyncImageScopeImpl; any other
            // type throws ClassCastException.
            val scopeImpl = subcomposeAsyncImageScope as AsyncImageScopeImpl
            // The state is read once from b.r.value and shared by all three branches, so one pass
            // draws from a single state.
            val painterState = scopeImpl.b.r.value
            if (painterState is Empty) {
                val composerImpl = composer as Composer
                // Each branch passes its own constant to S and finishes with r(false), which keeps
                // the three branches keyed apart.
                composerImpl.S(-1995841760)
                val fillMaxSizeModifier = androidx.compose.foundation.layout.c.c

                // Palette colors; only the background color is used here
                ColorUtils.d(4294967295L)
                ColorUtils.d(4294769916L)
                val backgroundColor = ColorUtils.d(4294309365L)
                ColorUtils.d(4293322470L)
                ColorUtils.d(4290624957L)
                ColorUtils.d(4286743170L)
                ColorUtils.d(4287731353L)
                ColorUtils.d(4283387727L)
                ColorUtils.d(4281545523L)
                ColorUtils.d(4294967295L)
                ColorUtils.d(4278190080L)
                ColorUtils.d(4294376695L)
                ColorUtils.d(4293851887L)
                ColorUtils.d(4292145878L)
                ColorUtils.d(4289324204L)
                ColorUtils.d(4285058158L)
                ColorUtils.d(4283681114L)
                ColorUtils.d(4282292035L)
                ColorUtils.d(4280902957L)
                ColorUtils.d(4279843867L)
                ColorUtils.d(4294966255L)
                ColorUtils.d(4294966255L)
                ColorUtils.d(4294964438L)
                ColorUtils.d(4294896046L)
                ColorUtils.d(4294494543L)
                ColorUtils.d(4294890338L)
                ColorUtils.d(4293963310L)
                ColorUtils.d(4286540081L)
                ColorUtils.d(4283252765L)
                ColorUtils.d(4287661567L)
                ColorUtils.d(4294339824L)
                ColorUtils.d(4291922164L)
                ColorUtils.d(4292467161L)
                ColorUtils.d(4293388287L)
                ColorUtils.d(4280163870L)
                ColorUtils.d(4294278464L)
                ColorUtils.d(4294788152L)
                ColorUtils.d(4294788152L)
                ColorUtils.d(4278601810L)
                ThemeColors.x(4279551579L, 4290891865L, 1295793219)
                ThemeColors.v(440846560, 441636984, 4278414265L)
                ColorUtils.d(4278240639L)

                // Combines the modifier read above with backgroundColor and Shapes.c to form the
                // box's modifier.
                val backgroundModifier = androidx.compose.foundation.a.b(fillMaxSizeModifier, backgroundColor, Shapes.c)

                // Emit a box layout node with the background modifier
                val measurePolicy = BoxLayout.e(AlignmentCompanion.k, false)
                // The hash is captured before the node is emitted, so the later comparison with
                // I() uses this value.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = ModifierMaterializer.S(composerImpl, backgroundModifier)
                val nodeFactory = UiNodeCompanion.b
                composerImpl.W()
                // When O is true, m receives the node factory; otherwise f0 is called instead.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.f0()
                }
                // The measure policy, local map, key hash and modifier are written in this order,
                // each paired with its own UiNodeCompanion setter.
                ComposerUpdate.h(composerImpl, measurePolicy, UiNodeCompanion.g)
                ComposerUpdate.h(composerImpl, localMap, UiNodeCompanion.f)
                val setCompositeKeyHash = UiNodeCompanion.i
                // The hash is written when O is true or when I() differs from compositeKeyHash, so
                // an unchanged hash with O false writes nothing.
                if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                    ComposeNodeHelper.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposerUpdate.h(composerImpl, materializedModifier, UiNodeCompanion.d)

                // Palette colors; only the indicator color is used here
                ColorUtils.d(4294967295L)
                ColorUtils.d(4294769916L)
                ColorUtils.d(4294309365L)
                ColorUtils.d(4293322470L)
                ColorUtils.d(4290624957L)
                ColorUtils.d(4286743170L)
                ColorUtils.d(4287731353L)
                ColorUtils.d(4283387727L)
                ColorUtils.d(4281545523L)
                ColorUtils.d(4294967295L)
                ColorUtils.d(4278190080L)
                ColorUtils.d(4294376695L)
                ColorUtils.d(4293851887L)
                ColorUtils.d(4292145878L)
                ColorUtils.d(4289324204L)
                ColorUtils.d(4285058158L)
                ColorUtils.d(4283681114L)
                ColorUtils.d(4282292035L)
                ColorUtils.d(4280902957L)
                ColorUtils.d(4279843867L)
                ColorUtils.d(4294966255L)
                ColorUtils.d(4294966255L)
                ColorUtils.d(4294964438L)
                ColorUtils.d(4294896046L)
                ColorUtils.d(4294494543L)
                ColorUtils.d(4294890338L)
                ColorUtils.d(4293963310L)
                ColorUtils.d(4286540081L)
                ColorUtils.d(4283252765L)
                ColorUtils.d(4287661567L)
                ColorUtils.d(4294339824L)
                ColorUtils.d(4291922164L)
                // From this second palette list, only the 33rd call's result is kept, as
                // indicatorColor.
                val indicatorColor = ColorUtils.d(4292467161L)
                ColorUtils.d(4293388287L)
                ColorUtils.d(4280163870L)
                ColorUtils.d(4294278464L)
                ColorUtils.d(4294788152L)
                ColorUtils.d(4294788152L)
                ColorUtils.d(4278601810L)
                ThemeColors.x(4279551579L, 4290891865L, 1295793219)
                ThemeColors.v(440846560, 441636984, 4278414265L)
                ColorUtils.d(4278240639L)

                // Called with indicatorColor, mask 29 and zero or null for the remaining
                // arguments.
                ProgressIndicators.a(null, indicatorColor, 0.0f, 0L, 0, composerImpl, 0, 29)
                // Only the Empty branch calls r twice; the extra r(true) follows the W call and
                // the node emission above.
                composerImpl.r(true)
                composerImpl.r(false)
            } else if (painterState is Success) {
                val composerImpl = composer as Composer
                composerImpl.S(-1995298206)
                val modifier = androidx.compose.foundation.layout.c.c

                // Draws scopeImpl.b, the painter whose state was just tested, passing an empty
                // string as the second argument and mask 432.
                ComposeRememberHelper.d(scopeImpl.b, "", modifier, null, null, 0.0f, null, composerImpl, 432, 120)

                composerImpl.r(false)
            } else {
                val composerImpl = composer as Composer
                composerImpl.S(-1995000761)
                val modifier = androidx.compose.foundation.layout.c.c

                // Placeholder image
                val placeholderImage = PainterResources.S(R.drawable.ic_product_card_placeholder, composerImpl, 0)

                ComposeRememberHelper.d(placeholderImage, "", modifier, null, null, 0.0f, null, composerImpl, 440, 120)

                composerImpl.r(false)
            }
        }, -441643284, false
    )
}
