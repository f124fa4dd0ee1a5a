/*
 * Holds prebuilt composable lambdas for the order details screen: three tinted icons, a
 * cancel-order text, an 8f spacer item, a three-column shimmer skeleton for a flow row, and
 * several wrappers around named closure objects. Every inline body starts with the same guard. It
 * runs when its changed flags or the composer require output, and otherwise calls skipToGroupEnd
 * to keep what was emitted before. The skeleton builds its column nodes directly on the composer,
 * in a fixed start, set and end order.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer_9IZ8Weo

import unnamed.Alignments
import unnamed.AlignmentCompanion
import androidx.compose.foundation.layout.RowScope
import unnamed.ColorResolver
import unnamed.ColorUtils
import unnamed.ColumnLayouts
import unnamed.ComposableLambda
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNode
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.FlowRowScope
import unnamed.IconViews
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.SizeRange
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.ThemeColors

/**
 * Keeping the lambdas as vals of an object means each is built once, when the object is first
 * accessed, and every caller receives that same instance instead of a new lambda per composition.
 */
internal object `ComposableSingletons$OrderDetailsFragmentKt` {
    /**
     * Typed (Composer, Int) -> Unit like lambda_2, so the wrapped closure takes no scope receiver,
     * only the composer and the changed flags.
     */
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure,
        887957754,
        false
    )

    /**
     * Draws the ic_baseline_more_vert_24 drawable as an icon tinted with one palette color.
     */
    internal val lambda_2: (Composer, Int) -> Unit = ComposableLambda(
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !(composer as Composer).isSkipping()) {
                val painter = PainterResources.painterResource(
                    R.drawable.ic_baseline_more_vert_24,
                    composer,
                    0
                )
                // The whole palette is resolved; only one of its colors is used as the tint.
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                // The ninth color call is the one kept; lambda_12 and lambda_14 keep the
                // seventeenth instead, so this icon is tinted differently from those two.
                val tint = ColorUtils.color(4281545523L)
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
                ThemeColors.resolveColors(4279551579L, 4290891865L, 1295793219)
                ThemeColors.resolveMixedColors(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Only painter and tint come from this body; the remaining arguments are fixed
                // literals, identical in all three icon lambdas.
                IconViews.icon(
                    painter,
                    null,
                    null,
                    tint,
                    composer,
                    56,
                    4
                )
                return@ComposableLambda
            }
            // Reached only when changed and 0xb equals 2 and the composer reports skipping: for
            // changed = 2 the mask gives 2, so a skipping composer jumps past this group; for
            // changed = 3 the mask gives 3 and the icon is drawn again.
            val composerImpl = composer as Composer
            composerImpl.skipToGroupEnd()
        },
        392712373,
        false
    )

    /**
     * Row-scoped content that shows the string resolved for RateTextKeys.OrderDetailsCancelOrder;
     * the RowScope receiver is accepted but not read.
     */
    internal val lambda_3: Function3 = ComposableLambda({ scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as Composer).isSkipping()) {
            // The string is resolved with an empty format-argument array, so no arguments are
            // substituted into it from here.
            TextComposable.text(
                StringResources.stringResource(
                    RateTextKeys.OrderDetailsCancelOrder,
                    arrayOf<Any>(),
                    composer
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            return@ComposableLambda
        }
        // Three-argument bodies use mask 0x51 and compare with 16: changed = 16 gives 16 and skips
        // when the composer is skipping, while changed = 17 gives 17 and forces the text to be
        // emitted.
        val composerImpl = composer as Composer
        composerImpl.skipToGroupEnd()
    }, -1318964501, false
    )

    /**
     * Lazy-list item content that emits one spacer whose modifier comes from c.m with 8f; like the
     * other scoped bodies it ignores its receiver.
     */
    internal val lambda_4: Function3 = ComposableLambda({ scope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as Composer).isSkipping()) {
            ColorResolver.spacer(
                composer,
                c.m(ModifierCompanion, 8f)
            )
            return@ComposableLambda
        }
        val composerImpl = composer as Composer
        composerImpl.skipToGroupEnd()
    }, -1626060278, false
    )

    /**
     * lambda_5 through lambda_11 are typed Function3, so each wrapped closure object receives a
     * scope receiver plus the composer and changed flags; all pass false as the third
     * ComposableLambda argument.
     */
    internal val lambda_5: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure10,
        90178881,
        false
    )

    internal val lambda_6: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure11,
        -698628797,
        false
    )

    internal val lambda_7: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure12,
        679878803,
        false
    )

    internal val lambda_8: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure13,
        -1319348900,
        false
    )

    internal val lambda_9: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure14,
        -1487436475,
        false
    )

    internal val lambda_10: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure2,
        -1881840314,
        false
    )

    internal val lambda_11: Function3 = ComposableLambda(
        ComposableSingletonsOrderDetailsFragmentKtClosure3,
        -1605492769,
        false
    )

    /**
     * Draws the icons_system_refresh drawable, tinted the same way as the download icon in
     * lambda_14.
     */
    internal val lambda_12: (Composer, Int) -> Unit = ComposableLambda(
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !(composer as Composer).isSkipping()) {
                val painter = PainterResources.painterResource(
                    R.drawable.icons_system_refresh,
                    composer,
                    0
                )
                // The whole palette is resolved; only one of its colors is used as the tint.
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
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
                // The seventeenth color call supplies the tint, the same position lambda_14 uses.
                val tint = ColorUtils.color(4283681114L)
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
                ThemeColors.resolveColors(4279551579L, 4290891865L, 1295793219)
                ThemeColors.resolveMixedColors(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                IconViews.icon(
                    painter,
                    null,
                    null,
                    tint,
                    composer,
                    56,
                    4
                )
                return@ComposableLambda
            }
            val composerImpl = composer as Composer
            composerImpl.skipToGroupEnd()
        },
        405259322,
        false
    )

    /**
     * Flow-row skeleton that emits three column nodes, each holding two shimmer bars of varying
     * width separated by a spacer.
     */
    internal val lambda_13: Function3 = ComposableLambda({ layout: FlowRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as Composer).isSkipping()) {
            // The count is the literal 3 here rather than SHIMMER_ITEM_COUNT, whose object in
            // Constants.kt is private to that file and so cannot be reached from this one.
            for (repeat in 0 until 3) {
                val modifier = ModifierCompanion
                // modifier2, derived from the bare modifier through a.n with 18f and 7, is the
                // only modifier applied to the column node; the bars and spacer below start again
                // from the bare ModifierCompanion.
                val modifier2 = a.n(modifier, 0.0f, 0.0f, 0.0f, 18f, 7)
                val measurePolicy = ColumnLayouts.measurePolicy(
                    Alignments.top,
                    AlignmentCompanion.start,
                    composer,
                    0
                )
                val composerImpl = composer as Composer
                // The compound key hash, the current composition locals and the materialized
                // modifier are all read before startReusableNode, then written into the node by
                // the setters that follow.
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = ComposeNodeHelper.materializeModifier(
                    composer,
                    modifier2
                )
                val factory = ComposeUiNode.nodeFactory
                val applier = composerImpl.applier
                // A node is created from the factory only while the composer is inserting, as on
                // first composition; on recomposition the existing node is reused and the setters
                // below update it in place.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The setters must run after createNode or useNode, since they write onto the node
                // just opened.
                ComposerSetter.set(
                    composer,
                    measurePolicy,
                    ComposeUiNode.setMeasurePolicy
                )
                ComposerSetter.set(
                    composer,
                    localMap,
                    ComposeUiNode.setLocalMap
                )
                val setCompoundHash = ComposeUiNode.setCompoundHash
                // The hash is written when inserting, and otherwise only when the remembered value
                // differs: on first composition inserting is true so it is set, and a later pass
                // with an unchanged hash skips the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ComposerUpdate.updateCompoundHash(
                        compoundKeyHash,
                        composerImpl,
                        compoundKeyHash,
                        setCompoundHash
                    )
                }
                ComposerSetter.set(
                    composer,
                    materialized,
                    ComposeUiNode.setModifier
                )
                // nextInt is called afresh on every run of this body with nothing remembered
                // around it, so the bar widths are recomputed on each recomposition of the
                // skeleton.
                val sizeRange = SizeRange.instance
                val width = c.n(
                    modifier,
                    sizeRange.nextInt(
                        90,
                        140
                    ).toFloat(),
                    14.0f
                )
                // First bar: its modifier comes from c.n with the value drawn between 90 and 140
                // and with 14f; the 0.0f, 0L, 0 and 6 arguments are the same on every row.
                Shimmer_9IZ8Weo(
                    width,
                    0.0f,
                    0L,
                    composer,
                    0,
                    6
                )
                // Spacer between the two bars, from c.m with 3f.
                ColorResolver.spacer(
                    composer,
                    c.m(
                        modifier,
                        3f
                    )
                )
                // The second bar draws from 150 and 180, a range wholly above the first bar's 90
                // and 140, so in each row the second value is always the larger, for example 120
                // then 165.
                Shimmer_9IZ8Weo(
                    c.n(
                        modifier,
                        sizeRange.nextInt(
                            150,
                            180
                        ).toFloat(),
                        14.0f
                    ),
                    0.0f,
                    0L,
                    composer,
                    0,
                    6
                )
                // Closes the node opened by startReusableNode; each of the three iterations opens
                // and closes its own node, and dropping this call would leave the composer's
                // groups unbalanced.
                composerImpl.end(true)
            }
            return@ComposableLambda
        }
        // Skip path shared with the other scoped bodies: when the 0x51 bits equal 16 and the
        // composer is skipping, all three columns are left as previously emitted.
        val composerImpl = composer as Composer
        composerImpl.skipToGroupEnd()
    }, 1623276715, false
    )

    /**
     * Draws the icons_system_download drawable as an icon.
     */
    internal val lambda_14: (Composer, Int) -> Unit = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as Composer).isSkipping()) {
            val painter = PainterResources.painterResource(
                R.drawable.icons_system_download,
                composer,
                0
            )
            // The whole palette is resolved; only one of its colors is used as the tint.
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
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
            // Same kept position as lambda_12, so the refresh and download icons share one tint.
            val tint = ColorUtils.color(4283681114L)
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
            ThemeColors.resolveColors(4279551579L, 4290891865L, 1295793219)
            ThemeColors.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            IconViews.icon(
                painter,
                null,
                null,
                tint,
                composer,
                56,
                4
            )
            return@ComposableLambda
        }
        // Skipped for changed values whose 0xb bits equal 2 while the composer is skipping,
        // leaving the icon drawn earlier in place.
        val composerImpl = composer as Composer
        composerImpl.skipToGroupEnd()
    }, -1498497509, false
    )
}
