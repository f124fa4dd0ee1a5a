/*
 * Builds two stored lazy-list item lambdas, and each draws an AddressSelectItemShimmer row
 * followed by a divider. Each receives the item scope, the item index, the composer and a changed
 * bitmask. It runs a skip check on that bitmask, then emits the shimmer and DividerKt.divider in
 * that order. Neither the scope nor the index affects what is drawn, so every item built from
 * these lambdas looks the same. The two fields share one body and differ only in the key given to
 * ComposableLambda.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c

import unnamed.ColorUtils
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.DividerKt
import unnamed.GradientStops
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.isSkipping

/**
 * As a Kotlin object, both item lambdas are created once, on first access, and the same instances
 * are then shared by every list that uses them.
 */
object `ComposableSingletons$AddressSelectorContentKt` {
    /**
     * Item content with four inputs: scope, index, composer and changed bitmask. It is wrapped in
     * ComposableLambda with key -1472423216 and false.
     */
    internal var lambda_1: Function4<LazyItemScope, Int, Composer?, Int, Unit> = ComposableLambda(
        object : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
            // The body never reads scope or index, so it gives the same output for index 0 as for
            // index 50.
            override fun invoke(
                scope: LazyItemScope,
                index: Int,
                composer: Composer?,
                changed: Int,
            ) {
                // Skip the group when the composer has nothing new to draw
                if (((changed and 0x281) == 0x80)) {
                    // The cast runs only when the mask test passes, and a null composer at that
                    // point would make it throw.
                    val composerImpl = composer as Composer
                    // Worked mask: 0x281 keeps bits 0, 7 and 9. changed = 0x80 gives 0x80, so the
                    // composer is asked whether it is skipping. changed = 0x81 gives 0x81 and
                    // changed = 0x280 gives 0x280, and both go straight to drawing.
                    if (composerImpl.isSkipping()) {
                        // Moves past this item's group so its previous contents are kept instead
                        // of being emitted again.
                        composerImpl.skipToGroupEnd()
                        // Returning here skips both the shimmer and the divider for this pass.
                        return
                    }
                }
                // Emitted before the divider. Swapping the two calls changes their order within
                // the item's composition.
                AddressSelectItemShimmer(
                    composer, 0
                )
                // The whole palette is built; only one entry is used as the divider colour
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                // Only the third colour, built from 4294309365L, is kept, and it becomes the
                // divider colour below.
                val dividerColor = ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
                GradientStops.fromStops(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Every argument except the composer is a constant, so the divider's modifier,
                // colour and the two 0.0f values are the same for every item. Change them here to
                // restyle all divider rows at once.
                DividerKt.divider(
                    a.l(c.d(ModifierCompanion.INSTANCE, 1.0f), 16.0f, 0.0f, 2),
                    dividerColor,
                    0.0f,
                    0.0f,
                    composer,
                    0x6,
                    0xc,
                )
            }

        },
        -1472423216,
        false,
    )
    /**
     * Same body as lambda_1 but with key 1563253122. Edits to the shimmer or divider must be made
     * in both fields to keep them alike.
     */
    internal var lambda_2: Function4<LazyItemScope, Int, Composer?, Int, Unit> = ComposableLambda(
        object : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
            // Like lambda_1, it ignores scope and index, so every item drawn with it is identical.
            override fun invoke(
                scope: LazyItemScope,
                index: Int,
                composer: Composer?,
                changed: Int,
            ) {
                // Skip the group when the composer has nothing new to draw
                if (((changed and 0x281) == 0x80)) {
                    // Reached only when changed and 0x281 equals 0x80, and a null composer here
                    // would throw on the cast.
                    val composerImpl = composer as Composer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // As in lambda_1, the shimmer is emitted before the divider.
                AddressSelectItemShimmer(
                    composer, 0
                )
                // The whole palette is built; only one entry is used as the divider colour
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                // The divider colour again comes from the third entry, 4294309365L, matching
                // lambda_1.
                val dividerColor = ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
                GradientStops.fromStops(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Same arguments as in lambda_1, so both fields produce an identical divider.
                DividerKt.divider(
                    a.l(c.d(ModifierCompanion.INSTANCE, 1.0f), 16.0f, 0.0f, 2),
                    dividerColor,
                    0.0f,
                    0.0f,
                    composer,
                    0x6,
                    0xc,
                )
            }

        },
        1563253122,
        false,
    )
}
