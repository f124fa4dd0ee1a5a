package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.a
import androidx.compose.foundation.layout.HorizontalAlignElement
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.core.trackers.VisibilityTrackerKt
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.subscription.presentation.banners.SubscriptionBannerComponentKt
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.ColorUtils
import unnamed.ColumnLayouts
import unnamed.ColumnScopeImpl
import unnamed.ComposeFactories
import unnamed.ComposeHelpers
import unnamed.ComposeUtils
import unnamed.ComposerDefaults
import androidx.compose.runtime.Composer as CompositionComposer
import androidx.compose.runtime.ComposerImpl as CompositionComposerImpl
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import unnamed.IconComponents
import unnamed.ModifierMaterializer
import unnamed.ComposeNodeCompanion as NodeOperations
import unnamed.NodeUpdater
import unnamed.OutlinedColors
import unnamed.Ripples
import unnamed.RoundedShapes
import unnamed.RowLayouts
import unnamed.Spacers
import unnamed.StringKeys
import unnamed.StringResources
import unnamed.TextComponents
import unnamed.UiAction
import unnamed.UiComponents
import androidx.compose.ui.Modifier as UiModifier
import unnamed.UiResources

public fun CheckoutConfirmButton(
    model: FormModel.Confirm,
    modifier: UiModifier?,
    onAction: (UiAction) -> Unit,
    composer: CompositionComposer?,
    changed: Int,
    defaults: Int
) {
    val sl = composer as CompositionComposerImpl
    sl.startRestartGroup(1836554206)
    val emptyModifier = EmptyModifier.INSTANCE
    val resolvedModifier: UiModifier?
    if ((defaults and 2) != 0) {
        resolvedModifier = emptyModifier
    } else {
        resolvedModifier = modifier
    }
    val fillWidthModifier = androidx.compose.foundation.layout.c.d(resolvedModifier, 1.0f)
    // The whole palette is evaluated; only the selected entry is kept
    ColorUtils.color(4294967295L)
    ColorUtils.color(4294769916L)
    val backgroundColor = ColorUtils.color(4294309365L)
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
    OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
    OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
    ColorUtils.color(4278240639L)
    val backgroundModifier = a.b(fillWidthModifier, backgroundColor, ComposeFactories.rectangleShape)
    val topStart = Alignments.topStart
    val boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
    val boxKeyHash = sl.compoundKeyHash
    val boxLocals = sl.currentLocalMap()
    val boxModifier = ModifierMaterializer.materialize(sl, backgroundModifier)
    val nodeFactory = NodeOperations.factory
    sl.startReusableNode()
    // While inserting a new node is created; during recomposition the existing node at this slot
    // is reused instead.
    if (sl.inserting) {
        sl.createNode(nodeFactory)
    } else {
        sl.useNode()
    }
    val setMeasurePolicy = NodeOperations.setMeasurePolicy
    NodeUpdater.set(sl, boxPolicy, setMeasurePolicy)
    val setLocalValues = NodeOperations.setLocalValues
    NodeUpdater.set(sl, boxLocals, setLocalValues)
    val setCompositeKeyHash = NodeOperations.setCompositeKeyHash
    // The composite key hash is written only on a new node or when the stored value differs,
    // avoiding a redundant node update on recomposition.
    if (sl.inserting || sl.rememberedValue() != boxKeyHash) {
        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, sl, boxKeyHash, setCompositeKeyHash)
    }
    val setModifier = NodeOperations.setModifier
    NodeUpdater.set(sl, boxModifier, setModifier)
    val columnFillModifier = androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f)
    val padding = 16f
    val columnPaddingModifier = androidx.compose.foundation.layout.a.j(columnFillModifier, padding)
    val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, sl, 0)
    val columnKeyHash = sl.compoundKeyHash
    val columnLocals = sl.currentLocalMap()
    val columnModifier = ModifierMaterializer.materialize(sl, columnPaddingModifier)
    sl.startReusableNode()
    if (sl.inserting) {
        sl.createNode(nodeFactory)
    } else {
        sl.useNode()
    }
    NodeUpdater.set(sl, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(sl, columnLocals, setLocalValues)
    if (sl.inserting || sl.rememberedValue() != columnKeyHash) {
        ComposeHelpers.updateCompositeKeyHash(columnKeyHash, sl, columnKeyHash, setCompositeKeyHash)
    }
    NodeUpdater.set(sl, columnModifier, setModifier)
    val columnScope = ColumnScopeImpl.INSTANCE
    sl.startReplaceGroup(-1290062806)
    val freedomBanner: CashbackBanner? = model.freedomCashback
    if (freedomBanner != null) {
        // Visibility changes are forwarded for analytics; the banner content itself is drawn by
        // the composable lambda below.
        VisibilityTrackerKt.VisibilityTracker(
            0.0f,
            { isVisible: Boolean -> onCashbackBannerVisibilityChanged(freedomBanner, isVisible) },
            false,
            true,
            ComposeFactories.composableLambda(735743585, { bannerComposer: CompositionComposer?, bannerChanged: Int ->
                if ((bannerChanged and 11) == 2) {
                    val bannerSl = bannerComposer as CompositionComposerImpl
                    if (bannerSl.isSkipping()) {
                        bannerSl.skipToGroupEnd()
                        return@composableLambda
                    }
                }
                val bannerAlignment = Alignments.centerHorizontally
                // The banner is passed as a copy with isCompact set to true, so the model's own
                // freedomCashback keeps its flag for other screens.
                CashbackFreedomBannerComponentKt.CashbackFreedomBannerComponent(
                    HorizontalAlignElement(bannerAlignment),
                    freedomBanner.copy(isCompact = true),
                    onAction,
                    bannerComposer,
                    64,
                    0
                )
            }, sl),
            sl,
            27648,
            5
        )
    }
    // This group is closed whether or not a banner was shown, keeping the group structure the same
    // in both cases.
    sl.endGroup(false)
    val topPaddingModifier = androidx.compose.foundation.layout.a.n(emptyModifier, 0.0f, padding, 0.0f, 0.0f, 13)
    val centerHorizontally = Alignments.centerHorizontally
    // The test tag "button_confirm" lets UI tests find the confirm button, so it should stay
    // stable.
    val buttonModifier = androidx.compose.ui.platform.a.a(columnScope.alignCenterHorizontally(topPaddingModifier), "button_confirm")
    // The button is drawn in every state; this flag only decides whether a tap reaches the confirm
    // action.
    val confirmButtonEnabled = model.isConfirmButtonEnabled
    val confirmText = StringResources.string(
        StringKeys.CheckoutConfirm,
        arrayOf<Any>(),
        sl
    )
    sl.startReplaceGroup(-1290035962)
    // Bits 0x380 of changed hold the change state of onAction; the xor with 0x180 leaves a value
    // above 256 only when that state is uncertain, and then the composer is asked directly.
    val onActionChangedBits = (changed and 0x380) xor 0x180
    // The callback is rebuilt when onAction is known changed (state 256) or the composer reports a
    // new instance; otherwise the remembered lambda is reused, so the button does not see a new
    // click handler on every recomposition.
    val confirmInvalid = onActionChangedBits > 256 && sl.changed(onAction) || (changed and 0x180) == 256
    var confirmCallback = sl.rememberedValue()
    val empty = ComposerDefaults.empty
    // The empty sentinel means nothing was remembered yet, as on first composition, so a callback
    // is always created at least once.
    if (confirmInvalid || confirmCallback === empty) {
        confirmCallback = { confirmCheckoutAction(onAction) }
        sl.updateRememberedValue(confirmCallback)
    }
    val onConfirm = confirmCallback as Function0<Unit>
    sl.endGroup(false)
    UiComponents.primaryButton(
        buttonModifier,
        null,
        null,
        null,
        null,
        null,
        confirmText,
        null,
        confirmButtonEnabled,
        null,
        0,
        onConfirm,
        sl,
        0,
        0,
        1726
    )
    sl.startReplaceGroup(-1290028676)
    // The whole bonus section, including the alcohol note below, appears only for a positive
    // bonusAmount; zero or a negative amount hides all of it.
    if (model.bonusAmount > 0) {
        Spacers.spacer(sl, androidx.compose.foundation.layout.c.m(
            emptyModifier,
            22f
        ))
        val bonusRowModifier = columnScope.alignCenterHorizontally(emptyModifier)
        val centerVertically = Alignments.centerVertically
        val bonusRowPolicy = RowLayouts.rowMeasurePolicy(
            Arrangements.start,
            centerVertically,
            sl,
            48
        )
        val bonusRowKeyHash = sl.compoundKeyHash
        val bonusRowLocals = sl.currentLocalMap()
        val bonusRowMaterialized = ModifierMaterializer.materialize(sl, bonusRowModifier)
        sl.startReusableNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.useNode()
        }
        NodeUpdater.set(sl, bonusRowPolicy, setMeasurePolicy)
        NodeUpdater.set(sl, bonusRowLocals, setLocalValues)
        if (sl.inserting || sl.rememberedValue() != bonusRowKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(bonusRowKeyHash, sl, bonusRowKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(sl, bonusRowMaterialized, setModifier)
        val bonusText = StringResources.string(
            StringKeys.CheckoutBonusFmt,
            arrayOf<Any>(UiResources.formatBonusAmount(model.bonusAmount)),
            sl
        )
        val typography = ComposeUtils.typography()
        val bonusColor: Long
        // Subscribers and non-subscribers get different palette entries for the bonus amount text.
        if (model.isSubscribed) {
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
            bonusColor = ColorUtils.color(4293963310L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
        } else {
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
            bonusColor = ColorUtils.color(4283681114L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
        }
        TextComponents.text(bonusText, null, bonusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, sl, 0, 0, 65530)
        sl.startReplaceGroup(-505632947)
        // The smile icon after the bonus text is added only for subscribers, 4 units to the right
        // of the text.
        if (model.isSubscribed) {
            Spacers.spacer(sl, androidx.compose.foundation.layout.c.q(emptyModifier, 4f))
            val smileIcon = UiResources.painter(R.drawable.icons_system_friends_smile, sl, 0)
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
            val smileTint = ColorUtils.color(4293963310L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            IconComponents.icon(
                smileIcon,
                null,
                null,
                smileTint,
                sl,
                56,
                4
            )
        }
        sl.endGroup(false)
        // Closing with true ends the bonus row node opened above; the nested groups must close in
        // the reverse order they were opened.
        sl.endGroup(true)
        // Subscribers see a short benefit caption; everyone else sees a tappable banner leading to
        // the subscription flow.
        if (model.isSubscribed) {
            sl.startReplaceGroup(-1335079690)
            Spacers.spacer(sl, androidx.compose.foundation.layout.c.m(emptyModifier, 12f))
            val benefitModifier = columnScope.alignCenterHorizontally(emptyModifier)
            val benefitText = StringResources.string(
                StringKeys.CheckoutBonusSubscriptionBenefit,
                arrayOf<Any>(),
                sl
            )
            val benefitTypography = ComposeHelpers.typographyWithColors(4294967295L, 4294769916L)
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
            val benefitColor = ColorUtils.color(4293963310L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            TextComponents.text(
                benefitText,
                benefitModifier,
                benefitColor,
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
                benefitTypography.captionStyle,
                sl,
                0,
                0,
                65528
            )
            sl.endGroup(false)
        } else {
            sl.startReplaceGroup(-1334597175)
            Spacers.spacer(sl, androidx.compose.foundation.layout.c.e(
                emptyModifier,
                24f
            ))
            // The banner fills the width and has a fixed height of 56.
            val bannerSizeModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f), 56f)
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
            ColorUtils.color(4283681114L)
            ColorUtils.color(4282292035L)
            ColorUtils.color(4280902957L)
            ColorUtils.color(4279843867L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294964438L)
            val containerColor = ColorUtils.color(4294896046L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // The background and the clip use the same rounded shape of radius 16, so both the
            // fill and the ripple stay inside the rounded corners.
            val bannerShapeModifier = UiComponents.clip(a.b(bannerSizeModifier, containerColor, RoundedShapes.rounded(padding)), RoundedShapes.rounded(padding))
            val interactionSource = ComposeFactories.rememberInteractionSource(sl)
            val ripple = Ripples.ripple(0.0f, 7, 0L)
            sl.startReplaceGroup(-1289957032)
            // Same invalidation rule as the confirm callback: the remembered handler is replaced
            // only when onAction changes.
            val subscriptionInvalid = onActionChangedBits > 256 && sl.changed(onAction) || (changed and 0x180) == 256
            var subscriptionCallback = sl.rememberedValue()
            if (subscriptionInvalid || subscriptionCallback === empty) {
                subscriptionCallback = { navigateToSubscriptionFlowAction(onAction) }
                sl.updateRememberedValue(subscriptionCallback)
            }
            val onSubscriptionClick = subscriptionCallback as Function0<Unit>
            sl.endGroup(false)
            // Horizontal padding of 16 is applied after the click area, so the padding belongs to
            // the tappable region.
            val clickableModifier = androidx.compose.foundation.layout.a.l(
                a.c(bannerShapeModifier, interactionSource, ripple, false, null, onSubscriptionClick, 28),
                padding,
                0.0f,
                2
            )
            val bannerBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
            val bannerBoxKeyHash = sl.compoundKeyHash
            val bannerBoxLocals = sl.currentLocalMap()
            val bannerBoxModifier = ModifierMaterializer.materialize(sl, clickableModifier)
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(nodeFactory)
            } else {
                sl.useNode()
            }
            NodeUpdater.set(sl, bannerBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(sl, bannerBoxLocals, setLocalValues)
            if (sl.inserting || sl.rememberedValue() != bannerBoxKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(bannerBoxKeyHash, sl, bannerBoxKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(sl, bannerBoxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b.a
            // The text column sits at the start and the arrow icon at the end of the same box, so
            // they can overlap if the text is long.
            val contentAlignModifier = boxScope.a(emptyModifier, Alignments.centerStart)
            val centerArrangement = Arrangements.center
            val contentPolicy = ColumnLayouts.columnMeasurePolicy(centerArrangement, centerHorizontally, sl, 54)
            val contentKeyHash = sl.compoundKeyHash
            val contentLocals = sl.currentLocalMap()
            val contentModifier = ModifierMaterializer.materialize(sl, contentAlignModifier)
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(nodeFactory)
            } else {
                sl.useNode()
            }
            NodeUpdater.set(sl, contentPolicy, setMeasurePolicy)
            NodeUpdater.set(sl, contentLocals, setLocalValues)
            if (sl.inserting || sl.rememberedValue() != contentKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(contentKeyHash, sl, contentKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(sl, contentModifier, setModifier)
            val earnedRowPolicy = RowLayouts.rowMeasurePolicy(centerArrangement, centerVertically, sl, 54)
            val earnedRowKeyHash = sl.compoundKeyHash
            val earnedRowLocals = sl.currentLocalMap()
            val earnedRowModifier = ModifierMaterializer.materialize(sl, emptyModifier)
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(nodeFactory)
            } else {
                sl.useNode()
            }
            NodeUpdater.set(sl, earnedRowPolicy, setMeasurePolicy)
            NodeUpdater.set(sl, earnedRowLocals, setLocalValues)
            if (sl.inserting || sl.rememberedValue() != earnedRowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(earnedRowKeyHash, sl, earnedRowKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(sl, earnedRowModifier, setModifier)
            TextComponents.text(
                StringResources.string(
                    StringKeys.CheckoutBonusSubscriptionEarnedBonus,
                    arrayOf<Any>(UiResources.formatFriendsBonus(model.friendsBonusAmount)),
                    sl
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ComposeUtils.typography().bodyStyle, sl, 0,
                0, 65534
            )
            Spacers.spacer(sl, androidx.compose.foundation.layout.c.q(emptyModifier, 4f))
            // The friends label follows the earned bonus text in the same centred row.
            LabelView.Friends(null, sl, 48, 1)
            // Closes the earned-bonus row; the next two group ends close the text column, and the
            // box is closed after the arrow icon.
            sl.endGroup(true)
            sl.startReplaceGroup(-737890352)
            // Discount text is shown under the earned line only while the discount is active.
            if (model.discount.active) {
                SubscriptionBannerComponentKt.DiscountText(model.discount, sl, 0)
            }
            sl.endGroup(false)
            sl.endGroup(true)
            val arrowModifier = boxScope.a(emptyModifier, Alignments.centerEnd)
            IconComponents.icon(
                UiResources.painter(R.drawable.icons_system_next, sl, 0),
                null,
                arrowModifier,
                0L,
                sl,
                56,
                8
            )
            // Ends the clickable banner box, then the replace group of the non-subscriber branch.
            sl.endGroup(true)
            sl.endGroup(false)
        }
        // The alcohol note is checked only inside the bonus section, so with no bonus it is never
        // shown even for an order with alcohol.
        if (model.hasAlcohol) {
            Spacers.spacer(sl, androidx.compose.foundation.layout.c.m(
                emptyModifier,
                20f
            ))
            val alcoholModifier = columnScope.alignCenterHorizontally(emptyModifier)
            val alcoholText = StringResources.string(
                StringKeys.CheckoutBonusAlcoholInfo,
                arrayOf<Any>(),
                sl
            )
            val alcoholTypography = ComposeHelpers.typographyWithColors(4294967295L, 4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            // Caption colour for the alcohol note is taken from its own palette entry, separate
            // from the benefit caption.
            val alcoholColor = ColorUtils.color(4286743170L)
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
            OutlinedColors.evaluateColorPair(4279551579L, 4290891865L, 1295793219)
            OutlinedColors.evaluateColorSequence(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            TextComponents.text(
                alcoholText,
                alcoholModifier,
                alcoholColor,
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
                alcoholTypography.captionStyle,
                sl,
                0,
                0,
                65528
            )
        }
    }
    // Closes the replace group that wraps the bonus section, whether or not it was entered.
    sl.endGroup(false)
    // Bottom spacing of 24 below the content is always present.
    Spacers.spacer(sl, androidx.compose.foundation.layout.c.m(
        emptyModifier,
        24f
    ))
    // Ends the column node, then the outer box node, in reverse of how they were opened.
    sl.endGroup(true)
    sl.endGroup(true)
    val endRestartGroup = sl.endRestartGroup()
    // The restart scope is null when nothing read during this call can trigger recomposition, and
    // then no update block is needed.
    if (endRestartGroup != null) {
        // Re-invokes this function when the scope is recomposed
        endRestartGroup.updateBlock = { restartComposer: CompositionComposer?, _: Int ->
            CheckoutConfirmButton(model, resolvedModifier, onAction, restartComposer, ComposeUtils.updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * Called by the visibility tracker each time the banner's visibility changes.
 */
private fun onCashbackBannerVisibilityChanged(freedomBanner: CashbackBanner, isVisible: Boolean) {
    logViewFreedomCashback(isVisible, freedomBanner)
}

/**
 * Sends the subscription flow action tagged with the bonuses banner type, so the flow can tell
 * which banner opened it.
 */
private fun navigateToSubscriptionFlowAction(onAction: (UiAction) -> Unit) {
    onAction(CheckoutViewModel.Action.NavigateToSubscriptionFlow(BannerType.BONUSES))
}

/**
 * Sends the confirm action; it is wrapped so the remembered callback above can be built from
 * onAction alone.
 */
private fun confirmCheckoutAction(onAction: (UiAction) -> Unit) {
    onAction(CheckoutViewModel.Action.ConfirmCheckout)
}

private fun logViewFreedomCashback(isVisible: Boolean, freedomBanner: CashbackBanner) {
    // Only the banner becoming visible is logged; hiding it sends no event.
    if (isVisible) {
        // A null isBankClient is treated as false.
        FreedomAnalyticsLogger.viewCheckoutConfirmBanner(freedomBanner.isBankClient == true, freedomBanner)
    }
}
