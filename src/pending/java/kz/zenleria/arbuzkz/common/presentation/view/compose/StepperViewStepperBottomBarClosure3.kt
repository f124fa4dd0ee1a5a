/*
 * Draws the bottom bar of a product stepper as the body of a three-argument composable lambda: a
 * minus icon, a middle column with the animated current price, an optional struck-through previous
 * price, the animated count with its measure unit, and a plus icon. StepperView.State feeds two
 * remembered states, plus-enabled and in-basket, and these drive an animated plus color, the minus
 * alpha, a horizontal offset for both icons and the previous-price alpha. Tap handlers read the
 * same states at click time and go to UiHelpers.stepperClickHandlers along with the manual-input
 * callback. Layout nodes are opened and closed on the composer in strict nesting order, so any new
 * child must sit between its parent's start and end calls.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.AlignmentDefaults
import unnamed.AlignmentSpec
import unnamed.AnimatedState
import unnamed.AnimationKit
import unnamed.AnnotatedStrings
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.ArrangementDefaults
import unnamed.ColorAnimation
import unnamed.ColorSetup
import unnamed.ColorValue
import unnamed.ColumnMeasure
import unnamed.ColumnMeasurePolicy
import unnamed.ComposableContent3
import unnamed.ComposableLambdas
import unnamed.ComposeRuntimeHelpers
import androidx.compose.runtime.Composer
import unnamed.ComposerDefaults
import unnamed.ComposerImplementation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import unnamed.ConstraintsScopeImpl
import unnamed.ContentTransformSpec
import androidx.compose.animation.AnimatedContentTransitionScope
import unnamed.EasingDefaults
import unnamed.EmptyMarker
import unnamed.EnterSpec
import unnamed.ExitSpec
import unnamed.FloatAnimation
import unnamed.HapticFeedbackApi
import unnamed.HorizontalAlignmentSpec
import unnamed.HorizontalArrangementSpec
import unnamed.IconKit
import unnamed.LayerScope
import unnamed.LayerScopeImpl
import unnamed.LocalMap
import unnamed.LocalProviders
import unnamed.ModifierChain
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.MutableStateHolder
import unnamed.NodeFactory
import unnamed.NodeSetter
import unnamed.NodeUpdater
import unnamed.PlatformHapticFeedback
import unnamed.RowMeasure
import unnamed.RowMeasurePolicy
import unnamed.SizeTransformSpec
import unnamed.SpacerKit
import unnamed.SpanStyleSpec
import unnamed.StateFactory
import unnamed.StatePolicies
import androidx.compose.ui.text.AnnotatedString
import unnamed.TextDecorations
import unnamed.TextKit
import unnamed.TextStyleFactory
import unnamed.TextUnitFactory
import unnamed.TransitionFactory
import unnamed.UiFactories
import unnamed.UiHelpers
import unnamed.UiNodeSetters
import unnamed.VerticalAlignmentSpec

/**
 * Holds the values the bar needs for one composition. textColor, price and productCount are state
 * holders that are read through stepperBottomBarTextColor, stepperBottomBarPrice and
 * stepperBottomBarProductCount at the points where they are used. minStep and maxValue set the
 * upper bound for the plus button, and product is handed back unchanged to onManualInputClick.
 */
internal class StepperViewStepperBottomBarClosure3(
    private val isSubscriberBonusPrice: Boolean,
    private val state: StepperView.State,
    private val minStep: Double,
    private val maxValue: Double,
    private val textColor: MutableStateHolder,
    private val price: MutableStateHolder,
    private val onPlusClick: () -> Unit,
    private val onMinusClick: () -> Unit,
    private val onManualInputClick: (Product) -> Unit,
    private val product: Product,
    private val productCount: MutableStateHolder
) : ComposableContent3 {

    /**
     * Untyped entry point: it casts the scope to BoxWithConstraintsScope, the composer to Composer
     * and the boxed flags to Int, then returns Unit. An argument of another type throws
     * ClassCastException here.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as BoxWithConstraintsScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(boxWithConstraints: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // If bits 0xe of the caller's flags are all zero, the caller gave no change information
        // for the scope. The composer then compares the scope itself and ORs in 4 if it differs or
        // 2 if it is the same. Example: changed = 0 with an unchanged scope gives dirty = 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImplementation).changed(boxWithConstraints)) 4 else 2)
        } else {
            changed
        }
        // The body returns early only when the masked flags equal 18 and the composer reports
        // skipping. Example: dirty = 2 gives 2 and 0x5b = 2, which is not 18, so the body runs in
        // full.
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as ComposerImplementation
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // The whole palette is built for either theme; only the disabled plus color is kept.
        val disabledPlusColor: Long
        // isSubscriberBonusPrice chooses which palette entry becomes disabledPlusColor. The two
        // branches differ only in that assignment.
        if (isSubscriberBonusPrice) {
            UiFactories.color(4294967295L)
            UiFactories.color(4294769916L)
            UiFactories.color(4294309365L)
            UiFactories.color(4293322470L)
            UiFactories.color(4290624957L)
            UiFactories.color(4286743170L)
            UiFactories.color(4287731353L)
            UiFactories.color(4283387727L)
            UiFactories.color(4281545523L)
            UiFactories.color(4294967295L)
            UiFactories.color(4278190080L)
            UiFactories.color(4294376695L)
            UiFactories.color(4293851887L)
            UiFactories.color(4292145878L)
            UiFactories.color(4289324204L)
            UiFactories.color(4285058158L)
            UiFactories.color(4283681114L)
            UiFactories.color(4282292035L)
            UiFactories.color(4280902957L)
            UiFactories.color(4279843867L)
            UiFactories.color(4294966255L)
            UiFactories.color(4294966255L)
            UiFactories.color(4294964438L)
            UiFactories.color(4294896046L)
            UiFactories.color(4294494543L)
            UiFactories.color(4294890338L)
            disabledPlusColor = UiFactories.color(4293963310L)
            UiFactories.color(4286540081L)
            UiFactories.color(4283252765L)
            UiFactories.color(4287661567L)
            UiFactories.color(4294339824L)
            UiFactories.color(4291922164L)
            UiFactories.color(4292467161L)
            UiFactories.color(4293388287L)
            UiFactories.color(4280163870L)
            UiFactories.color(4294278464L)
            UiFactories.color(4294788152L)
            UiFactories.color(4294788152L)
            UiFactories.color(4278601810L)
            ColorSetup.packColors(4279551579L, 4290891865L, 1295793219)
            ColorSetup.packAlphaColors(440846560, 441636984, 4278414265L)
            UiFactories.color(4278240639L)
        } else {
            UiFactories.color(4294967295L)
            UiFactories.color(4294769916L)
            UiFactories.color(4294309365L)
            UiFactories.color(4293322470L)
            UiFactories.color(4290624957L)
            UiFactories.color(4286743170L)
            UiFactories.color(4287731353L)
            UiFactories.color(4283387727L)
            UiFactories.color(4281545523L)
            UiFactories.color(4294967295L)
            UiFactories.color(4278190080L)
            UiFactories.color(4294376695L)
            UiFactories.color(4293851887L)
            UiFactories.color(4292145878L)
            UiFactories.color(4289324204L)
            UiFactories.color(4285058158L)
            UiFactories.color(4283681114L)
            disabledPlusColor = UiFactories.color(4282292035L)
            UiFactories.color(4280902957L)
            UiFactories.color(4279843867L)
            UiFactories.color(4294966255L)
            UiFactories.color(4294966255L)
            UiFactories.color(4294964438L)
            UiFactories.color(4294896046L)
            UiFactories.color(4294494543L)
            UiFactories.color(4294890338L)
            UiFactories.color(4293963310L)
            UiFactories.color(4286540081L)
            UiFactories.color(4283252765L)
            UiFactories.color(4287661567L)
            UiFactories.color(4294339824L)
            UiFactories.color(4291922164L)
            UiFactories.color(4292467161L)
            UiFactories.color(4293388287L)
            UiFactories.color(4280163870L)
            UiFactories.color(4294278464L)
            UiFactories.color(4294788152L)
            UiFactories.color(4294788152L)
            UiFactories.color(4278601810L)
            ColorSetup.packColors(4279551579L, 4290891865L, 1295793219)
            ColorSetup.packAlphaColors(440846560, 441636984, 4278414265L)
            UiFactories.color(4278240639L)
        }
        val composerImpl = composer as ComposerImplementation

        // The plus-enabled state is remembered inside its own replace group. A fresh state is
        // created only on first composition (the empty marker) or when state differs from the last
        // composition. minStep and maxValue are read only at that moment.
        composerImpl.startReplaceGroup(-472623908)
        val stateChanged = composerImpl.changed(state)
        val currentState = state
        val currentMinStep = minStep
        val currentMaxValue = maxValue
        var plusEnabledValue = composerImpl.rememberedValue()
        val empty: EmptyMarker = ComposerDefaults.empty
        if (stateChanged || plusEnabledValue === empty) {
            // Plus is enabled for NotInBasket. For InBasket it is enabled while one more step
            // stays within maxValue; any other state disables it. Example: amount 2.5, minStep
            // 0.5, maxValue 3 gives 3.0 <= 3, so plus is enabled. With amount 3.0, the sum 3.5
            // exceeds the limit, so plus is disabled.
            plusEnabledValue = StateFactory.mutableStateOf(
                currentState is StepperView.State.NotInBasket ||
                    currentState is StepperView.State.InBasket &&
                    currentState.amount + currentMinStep <= currentMaxValue,
                StatePolicies.structuralEquality
            )
            composerImpl.updateRememberedValue(plusEnabledValue)
        }
        val plusButtonEnabledState = plusEnabledValue as MutableStateHolder
        composerImpl.endGroup(false)

        composerImpl.startReplaceGroup(-472617191)
        val inBasketChanged = composerImpl.changed(state)
        val inBasketSource = state
        var inBasketValue = composerImpl.rememberedValue()
        // Same remember pattern as above, keyed on state. The stored value is true only for
        // InBasket.
        if (inBasketChanged || inBasketValue === empty) {
            inBasketValue = StateFactory.mutableStateOf(
                inBasketSource is StepperView.State.InBasket,
                StatePolicies.structuralEquality
            )
            composerImpl.updateRememberedValue(inBasketValue)
        }
        val inBasketState = inBasketValue as MutableStateHolder
        composerImpl.endGroup(false)

        // An enabled plus icon takes the current text color and a disabled one takes the palette
        // color chosen above. animateColor then moves between them, so toggling does not jump.
        val plusColorTarget = if (isPlusButtonEnabled(plusButtonEnabledState)) {
            stepperBottomBarTextColor(textColor)
        } else {
            disabledPlusColor
        }
        val plusButtonColorState: AnimatedState =
            ColorAnimation.animateColor(plusColorTarget, null, null, composerImpl, 0, 14)
        // The minus icon fades fully in for InBasket and fully out otherwise. It keeps its place
        // in the row, so the layout does not shift.
        val minusSignAlphaState: AnimatedState = FloatAnimation.animateFloat(
            if (isInBasket(inBasketState)) 1.0f else 0.0f, null, null, composerImpl, 0, 30
        )
        // Sets how far the minus icon moves left and the plus icon moves right. InBasket uses half
        // the box's maxWidth, so a maxWidth of 200 gives 100; every other state uses 12. Changes
        // run over a 250 ms linear tween.
        val buttonsSpacingState: AnimatedState = FloatAnimation.animateFloat(
            if (state is StepperView.State.InBasket) {
                (boxWithConstraints as ConstraintsScopeImpl).maxWidth() / 2
            } else {
                12.0f
            },
            UiFactories.tween(250, 0, EasingDefaults.linear, 2), null, composerImpl, 0, 28
        )
        // The previous price is hidden (alpha 0) only when it is null or not positive and the item
        // is not in the basket. Example: previous = null with NotInBasket gives 0, while any
        // InBasket state gives 1.
        val previous = stepperBottomBarPrice(price).previous
        val pricePreviousAlphaState: AnimatedState = FloatAnimation.animateFloat(
            if ((previous ?: 0) <= 0 && state !is StepperView.State.InBasket) 0.0f else 1.0f,
            null, null, composerImpl, 0, 30
        )

        // Haptic feedback comes from the composition locals. Both tap handlers below capture it.
        val hapticFeedback = composerImpl.consume(LocalProviders.hapticFeedback) as HapticFeedbackApi
        val clickState = state
        val plusClick = onPlusClick
        val minusClick = onMinusClick
        // A whole-bar tap always triggers haptic feedback. It adds an item only when the product
        // is not in the basket and plus is enabled; every other case, including InBasket, calls
        // the minus callback. The enabled flag is read at click time, not when the lambda is
        // built.
        val onStepperClick = {
            (hapticFeedback as PlatformHapticFeedback).perform()
            if (clickState is StepperView.State.NotInBasket && isPlusButtonEnabled(plusButtonEnabledState)) {
                plusClick()
            } else {
                minusClick()
            }
        }
        // A tap on the plus area does nothing, not even haptic feedback, while plus is disabled.
        // Otherwise it vibrates and then adds.
        val onPlusAreaClick = {
            if (isPlusButtonEnabled(plusButtonEnabledState)) {
                (hapticFeedback as PlatformHapticFeedback).perform()
                plusClick()
            }
        }
        val manualInputClick = onManualInputClick
        val clickedProduct = product
        // The bar-wide handler, the plus-area handler and a manual-input handler go to
        // UiHelpers.stepperClickHandlers. The manual-input handler passes the product captured in
        // this composition.
        UiHelpers.stepperClickHandlers(
            null, onStepperClick, onPlusAreaClick, { manualInputClick(clickedProduct) }, composerImpl, 0, 1
        )

        // Outer row: minus button, price and count column, plus button.
        val emptyModifier = ModifierCompanion.instance
        val fullWidthModifier: ModifierChain = androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f)
        val contentAlignment: AlignmentSpec = AlignmentDefaults.center
        val barModifier: ModifierChain = androidx.compose.foundation.layout.b.a.a(fullWidthModifier, contentAlignment)
        val barArrangement: HorizontalArrangementSpec = ArrangementDefaults.spaceBetween
        val verticalCenter: VerticalAlignmentSpec = AlignmentDefaults.centerVertically
        val textColorState = textColor
        val priceState = price
        val measuredProduct = product
        val productCountState = productCount
        // The outer row spreads its children to the edges with space between them and centers them
        // vertically.
        val barPolicy: RowMeasurePolicy = RowMeasure.rowMeasurePolicy(barArrangement, verticalCenter, composerImpl, 54)
        val barKeyHash = composerImpl.compoundKeyHash
        val barLocalMap: LocalMap = composerImpl.currentLocalMap()
        val barNodeModifier: ModifierChain = ModifierMaterializer.materialize(composerImpl, barModifier)
        val nodeFactory: NodeFactory = UiNodeSetters.nodeFactory
        // Each layout node follows the same sequence: a new node when inserting, the existing node
        // otherwise, then measure policy, local map, key hash and modifier. The node stays open
        // until the matching endGroup(true) at the end of this method.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy: NodeSetter = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(composerImpl, barPolicy, setMeasurePolicy)
        val setLocalMap: NodeSetter = UiNodeSetters.setLocalMap
        NodeUpdater.set(composerImpl, barLocalMap, setLocalMap)
        val setCompositeKeyHash: NodeSetter = UiNodeSetters.setCompositeKeyHash
        // The composite key hash is written on first insertion or when the stored hash differs
        // from the current one, which avoids redundant updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != barKeyHash) {
            ComposeRuntimeHelpers.applyCompositeKeyHash(barKeyHash, composerImpl, barKeyHash, setCompositeKeyHash)
        }
        val setModifier: NodeSetter = UiNodeSetters.setModifier
        NodeUpdater.set(composerImpl, barNodeModifier, setModifier)

        // The minus layer block is rebuilt only when either animated state object changes. It
        // reads the current alpha and spacing each time it runs, so animation frames update the
        // layer without a new lambda. The negative translation moves the icon left.
        composerImpl.startReplaceGroup(1966892806)
        val minusLayerChanged = composerImpl.changed(minusSignAlphaState) or composerImpl.changed(buttonsSpacingState)
        var minusLayerValue = composerImpl.rememberedValue()
        if (minusLayerChanged || minusLayerValue === empty) {
            minusLayerValue = { graphicsLayer: LayerScope ->
                val alpha = minusSignAlpha(minusSignAlphaState)
                val layer = graphicsLayer as LayerScopeImpl
                layer.setAlpha(alpha)
                layer.setTranslationX(-buttonsSpacing(buttonsSpacingState))
            }
            composerImpl.updateRememberedValue(minusLayerValue)
        }
        @Suppress("UNCHECKED_CAST")
        val minusLayer = minusLayerValue as (LayerScope) -> Unit
        composerImpl.endGroup(false)
        val minusModifier: ModifierChain = androidx.compose.ui.platform.a.a(
            androidx.compose.ui.graphics.a.a(emptyModifier, minusLayer),
            "stepper_minus_button"
        )
        // The minus icon always uses the current text color. Its visibility comes only from the
        // layer alpha above.
        IconKit.icon(
            UiHelpers.painterResource(R.drawable.icons_system_minus, composerImpl, 0), null, minusModifier,
            stepperBottomBarTextColor(textColorState), composerImpl, 56, 0
        )

        // Middle column: price row above the count row.
        val horizontalCenter: HorizontalAlignmentSpec = AlignmentDefaults.centerHorizontally
        // The middle column centers its rows both vertically and horizontally and takes no extra
        // modifier.
        val columnPolicy: ColumnMeasurePolicy =
            ColumnMeasure.columnMeasurePolicy(ArrangementDefaults.center, horizontalCenter, composerImpl, 48)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocalMap: LocalMap = composerImpl.currentLocalMap()
        val columnNodeModifier: ModifierChain = ModifierMaterializer.materialize(composerImpl, emptyModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeRuntimeHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composerImpl, columnNodeModifier, setModifier)

        // The price row lays out the current price and the optional previous price from the start
        // edge, centered vertically.
        val priceRowPolicy: RowMeasurePolicy =
            RowMeasure.rowMeasurePolicy(ArrangementDefaults.start, verticalCenter, composerImpl, 48)
        val priceRowKeyHash = composerImpl.compoundKeyHash
        val priceRowLocalMap: LocalMap = composerImpl.currentLocalMap()
        val priceRowNodeModifier: ModifierChain = ModifierMaterializer.materialize(composerImpl, emptyModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, priceRowPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, priceRowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != priceRowKeyHash) {
            ComposeRuntimeHelpers.applyCompositeKeyHash(priceRowKeyHash, composerImpl, priceRowKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composerImpl, priceRowNodeModifier, setModifier)
        // The formatted actual price is the key for the animated swap. A new value fades and
        // slides in vertically while the old one fades and slides out, and the size transform
        // animates the width change. The content lambda is remembered with the text color state.
        AnimationKit.animatedContent(
            UiHelpers.formatPrice(stepperBottomBarPrice(priceState).actual), null,
            { _: AnimatedContentTransitionScope<*> ->
                val enter: EnterSpec = TransitionFactory.fadeIn(null, 0.0f, 7)
                    .plus(TransitionFactory.slideInVertically(null, 3))
                val exit: ExitSpec = TransitionFactory.fadeOut()
                    .plus(TransitionFactory.slideOutVertically(null, 3))
                val transform = ContentTransformSpec(enter, exit)
                val sizeTransform: SizeTransformSpec = AnimationKit.sizeTransform(2)
                transform.sizeTransform = sizeTransform
                transform
            },
            null, "AnimatedPriceContent", null,
            ComposableLambdas.rememberLambda(
                -7941319, StepperViewStepperBottomBarClosure3x4x2x1x2(textColorState), composerImpl
            ),
            composerImpl, 1597824, 42
        )
        // This replace group wraps the previous-price block, so its presence or absence changes
        // only what lies inside the group.
        composerImpl.startReplaceGroup(-1035833789)
        // The previous price is shown only when it is non-null, after a small spacer. Its alpha
        // can still be 0 through the layer below, for example when the value is 0 and the item is
        // not in the basket.
        if (stepperBottomBarPrice(priceState).previous != null) {
            SpacerKit.spacer(composerImpl, androidx.compose.foundation.layout.c.m(emptyModifier, 4))
            composerImpl.startReplaceGroup(-1035828859)
            // This layer block is rebuilt only when the alpha state object changes. It reads the
            // animated alpha on each run.
            val previousAlphaChanged = composerImpl.changed(pricePreviousAlphaState)
            var previousLayerValue = composerImpl.rememberedValue()
            if (previousAlphaChanged || previousLayerValue === empty) {
                previousLayerValue = { graphicsLayer: LayerScope ->
                    val alpha = pricePreviousAlpha(pricePreviousAlphaState)
                    (graphicsLayer as LayerScopeImpl).setAlpha(alpha)
                }
                composerImpl.updateRememberedValue(previousLayerValue)
            }
            @Suppress("UNCHECKED_CAST")
            val previousLayer = previousLayerValue as (LayerScope) -> Unit
            composerImpl.endGroup(false)
            val previousModifier: ModifierChain = androidx.compose.ui.graphics.a.a(emptyModifier, previousLayer)
            val previousPrice = stepperBottomBarPrice(priceState).previous
            val previousText: String? = if (previousPrice != null) {
                UiHelpers.formatPrice(previousPrice)
            } else {
                null
            }
            // The previous price is drawn struck through using a line-through span style. A null
            // formatted value falls back to an empty text.
            val previousStyledText: AnnotatedString = AnnotatedStrings.styled(
                previousText ?: "",
                SpanStyleSpec(
                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    TextDecorations.lineThrough, null, 61439
                )
            )
            val previousColor = stepperBottomBarTextColor(textColorState)
            val previousTypography: AppTypography = AppTheme.typography()
            // The previous price uses the theme's price style, copied with a fixed 14 sp size.
            val previousFontSize = UiHelpers.fixedFontSize(TextUnitFactory.sp(14), composerImpl)
            TextKit.annotatedText(
                previousStyledText, previousModifier, previousColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null,
                TextStyleFactory.copyStyle(
                    previousTypography.priceStyle, 0L, previousFontSize, null, null, null, 0L, 0, 0L, null, null,
                    16777213
                ),
                composerImpl, 0, 0, 131064
            )
        }
        composerImpl.endGroup(false)
        // Closes the price-row node. The count row that follows is the column's second child.
        composerImpl.endGroup(true)

        // The count row centers itself horizontally inside the column, spaces its children by 2
        // and aligns them to the bottom.
        val countRowModifier = HorizontalAlignElement(horizontalCenter)
        val countRowPolicy: RowMeasurePolicy =
            RowMeasure.rowMeasurePolicy(ArrangementDefaults.spacedBy(2), AlignmentDefaults.bottom, composerImpl, 6)
        val countRowKeyHash = composerImpl.compoundKeyHash
        val countRowLocalMap: LocalMap = composerImpl.currentLocalMap()
        val countRowNodeModifier: ModifierChain = ModifierMaterializer.materialize(composerImpl, countRowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, countRowPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, countRowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != countRowKeyHash) {
            ComposeRuntimeHelpers.applyCompositeKeyHash(countRowKeyHash, composerImpl, countRowKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composerImpl, countRowNodeModifier, setModifier)
        // The product count is animated as keyed content with the default transitions. Its content
        // lambda is remembered with the text color state.
        AnimationKit.animatedContent(
            stepperBottomBarProductCount(productCountState), null, null, null, "ProductCountAnimatedContent", null,
            ComposableLambdas.rememberLambda(
                -1386164574, StepperViewStepperBottomBarClosure3x4x2x2x1(textColorState), composerImpl
            ),
            composerImpl, 1597440, 46
        )
        // The product's measure unit follows the count at a fixed 14 sp in the theme's measure
        // style and the current text color.
        val measure = measuredProduct.measure
        val measureColor = stepperBottomBarTextColor(textColorState)
        val measureTypography: AppTypography = AppTheme.typography()
        TextKit.text(
            measure, null, measureColor, UiHelpers.fixedFontSize(TextUnitFactory.sp(14), composerImpl), null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, measureTypography.measureStyle,
            composerImpl, 0, 0, 65522
        )
        // Closes the count-row node, and the next call closes the middle column.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)

        // The plus layer block is rebuilt only when the spacing state object changes. It moves the
        // icon right by the same amount the minus icon moves left.
        composerImpl.startReplaceGroup(1966984854)
        val spacingChanged = composerImpl.changed(buttonsSpacingState)
        var plusLayerValue = composerImpl.rememberedValue()
        if (spacingChanged || plusLayerValue === empty) {
            plusLayerValue = { graphicsLayer: LayerScope ->
                val translation = buttonsSpacing(buttonsSpacingState)
                (graphicsLayer as LayerScopeImpl).setTranslationX(translation)
            }
            composerImpl.updateRememberedValue(plusLayerValue)
        }
        @Suppress("UNCHECKED_CAST")
        val plusLayer = plusLayerValue as (LayerScope) -> Unit
        composerImpl.endGroup(false)
        val plusModifier: ModifierChain = androidx.compose.ui.platform.a.a(
            androidx.compose.ui.graphics.a.a(emptyModifier, plusLayer),
            "stepper_plus_button"
        )
        // The plus icon takes the animated color, so it fades between enabled and disabled tints.
        IconKit.icon(
            UiHelpers.painterResource(R.drawable.icons_system_plus, composerImpl, 0), null, plusModifier,
            plusButtonColor(plusButtonColorState), composerImpl, 56, 0
        )
        // Closes the outer row opened before the minus icon.
        composerImpl.endGroup(true)
    }

    /**
     * Unwraps the remembered and animated state values with casts. A value of an unexpected type
     * throws ClassCastException at the read.
     */
    private companion object {
        fun isPlusButtonEnabled(plusButtonEnabled: MutableStateHolder): Boolean =
            plusButtonEnabled.value as Boolean

        fun isInBasket(inBasket: MutableStateHolder): Boolean =
            inBasket.value as Boolean

        /**
         * Returns the packed Long from the animated ColorValue, in the same form that
         * disabledPlusColor and the text color use.
         */
        fun plusButtonColor(plusButtonColor: AnimatedState): Long =
            (plusButtonColor.value as ColorValue).packedValue

        fun minusSignAlpha(minusSignAlpha: AnimatedState): Float =
            (minusSignAlpha.value as Number).toFloat()

        fun buttonsSpacing(buttonsSpacing: AnimatedState): Float =
            (buttonsSpacing.value as Number).toFloat()

        fun pricePreviousAlpha(pricePreviousAlpha: AnimatedState): Float =
            (pricePreviousAlpha.value as Number).toFloat()
    }
}
