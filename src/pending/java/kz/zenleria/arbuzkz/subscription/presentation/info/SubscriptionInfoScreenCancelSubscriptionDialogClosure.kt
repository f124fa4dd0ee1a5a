/*
 * Draws the body of the subscription-cancellation dialog, centred in the dialog scope, and
 * animates between dialog states with a combined scale and fade. The current
 * CancelSubscriptionDialogState picks one of two column layouts. AskUser shows a title, a
 * description with the formatted expiration date, and Yes/No buttons wired to the two callbacks.
 * Success shows a tinted check icon and a confirmation message. The closure only reads its
 * constructor values; all user actions leave through onCancelSubscriptionClick and onDismissClick.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import kz.zenleria.arbuzkz.R

import unnamed.Alignments
import unnamed.AnimatedContentKt
import androidx.compose.animation.AnimatedContentScope
import unnamed.AppButtons
import unnamed.AppTheme
import unnamed.Arrangements
import unnamed.ButtonOptions
import unnamed.ColorKt
import unnamed.ColorOutlines
import unnamed.ColorPalette
import unnamed.ColumnKt
import unnamed.ComposableLambdas
import unnamed.ComposeNodeCompanion
import unnamed.ComposeOutlines
import unnamed.ComposedModifierKt
import androidx.compose.runtime.Composer
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.DialogScope
import unnamed.IconButtonState
import unnamed.IconKt
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.SpacerKt
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TextAlign
import unnamed.TextKt
import unnamed.Transitions
import unnamed.Updater

/**
 * Holds everything the dialog body needs as constructor values, so one instance can be passed
 * wherever a (DialogScope, Composer, Int) content lambda is expected.
 */
internal class SubscriptionInfoScreenCancelSubscriptionDialogClosure(
    private val cancelSubscriptionDialogState: CancelSubscriptionDialogState,
    private val subscriptionInfo: SubscriptionInfo,
    private val cancelSubscriptionButtonState: IconButtonState,
    private val onCancelSubscriptionClick: () -> Unit,
    private val onDismissClick: () -> Unit,
) : (DialogScope, Composer, Int) -> Unit {

    /**
     * The changed bits describe the dialogScope argument, and dirty adds the composer's own
     * comparison when the caller left them undecided. Example: changed = 16 with an equal scope
     * gives dirty = 16 or 2 = 18, and 18 and 0x5b = 18, so a skipping composer jumps past the
     * whole body. A different scope gives dirty = 20, and 20 and 0x5b = 16, so the body is drawn
     * again.
     */
    override fun invoke(dialogScope: DialogScope, composer: Composer, changed: Int) {
        // Skip recomposition when the dialog scope is unchanged
        var dirty = changed
        // Low bits of zero mean the caller did not say whether dialogScope changed, so the
        // composer compares it with the value it saw before and records 4 (changed) or 2 (same).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as Composer).changed(dialogScope)) 4 else 2)
        }
        // Skipping is only possible when the scope is reported unchanged and no other bit in the
        // 0x5b mask asks for a redraw; even then it happens only if the composer is in skipping
        // mode.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as Composer
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The whole animated content is placed at the centre of the dialog, so both state layouts
        // share one anchor and the size animation scales around it.
        val modifier = dialogScope.align(ModifierCompanion.INSTANCE, Alignments.center)
        // The target state is cancelSubscriptionDialogState. Each time it changes, the old layout
        // leaves through the exit transition while the new one enters, and the content lambda
        // below receives the state it should draw.
        AnimatedContentKt.AnimatedContent(
            cancelSubscriptionDialogState,
            modifier,
            { transitionScope: AnimatedContentTransitionScope<*> ->
                val enter = Transitions.scaleIn(null, 0.0f, 7).plus(Transitions.fadeIn(null, 3))
                // Enter and exit each combine scale and fade, and the pair is returned as one
                // ContentTransform, so the state swap is a single cross-animation rather than two
                // separate ones.
                val exit = Transitions.scaleOut().plus(Transitions.fadeOut(null, 3))
                ContentTransform(enter, exit)
            },
            null,
            "AnimatedDialogContent",
            null,
            ComposableLambdas.rememberComposableLambda(
                -2071117910,
                { _: AnimatedContentScope, state: CancelSubscriptionDialogState, contentComposer: Composer, _: Int ->
                    val isAskUser = state == CancelSubscriptionDialogState.AskUser
                    val centerHorizontally = Alignments.centerHorizontally
                    val start = Alignments.start
                    val baseModifier = ModifierCompanion.INSTANCE
                    // Each branch opens its own replace group with its own key (-71740546 here,
                    // -69524666 below), so the composer treats the two column layouts as unrelated
                    // content instead of trying to reuse one for the other.
                    if (isAskUser) {
                        val composerImpl = contentComposer as Composer
                        composerImpl.startReplaceGroup(-71740546)
                        // Column layout node
                        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, baseModifier)
                        val nodeFactory = ComposeNodeCompanion.nodeFactory
                        composerImpl.startReusableNode()
                        // On first composition a new layout node is created; on recomposition the
                        // existing node is reused and only its properties are updated.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                        Updater.set(composerImpl, localMap, ComposeNodeCompanion.setResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, which avoids rewriting an unchanged value on every
                        // recomposition.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposeOutlines.updateCompositeKeyHash(
                                compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash
                            )
                        }
                        // The modifier is applied after the measure policy and locals, so it is
                        // resolved against the locals already set on this node.
                        Updater.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)
                        // Vertical rhythm of the ask layout: 32 above the title, 12 before the
                        // description, 10 before each button and 30 at the bottom.
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, 32f))
                        val titleModifier = HorizontalAlignElement(centerHorizontally)
                        val title = StringResources.stringResource(
                            StringKey.SubscriptionCancelTitle, arrayOf<Any>(), composerImpl
                        )
                        val titleStyles = AppTheme.typography()
                        TextKt.Text(
                            title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false,
                            0, 0, null, titleStyles.titleStyle, composerImpl, 0, 0, 65020
                        )
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, 12f))
                        // Only the description is indented, with 16 of padding; the title and
                        // buttons rely on centre alignment instead.
                        val descriptionModifier = PaddingKt.padding(baseModifier, 16f, 0.0f, 2)
                        // The description template gets one argument: the subscription's
                        // expiration date formatted as day, month digits and year. The template is
                        // expected to contain exactly one placeholder for it.
                        val description = StringResources.stringResource(
                            StringKey.SubscriptionCancelDescFmt,
                            arrayOf<Any>(
                                DateUtils.format(subscriptionInfo.expiration, DateFormatStyle.DAY_MONTH_DIGIT_YEAR)
                            ),
                            composerImpl
                        )
                        // descriptionStyles supplies the body text style, and descriptionColor is
                        // the text colour passed to the description Text call.
                        val descriptionStyles = ComposeOutlines.typographyWithColors(4294967295L, 4294769916L)
                        ColorKt.Color(4294309365L)
                        ColorKt.Color(4293322470L)
                        ColorKt.Color(4290624957L)
                        val descriptionColor = ColorKt.Color(4286743170L)
                        ColorKt.Color(4287731353L)
                        ColorKt.Color(4283387727L)
                        ColorKt.Color(4281545523L)
                        ColorKt.Color(4294967295L)
                        ColorKt.Color(4278190080L)
                        ColorKt.Color(4294376695L)
                        ColorKt.Color(4293851887L)
                        ColorKt.Color(4292145878L)
                        ColorKt.Color(4289324204L)
                        ColorKt.Color(4285058158L)
                        ColorKt.Color(4283681114L)
                        ColorKt.Color(4282292035L)
                        ColorKt.Color(4280902957L)
                        ColorKt.Color(4279843867L)
                        ColorKt.Color(4294966255L)
                        ColorKt.Color(4294966255L)
                        ColorKt.Color(4294964438L)
                        ColorKt.Color(4294896046L)
                        ColorKt.Color(4294494543L)
                        ColorKt.Color(4294890338L)
                        ColorKt.Color(4293963310L)
                        ColorKt.Color(4286540081L)
                        ColorKt.Color(4283252765L)
                        ColorKt.Color(4287661567L)
                        ColorKt.Color(4294339824L)
                        ColorKt.Color(4291922164L)
                        ColorKt.Color(4292467161L)
                        ColorKt.Color(4293388287L)
                        ColorKt.Color(4280163870L)
                        ColorKt.Color(4294278464L)
                        ColorKt.Color(4294788152L)
                        ColorKt.Color(4294788152L)
                        ColorKt.Color(4278601810L)
                        ColorOutlines.paletteColors(4279551579L, 4290891865L, 1295793219)
                        ColorOutlines.paletteExtraColors(440846560, 441636984, 4278414265L)
                        TextKt.Text(
                            description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null,
                            ColorOutlines.textAlignWithColor(3, 4278240639L), 0L, 0, false, 0, 0, null,
                            descriptionStyles.bodyStyle, composerImpl, 48, 0, 65016
                        )
                        // One spacing value is shared by both gaps above the buttons, so the Yes
                        // and No buttons stay evenly spaced.
                        val spacing = 10f
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, spacing))
                        // Both buttons use the same 220 width and horizontal centring, which makes
                        // them line up as a stacked pair.
                        val buttonWidth = 220f
                        val yesModifier = SizeKt.width(baseModifier, buttonWidth)
                            .then(HorizontalAlignElement(centerHorizontally))
                        val yesText = StringResources.stringResource(StringKey.Yes, arrayOf<Any>(), composerImpl)
                        // The Yes button is drawn from cancelSubscriptionButtonState and runs
                        // onCancelSubscriptionClick. This closure does not change the dialog
                        // state; it only reads the state it was given.
                        AppButtons.iconButton(
                            yesModifier, cancelSubscriptionButtonState, null, ButtonOptions(false), null, null,
                            yesText, null, false, null, 0, onCancelSubscriptionClick, composerImpl, 0, 0, 1972
                        )
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, spacing))
                        val noModifier = SizeKt.width(baseModifier, buttonWidth)
                            .then(HorizontalAlignElement(centerHorizontally))
                        val noText = StringResources.stringResource(StringKey.No, arrayOf<Any>(), composerImpl)
                        // The No button is an outline button with no state of its own. It only
                        // calls onDismissClick.
                        AppButtons.outlineButton(
                            noModifier, null, ButtonOptions(false), null, null, null, noText, false, null, 0,
                            onDismissClick, composerImpl, 0, 0, 954
                        )
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, 30f))
                        // Closes the column node first and then the replace group, the reverse of
                        // the order in which they were opened.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    } else {
                        // Only AskUser and Success are drawn. Any other state ends the group and
                        // throws, so a new dialog state needs its own branch here.
                        if (state != CancelSubscriptionDialogState.Success) {
                            throw ComposeOutlines.endGroupAndThrow(-833599498, contentComposer as Composer, false)
                        }
                        val composerImpl = contentComposer as Composer
                        composerImpl.startReplaceGroup(-69524666)
                        // Column layout node
                        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap()
                        val materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, baseModifier)
                        val nodeFactory = ComposeNodeCompanion.nodeFactory
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater.set(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                        Updater.set(composerImpl, localMap, ComposeNodeCompanion.setResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            ComposeOutlines.updateCompositeKeyHash(
                                compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash
                            )
                        }
                        Updater.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)
                        // The success layout reuses the same hand-built column as the ask layout,
                        // but with different children: a centred icon, a 14 gap and a centred
                        // message.
                        val iconModifier = HorizontalAlignElement(centerHorizontally)
                        // The check icon is loaded from the app's drawable resources. It has no
                        // content description, so the text below it carries the meaning.
                        val checkPainter = PainterResources.painterResource(R.drawable.icons_system_check, composerImpl, 0)
                        ColorKt.Color(4294967295L)
                        ColorKt.Color(4294769916L)
                        ColorKt.Color(4294309365L)
                        ColorKt.Color(4293322470L)
                        ColorKt.Color(4290624957L)
                        ColorKt.Color(4286743170L)
                        ColorKt.Color(4287731353L)
                        ColorKt.Color(4283387727L)
                        ColorKt.Color(4281545523L)
                        ColorKt.Color(4294967295L)
                        ColorKt.Color(4278190080L)
                        ColorKt.Color(4294376695L)
                        ColorKt.Color(4293851887L)
                        ColorKt.Color(4292145878L)
                        ColorKt.Color(4289324204L)
                        ColorKt.Color(4285058158L)
                        // iconTint is the tint handed to the Icon call below.
                        val iconTint = ColorKt.Color(4283681114L)
                        ColorKt.Color(4282292035L)
                        ColorKt.Color(4280902957L)
                        ColorKt.Color(4279843867L)
                        ColorKt.Color(4294966255L)
                        ColorKt.Color(4294966255L)
                        ColorKt.Color(4294964438L)
                        ColorKt.Color(4294896046L)
                        ColorKt.Color(4294494543L)
                        ColorKt.Color(4294890338L)
                        ColorKt.Color(4293963310L)
                        ColorKt.Color(4286540081L)
                        ColorKt.Color(4283252765L)
                        ColorKt.Color(4287661567L)
                        ColorKt.Color(4294339824L)
                        ColorKt.Color(4291922164L)
                        ColorKt.Color(4292467161L)
                        ColorKt.Color(4293388287L)
                        ColorKt.Color(4280163870L)
                        ColorKt.Color(4294278464L)
                        ColorKt.Color(4294788152L)
                        ColorKt.Color(4294788152L)
                        ColorKt.Color(4278601810L)
                        ColorOutlines.paletteColors(4279551579L, 4290891865L, 1295793219)
                        ColorOutlines.paletteExtraColors(440846560, 441636984, 4278414265L)
                        ColorKt.Color(4278240639L)
                        // The icon is drawn with the tint chosen above and centred horizontally in
                        // the column.
                        IconKt.Icon(checkPainter, null, iconModifier, iconTint, composerImpl, 56, 0)
                        SpacerKt.Spacer(composerImpl, SizeKt.height(baseModifier, 14f))
                        val successModifier = HorizontalAlignElement(centerHorizontally)
                        val successText = StringResources.stringResource(
                            StringKey.SubscriptionCancelSuccess, arrayOf<Any>(), composerImpl
                        )
                        val successStyles = AppTheme.typography()
                        // The success message uses the primary text colour and the theme's message
                        // style, both centred like the icon above it.
                        TextKt.Text(
                            successText, successModifier, ColorPalette.textPrimary, 0L, null, null, null, 0L, null,
                            TextAlign(3), 0L, 0, false, 0, 0, null, successStyles.messageStyle, composerImpl, 384, 0,
                            65016
                        )
                        // Closes the column node first and then this branch's replace group,
                        // matching the order in which they were opened.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    }
                },
                composer
            ),
            composer,
            1597824,
            40
        )
    }
}
