@file:JvmName("OrdersFragmentKt")

package kz.zenleria.arbuzkz.order.list

import android.content.Context
import androidx.compose.foundation.a
import androidx.compose.foundation.layout.c
import java.util.Date
import java.util.concurrent.TimeUnit
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import unnamed.Alignments
import unnamed.AndroidLocals
import unnamed.AnimateAsState
import unnamed.AnimationSpecs
import unnamed.AppStrings
import unnamed.Arrangements
import unnamed.BorderStrokes
import unnamed.Borders
import unnamed.BoxMeasurePolicies
import unnamed.ClipModifiers
import unnamed.Colors
import unnamed.ColumnMeasurePolicies
import unnamed.ColumnScopeImpl
import unnamed.ComposeHelpers
import unnamed.Composer
import unnamed.ComposerConstants
import unnamed.ComposerImpl
import unnamed.DateFormatting
import unnamed.DatePattern
import unnamed.Effects
import unnamed.FlowOperators
import unnamed.GroupEnds
import unnamed.GroupHelpers
import unnamed.ImagePainters
import unnamed.ImageRequestBuilder
import unnamed.ImageScale
import unnamed.Images
import unnamed.IterableFlow
import unnamed.LabelDefaults
import unnamed.ListUtils
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.NodeSetters
import unnamed.OnCompletionFlow
import unnamed.OnEachFlow
import unnamed.OnStartFlow
import unnamed.PriceFormatter
import unnamed.ProgressIndicators
import unnamed.RememberHelpers
import unnamed.Ripples
import unnamed.RoundedCornerShapes
import unnamed.RowMeasurePolicies
import unnamed.RowScopeImpl
import unnamed.SnapshotPolicy
import unnamed.SnapshotStates
import unnamed.Spacers
import unnamed.StringConcat
import unnamed.StringResources
import unnamed.StyledText
import unnamed.TextProvider
import unnamed.Texts
import unnamed.ThemeSupport
import unnamed.ThemeWrappers
import unnamed.TimerStartValue
import unnamed.TimerTickDelay
import unnamed.Updaters
import unnamed.ValueState

private fun DeliveryStatusProgress(progress: Float, remainingMinutes: String, timeInaccuracy: String, rawComposer: Composer?, i: Int) {
    var dirty = i
    val composer = rawComposer as ComposerImpl
    composer.startRestartGroup(-1566521286)
    // Each parameter owns a 3-bit slot in the flags. Progress uses bits 0-3, minutes uses 4-6 and
    // inaccuracy uses 7-9. When the caller left a slot at zero, it is filled here by asking the
    // composer whether that value changed: 4/32/256 mean changed, 2/16/128 mean unchanged.
    if ((i and 0xe) == 0) {
        dirty = (if (composer.changedFloat(progress)) 4 else 2) or i
    }
    if ((i and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(remainingMinutes)) 32 else 16)
    }
    val flags = if ((i and 0x380) == 0) dirty or (if (composer.changed(timeInaccuracy)) 256 else 128) else dirty
    // Bits 0x2db hold the "changed" state of all three parameters; a value of 146 means none of
    // them changed, so when the composer is skipping, the whole body can be skipped.
    if ((flags and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The animation's progress-change bits are forwarded from flags, so an unchanged progress
        // value does not restart the animation. The bar animates toward each new value instead of
        // jumping to it.
        val animatedProgress = AnimateAsState.animateFloatAsState(progress, AnimationSpecs.defaultSpec, "Progress", composer, flags and 0xe or 0xc00, 20)
        val modifier = ModifierCompanion.INSTANCE
        val barModifier = ClipModifiers.clip(c.q(c.e(modifier, 4f), 40f), RoundedCornerShapes.roundedCornerShape(5f))
        val trackColor = Colors.color(4292145878L)
        val barColor = Colors.color(4283681114L)
        ProgressIndicators.linearProgressIndicator((animatedProgress.value as Number).toFloat(), barModifier, barColor, trackColor, 0, composer, 0)
        Spacers.spacer(composer, c.q(modifier, 8f))
        val minutesColor = Colors.color(4281545523L)
        Texts.text(remainingMinutes, null, minutesColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeSupport.textStyles().small, composer, flags shr 3 and 0xe, 0, 65530)
        Spacers.spacer(composer, c.q(modifier, 2f))
        // The text reads as "±" plus the inaccuracy, a space, and the localized short unit for
        // minutes. For example, an inaccuracy of "5" gives "±5 " followed by that unit. An empty
        // inaccuracy still leaves "± " and the unit on screen.
        val inaccuracyText = StringConcat.concat("±", timeInaccuracy, " ", StringResources.stringResource(AppStrings.OrderMinutesShort, arrayOf<Any>(), composer))
        val inaccuracyColor = Colors.color(4281545523L)
        Texts.text(inaccuracyText, null, inaccuracyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeSupport.textStyles().small, composer, 0, 0, 65530)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The scope re-runs this function with the same arguments. Setting bit 1 in the flags
        // forces recomposition for that run, so the skip check cannot swallow it.
        scope.block = { nextComposer, _ ->
            DeliveryStatusProgress(progress, remainingMinutes, timeInaccuracy, nextComposer, ThemeSupport.updateChangedFlags(i or 1))
        }
    }
}

/**
 * This effect runs a countdown to the date only while key is true. Each tick is passed to
 * onTimerTextChanged as styled text, and onCompletion runs when the flow ends.
 */
fun OrderCancelingTimerEffect(key: Boolean, date: Date?, onCompletion: () -> Unit, onTimerTextChanged: (StyledText) -> Unit, rawComposer: Composer?, i: Int) {
    val composer = rawComposer as ComposerImpl
    composer.startRestartGroup(-320207030)
    val textProvider = composer.consume(StringResources.LocalTextProvider) as TextProvider
    val typography = ThemeSupport.typography()
    val textStyleCaption = typography.caption
    // The effect is keyed on key alone. A new date that arrives while key stays the same does not
    // restart the countdown.
    Effects.launchedEffect(composer, key) {
        if (!key) {
            return@launchedEffect
        }
        // A null date means there is no deadline, so no timer is started and onCompletion is never
        // called.
        val deadLine = date ?: return@launchedEffect
        // Seconds are truncated toward zero. With 90 500 ms left this gives 90. A deadline that
        // has already passed gives a negative count.
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(deadLine.time - Date().time)
        // The range counts down from secondsLeft to 0. With a negative secondsLeft the range is
        // empty, so the flow completes right away and only the start value is emitted.
        val secondsRange = kotlin.ranges.d(secondsLeft, 0)
        val secondsFlow = IterableFlow(secondsRange, 2)
        val tickDelay = TimerTickDelay(2)
        val tickingFlow = OnEachFlow(secondsFlow, tickDelay, 0)
        val startValue = TimerStartValue(secondsLeft)
        // The start value is emitted before the first tick, so the text shows the full remaining
        // time at once.
        val timerFlow = FlowOperators.buffer(OnStartFlow(tickingFlow, startValue), -1)
        val completion = OrdersFragmentOrderCancelingTimerEffectClosure1x1(onCompletion)
        // Completion is attached after buffering. It therefore runs once the whole countdown has
        // been delivered, and also when the effect is cancelled.
        val completionFlow = OnCompletionFlow(timerFlow, completion)
        val collector = OrdersFragmentOrderCancelingTimerEffectClosure1x2(deadLine, onTimerTextChanged, textStyleCaption, textProvider)
        completionFlow.collect(collector)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            OrderCancelingTimerEffect(key, date, onCompletion, onTimerTextChanged, nextComposer, ThemeSupport.updateChangedFlags(i or 1))
        }
    }
}

/**
 * This draws one order card with a header, a details row with product images, a status row, and,
 * for an unpaid online order, a cancel/pay section with a countdown. Tapping the card calls
 * onOrderClicked(false).
 */
fun OrderItem(order: Order, onOrderClicked: (Boolean) -> Unit, rawComposer: Composer?, i: Int) {
    val composer = rawComposer as ComposerImpl
    composer.startRestartGroup(-1749453845)
    val interactionSource = RememberHelpers.rememberInteractionSource(composer)
    composer.startReplaceGroup(729535263)
    // The number of product images per card is remembered once and is fixed at 3.
    var rememberedLimit = composer.rememberedValue()
    val empty = ComposerConstants.Empty
    if (rememberedLimit === empty) {
        rememberedLimit = 3
        composer.updateRememberedValue(rememberedLimit)
    }
    val productImagesLimit = (rememberedLimit as Number).toInt()
    composer.end(false)
    // An order counts as awaiting payment only when the payment is online and not yet made. Cash
    // orders never show the timer.
    val awaitingOnlinePayment = !order.isPaid && order.isOnlinePayment
    composer.startReplaceGroup(729538796)
    var rememberedTimerText = composer.rememberedValue()
    val policy = SnapshotPolicy.structural
    if (rememberedTimerText === empty) {
        rememberedTimerText = SnapshotStates.mutableStateOf(StyledText(6, "", null), policy)
        composer.updateRememberedValue(rememberedTimerText)
    }
    val countDownTimerText = rememberedTimerText as ValueState
    composer.end(false)
    composer.startReplaceGroup(729542096)
    // Pending is recomputed only when the order itself changes. Between changes, the completion
    // callback cannot reset it, because that callback touches only the cancel-enabled state.
    val orderChanged = composer.changed(order)
    var rememberedPending = composer.rememberedValue()
    if (orderChanged || rememberedPending === empty) {
        rememberedPending = SnapshotStates.mutableStateOf(order.paymentDeadline != null && awaitingOnlinePayment, policy)
        composer.updateRememberedValue(rememberedPending)
    }
    val isPaymentPending = rememberedPending as ValueState
    composer.end(false)
    val paymentDeadline = order.paymentDeadline
    composer.startReplaceGroup(729546257)
    val deadlineChanged = composer.changed(paymentDeadline)
    var rememberedAhead = composer.rememberedValue()
    if (deadlineChanged || rememberedAhead === empty) {
        // This compares against the clock only when the deadline changes. A card that stays on
        // screen past the deadline keeps the value true until the timer completion clears
        // cancel-enabled.
        rememberedAhead = SnapshotStates.mutableStateOf(order.paymentDeadline != null && order.paymentDeadline!!.time > Date().time, policy)
        composer.updateRememberedValue(rememberedAhead)
    }
    val isDeadlineAhead = rememberedAhead as ValueState
    composer.end(false)
    val pending = isPaymentPending.value as Boolean
    val paymentDeadline1 = order.paymentDeadline
    composer.startReplaceGroup(729552446)
    // Cancel-enabled is rebuilt when either pending or the deadline changes. Otherwise it keeps
    // whatever the timer completion wrote into it.
    val cancelKeysChanged = composer.changedBoolean(pending) or composer.changed(paymentDeadline1)
    var rememberedCancelEnabled = composer.rememberedValue()
    if (cancelKeysChanged || rememberedCancelEnabled === empty) {
        rememberedCancelEnabled = SnapshotStates.mutableStateOf((isPaymentPending.value as Boolean) && (isDeadlineAhead.value as Boolean), policy)
        composer.updateRememberedValue(rememberedCancelEnabled)
    }
    val isCancelOrderEnabled = rememberedCancelEnabled as ValueState
    composer.end(false)
    val modifier = ModifierCompanion.INSTANCE
    val fullWidth = c.d(modifier, 1.0f)
    val backgroundColor = Colors.color(4294967295L)
    val cornerRadius = 10f
    val withBackground = a.b(fullWidth, backgroundColor, RoundedCornerShapes.roundedCornerShape(cornerRadius))
    val padding = 16f
    val padded = androidx.compose.foundation.layout.a.l(withBackground, padding, 0.0f, 2)
    val borderWidth = 2f
    val borderColor = Colors.color(4294309365L)
    val borderStroke = BorderStrokes.borderStroke(borderWidth, borderColor)
    val borderShape = RoundedCornerShapes.roundedCornerShape(cornerRadius)
    val borderBrush = borderStroke.brush
    val cardModifier = ClipModifiers.clip(Borders.border(padded, borderStroke.width, borderBrush, borderShape), RoundedCornerShapes.roundedCornerShape(cornerRadius))
    val ripple = Ripples.ripple(0.0f, 7, 0L)
    composer.startReplaceGroup(729575409)
    // Bits 0x70 carry the change state of onOrderClicked. The lambda is rebuilt only if the caller
    // reports that the callback changed, or if it is unknown and the composer sees a new instance.
    val clickChanged = ((i and 0x70) xor 0x30) > 32 && composer.changed(onOrderClicked) || (i and 0x30) == 32
    var rememberedClick = composer.rememberedValue()
    if (clickChanged || rememberedClick === empty) {
        rememberedClick = { onOrderClicked(false) }
        composer.updateRememberedValue(rememberedClick)
    }
    val onClick = rememberedClick as () -> Unit
    composer.end(false)
    // The "last_order_item" tag is attached to every card, not only the last one.
    val clickableModifier = androidx.compose.ui.platform.a.a(a.c(cardModifier, interactionSource, ripple, false, null, onClick, 28), "last_order_item")
    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap()
    val boxModifier = ModifierMaterializer.materialize(composer, clickableModifier)
    val nodeFactory = NodeSetters.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    Updaters.set(composer, boxPolicy, setMeasurePolicy)
    val setLocalMap = NodeSetters.setLocalMap
    Updaters.set(composer, boxLocals, setLocalMap)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only on insert or when it differs from the stored one, which avoids
    // a redundant node update on each recomposition.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = NodeSetters.setModifier
    Updaters.set(composer, boxModifier, setModifier)
    val columnPadding = androidx.compose.foundation.layout.a.k(c.c, 12f, padding)
    val columnArrangement = Arrangements.top
    val columnAlignment = Alignments.start
    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap()
    val columnModifier = ModifierMaterializer.materialize(composer, columnPadding)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, columnPolicy, setMeasurePolicy)
    Updaters.set(composer, columnLocals, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    Updaters.set(composer, columnModifier, setModifier)
    val columnScope = ColumnScopeImpl.INSTANCE
    val headerWidth = c.d(modifier, 1.0f)
    val spaceBetween = Arrangements.spaceBetween
    val top = Alignments.top
    val headerPolicy = RowMeasurePolicies.rowMeasurePolicy(spaceBetween, top, composer, 6)
    val headerKeyHash = composer.compoundKeyHash
    val headerLocals = composer.currentCompositionLocalMap()
    val headerModifier = ModifierMaterializer.materialize(composer, headerWidth)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, headerPolicy, setMeasurePolicy)
    Updaters.set(composer, headerLocals, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
        ComposeHelpers.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
    }
    Updaters.set(composer, headerModifier, setModifier)
    val addressWidth = c.d(modifier, 0.7f)
    val address = order.address
    // The address gets 70% of the header width and is capped at two lines. A null address shows as
    // an empty text.
    Texts.text(address ?: "", addressWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, ThemeSupport.textStyles().body, composer, 48, 3120, 55292)
    val totalCost = order.totalCost
    // A null total cost leaves the price slot empty instead of formatting zero.
    val costText = if (totalCost != null) PriceFormatter.formatPrice(totalCost) else null
    Texts.text(costText ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeSupport.textStyles().title, composer, 0, 0, 65534)
    composer.end(true)
    val gap = 8f
    Spacers.spacer(composer, c.e(modifier, gap))
    val infoWidth = c.d(modifier, 1.0f)
    val infoPolicy = RowMeasurePolicies.rowMeasurePolicy(spaceBetween, top, composer, 6)
    val infoKeyHash = composer.compoundKeyHash
    val infoLocals = composer.currentCompositionLocalMap()
    val infoModifier = ModifierMaterializer.materialize(composer, infoWidth)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, infoPolicy, setMeasurePolicy)
    Updaters.set(composer, infoLocals, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
        ComposeHelpers.setCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash)
    }
    Updaters.set(composer, infoModifier, setModifier)
    val detailsPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
    val detailsKeyHash = composer.compoundKeyHash
    val detailsLocals = composer.currentCompositionLocalMap()
    val detailsModifier = ModifierMaterializer.materialize(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, detailsPolicy, setMeasurePolicy)
    Updaters.set(composer, detailsLocals, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
        ComposeHelpers.setCompositeKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
    }
    Updaters.set(composer, detailsModifier, setModifier)
    val orderNumberText = StringResources.stringResource(AppStrings.OrderNumberFmt, arrayOf(order.id), composer)
    val numberStyles = ComposeHelpers.textStylesAfterColors(4294967295L, 4294769916L)
    val numberColor = Colors.color(4286743170L)
    Texts.text(orderNumberText, null, numberColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyles.small, composer, 0, 0, 65530)
    val smallGap = 4f
    Spacers.spacer(composer, c.m(modifier, smallGap))
    val createdAt = order.createdAt
    // A null creation date shows as an empty line. The spacer above still keeps its place.
    val formattedDate = if (createdAt != null) DateFormatting.format(createdAt, DatePattern.DAY_MONTH) else null
    val dateText = formattedDate ?: ""
    val dateStyles = ComposeHelpers.textStylesAfterColors(4294967295L, 4294769916L)
    val dateColor = Colors.color(4286743170L)
    Texts.text(dateText, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyles.small, composer, 0, 0, 65530)
    composer.end(true)
    val centerVertically = Alignments.centerVertically
    val productsPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.end, centerVertically, composer, 54)
    val productsKeyHash = composer.compoundKeyHash
    val productsLocals = composer.currentCompositionLocalMap()
    val productsModifier = ModifierMaterializer.materialize(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, productsPolicy, setMeasurePolicy)
    Updaters.set(composer, productsLocals, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != productsKeyHash) {
        ComposeHelpers.setCompositeKeyHash(productsKeyHash, composer, productsKeyHash, setKeyHash)
    }
    Updaters.set(composer, productsModifier, setModifier)
    val products = order.products
    // At most 3 products are taken. Products without an image are then skipped, so a card can show
    // fewer than 3 images even when more products exist.
    val shownProducts = if (products != null) ListUtils.take(products, productImagesLimit) else null
    composer.startReplaceGroup(-1427781165)
    if (shownProducts != null) {
        for (product in shownProducts as List<OrderProduct>) {
            val image = product.product.image
            composer.startReplaceGroup(-1427779079)
            if (image != null) {
                Spacers.spacer(composer, c.m(modifier, 6f))
                val imageModifier = ClipModifiers.clip(c.m(modifier, 40f), RoundedCornerShapes.roundedCornerShape(smallGap))
                val request = ImageRequestBuilder(composer.consume(AndroidLocals.LocalContext) as Context)
                request.data = product.product.image
                request.placeholder(kz.zenleria.arbuzkz.R.drawable.ic_product_card_placeholder)
                request.error(kz.zenleria.arbuzkz.R.drawable.ic_product_card_placeholder)
                request.scale = ImageScale.FIT
                Images.image(ImagePainters.rememberImagePainter(request.build(), composer, 8), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
            }
            composer.end(false)
        }
    }
    // This closes the per-product loop group, the products row and the info row together. Their
    // order must match the start calls above.
    GroupEnds.endGroups(composer, false, true, true)
    Spacers.spacer(composer, c.m(modifier, gap))
    val start = Arrangements.start
    val statusPolicy = RowMeasurePolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
    val statusKeyHash = composer.compoundKeyHash
    val statusLocals = composer.currentCompositionLocalMap()
    val statusModifier = ModifierMaterializer.materialize(composer, modifier)
    val rowNodeFactory = NodeSetters.nodeFactory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(rowNodeFactory)
    } else {
        composer.useNode()
    }
    val rowSetMeasurePolicy = NodeSetters.setMeasurePolicy
    Updaters.set(composer, statusPolicy, rowSetMeasurePolicy)
    val rowSetLocalMap = NodeSetters.setLocalMap
    Updaters.set(composer, statusLocals, rowSetLocalMap)
    val rowSetKeyHash = NodeSetters.setKeyHash
    if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
        ComposeHelpers.setCompositeKeyHash(statusKeyHash, composer, statusKeyHash, rowSetKeyHash)
    }
    val rowSetModifier = NodeSetters.setModifier
    Updaters.set(composer, statusModifier, rowSetModifier)
    // The label row takes all the space left over, which pushes the delivery progress to the end
    // of the status row.
    val labelWeight = RowScopeImpl.INSTANCE.weight(modifier, 1.0f, true)
    val labelPolicy = RowMeasurePolicies.rowMeasurePolicy(start, top, composer, 0)
    val labelKeyHash = composer.compoundKeyHash
    val labelLocals = composer.currentCompositionLocalMap()
    val labelModifier = ModifierMaterializer.materialize(composer, labelWeight)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(rowNodeFactory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, labelPolicy, rowSetMeasurePolicy)
    Updaters.set(composer, labelLocals, rowSetLocalMap)
    if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
        ComposeHelpers.setCompositeKeyHash(labelKeyHash, composer, labelKeyHash, rowSetKeyHash)
    }
    Updaters.set(composer, labelModifier, rowSetModifier)
    val statusText = order.status.statusText
    val labelText = statusText ?: ""
    LabelView(null, labelText, LabelDefaults.style, null, order.status.backgroundColor, null, composer, 384, 41)
    composer.end(true)
    val deliveryState = order.deliveryState
    composer.startReplaceGroup(2140706832)
    if (deliveryState != null) {
        // A missing progress percent draws an empty bar. A missing inaccuracy becomes an empty
        // string.
        val progressPercent = order.deliveryState!!.progressPercent
        val progress = progressPercent ?: 0.0f
        val remainingMinutes = order.deliveryState!!.remainingMinutes.toString()
        val timeInaccuracy = order.deliveryState!!.timeInaccuracy
        DeliveryStatusProgress(progress, remainingMinutes, timeInaccuracy ?: "", composer, 0)
    }
    composer.end(false)
    composer.end(true)
    // The cancel/pay section appears and disappears with an animation when pending changes. It
    // reads the remembered states, so timer ticks redraw only that section.
    androidx.compose.animation.a.b(columnScope, isPaymentPending.value as Boolean, null, null, null, null,
        RememberHelpers.rememberComposableLambda(-1887944001, OrdersFragmentOrderItemClosure2x1x4(isCancelOrderEnabled, onOrderClicked, countDownTimerText), composer), composer,
        1572870, 30)
    val timerKey = isPaymentPending.value as Boolean
    val paymentDeadline2 = order.paymentDeadline
    composer.startReplaceGroup(1318585395)
    val cancelStateChanged = composer.changed(isCancelOrderEnabled)
    var rememberedCompletion = composer.rememberedValue()
    if (cancelStateChanged || rememberedCompletion === empty) {
        // When the countdown ends, cancel is switched off, but pending is left as it is, so the
        // section stays visible.
        rememberedCompletion = { isCancelOrderEnabled.value = false }
        composer.updateRememberedValue(rememberedCompletion)
    }
    val onCompletion = rememberedCompletion as () -> Unit
    // The text setter is remembered once with no keys. The state it writes to is itself
    // remembered, so the same lambda stays valid.
    var rememberedTextChange = GroupHelpers.nextReplaceGroupValue(1318588814, composer, false)
    if (rememberedTextChange === empty) {
        rememberedTextChange = { it: StyledText -> countDownTimerText.value = it }
        composer.updateRememberedValue(rememberedTextChange)
    }
    val onTimerTextChanged = rememberedTextChange as (StyledText) -> Unit
    composer.end(false)
    // The timer runs only while the order is pending. It receives the raw deadline, so a past
    // deadline completes at once and disables cancel.
    OrderCancelingTimerEffect(timerKey, paymentDeadline2, onCompletion, onTimerTextChanged, composer, 3136)
    val scope = GroupHelpers.endGroupsAndRestartScope(composer, true, true)
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            OrderItem(order, onOrderClicked, nextComposer, ThemeSupport.updateChangedFlags(i or 1))
        }
    }
}

internal fun orderItemCountDownTimerText(state: ValueState): StyledText {
    return state.value as StyledText
}

internal fun orderItemIsCancelOrderEnabled(state: ValueState): Boolean {
    return state.value as Boolean
}

/**
 * This is a skeleton card with the same outer size and shape as OrderItem. It has a fixed height
 * of 120 and uses shimmer blocks in place of text and images.
 */
fun OrderItemLoading(rawComposer: Composer?, i: Int) {
    val composer = rawComposer as ComposerImpl
    composer.startRestartGroup(-1356987164)
    // The function has no parameters, so it can be skipped whenever no recomposition was forced.
    if (i == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = ModifierCompanion.INSTANCE
        val cardSize = c.e(c.d(modifier, 1.0f), 120f)
        val backgroundColor = Colors.color(4294967295L)
        val cornerRadius = 10f
        val withBackground = a.b(cardSize, backgroundColor, RoundedCornerShapes.roundedCornerShape(cornerRadius))
        val padding = 16f
        val padded = androidx.compose.foundation.layout.a.l(withBackground, padding, 0.0f, 2)
        val borderWidth = 2f
        val borderColor = Colors.color(4294309365L)
        val borderStroke = BorderStrokes.borderStroke(borderWidth, borderColor)
        val borderShape = RoundedCornerShapes.roundedCornerShape(cornerRadius)
        val borderBrush = borderStroke.brush
        // Unlike the real card, this one has no clip and no click handler. A placeholder cannot be
        // tapped.
        val cardModifier = Borders.border(padded, borderStroke.width, borderBrush, borderShape)
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, cardModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updaters.set(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updaters.set(composer, boxLocals, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        Updaters.set(composer, boxModifier, setModifier)
        val columnPadding = androidx.compose.foundation.layout.a.k(c.c, 12f, padding)
        val columnArrangement = Arrangements.top
        val columnAlignment = Alignments.start
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, columnPadding)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, columnPolicy, setMeasurePolicy)
        Updaters.set(composer, columnLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        Updaters.set(composer, columnModifier, setModifier)
        val headerWidth = c.d(modifier, 1.0f)
        val spaceBetween = Arrangements.spaceBetween
        val top = Alignments.top
        val headerPolicy = RowMeasurePolicies.rowMeasurePolicy(spaceBetween, top, composer, 6)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap()
        val headerModifier = ModifierMaterializer.materialize(composer, headerWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, headerPolicy, setMeasurePolicy)
        Updaters.set(composer, headerLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            ComposeHelpers.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        Updaters.set(composer, headerModifier, setModifier)
        Shimmer(c.n(modifier, 200f, padding), 0.0f, 0L, composer, 6, 6)
        val shortWidth = 70f
        Shimmer(c.n(modifier, shortWidth, padding), 0.0f, 0L, composer, 6, 6)
        composer.end(true)
        val gap = 8f
        Spacers.spacer(composer, c.e(modifier, gap))
        val infoWidth = c.d(modifier, 1.0f)
        val infoPolicy = RowMeasurePolicies.rowMeasurePolicy(spaceBetween, top, composer, 6)
        val infoKeyHash = composer.compoundKeyHash
        val infoLocals = composer.currentCompositionLocalMap()
        val infoModifier = ModifierMaterializer.materialize(composer, infoWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, infoPolicy, setMeasurePolicy)
        Updaters.set(composer, infoLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
            ComposeHelpers.setCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash)
        }
        Updaters.set(composer, infoModifier, setModifier)
        val detailsPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.center, columnAlignment, composer, 6)
        val detailsKeyHash = composer.compoundKeyHash
        val detailsLocals = composer.currentCompositionLocalMap()
        val detailsModifier = ModifierMaterializer.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, detailsPolicy, setMeasurePolicy)
        Updaters.set(composer, detailsLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
            ComposeHelpers.setCompositeKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
        }
        Updaters.set(composer, detailsModifier, setModifier)
        val lineHeight = 14f
        Shimmer(c.n(modifier, 90f, lineHeight), 0.0f, 0L, composer, 6, 6)
        Spacers.spacer(composer, c.e(modifier, 4f))
        Shimmer(c.n(modifier, shortWidth, lineHeight), 0.0f, 0L, composer, 6, 6)
        composer.end(true)
        composer.end(true)
        Spacers.spacer(composer, c.e(modifier, gap))
        val statusWidth = c.d(modifier, 1.0f)
        val statusPolicy = RowMeasurePolicies.rowMeasurePolicy(spaceBetween, top, composer, 6)
        val statusKeyHash = composer.compoundKeyHash
        val statusLocals = composer.currentCompositionLocalMap()
        val statusModifier = ModifierMaterializer.materialize(composer, statusWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, statusPolicy, setMeasurePolicy)
        Updaters.set(composer, statusLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
            ComposeHelpers.setCompositeKeyHash(statusKeyHash, composer, statusKeyHash, setKeyHash)
        }
        Updaters.set(composer, statusModifier, setModifier)
        Shimmer(c.n(modifier, 80f, lineHeight), 0.0f, 0L, composer, 6, 6)
        // This closes the status row, the outer column and the box, in that order.
        GroupEnds.endGroups(composer, true, true, true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            OrderItemLoading(nextComposer, ThemeSupport.updateChangedFlags(i or 1))
        }
    }
}

/**
 * This preview wraps the loading card in the app theme so it can be rendered on its own.
 */
private fun OrderItemLoadingPreview(rawComposer: Composer?, i: Int) {
    val composer = rawComposer as ComposerImpl
    composer.startRestartGroup(83814254)
    if (i == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        ThemeWrappers.appTheme(null, null, `ComposableSingletons$OrdersFragmentKt`.INSTANCE.`getLambda_4$app_release`(), composer, 384)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            OrderItemLoadingPreview(nextComposer, ThemeSupport.updateChangedFlags(i or 1))
        }
    }
}
