package kz.zenleria.arbuzkz.common.presentation.view.compose

import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction
import kz.zenleria.arbuzkz.freedom.presentation.CashbackCounterViewType
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.toProductPrice
import unnamed.Alignments
import unnamed.AppThemes
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.Colors
import unnamed.ColumnPolicies
import unnamed.ComposeHelpers
import unnamed.ComposeNodeHelper
import unnamed.ComposeRuntimeUtils
import unnamed.ComposeSupport
import unnamed.ComposedModifiers
import unnamed.Composer
import unnamed.ComposerCompanion
import unnamed.ComposerImpl
import unnamed.MathUtils
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.MutableComposeState
import unnamed.NodeUpdater
import unnamed.Spacers
import unnamed.StateFactory
import unnamed.StructuralEqualityPolicy
import unnamed.UiNodeSetters

fun StepperBottomWithCashbackCounter(
    modifier: Modifier?,
    inBasket: Boolean,
    state: StepperView.State,
    product: Product,
    onStepperViewAction: (StepperViewAction) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(17623904)
    val modifierCompanion = ModifierCompanion.instance
    // Bit 1 of defaults means no modifier was passed, so the plain companion modifier is used
    // instead.
    val resolvedModifier = if ((defaults and 1) != 0) {
        modifierCompanion
    } else {
        modifier
    }
    composerImpl.startReplaceGroup(-633320001)
    val stateBits = changed and 0x380
    // The price is recomputed only when the state argument changed (taken from bits 0x380 or
    // checked against the composer), or when nothing is remembered yet.
    val stateChanged = (stateBits xor 0x180) > 256 && composerImpl.changed(state) || (changed and 0x180) == 256
    var remembered = composerImpl.rememberedValue()
    if (stateChanged || remembered == ComposerCompanion.empty) {
        // Remembered in a state holder so that readers of the price recompose when it is replaced.
        remembered = StateFactory.mutableStateOf(getProductPriceForState(state, product), StructuralEqualityPolicy.instance)
        composerImpl.updateRememberedValue(remembered)
    }
    val price = remembered as MutableComposeState
    composerImpl.end(false)
    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
    val boxKeyHash = composerImpl.compoundKeyHash
    val boxLocalMap = composerImpl.currentCompositionLocalMap()
    val boxModifier = ComposedModifiers.materialize(composerImpl, resolvedModifier)
    val nodeFactory = UiNodeSetters.constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
    val setCompositionLocalMap = UiNodeSetters.setCompositionLocalMap
    NodeUpdater.set(composerImpl, boxLocalMap, setCompositionLocalMap)
    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
        ComposeNodeHelper.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
    }
    val setModifier = UiNodeSetters.setModifier
    NodeUpdater.set(composerImpl, boxModifier, setModifier)
    val fillWidthModifier = androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f)
    // The whole palette is resolved here; only the white background colour is used.
    Colors.color(4294967295L)
    Colors.color(4294769916L)
    Colors.color(4294309365L)
    Colors.color(4293322470L)
    Colors.color(4290624957L)
    Colors.color(4286743170L)
    Colors.color(4287731353L)
    Colors.color(4283387727L)
    Colors.color(4281545523L)
    val columnBackground = Colors.color(4294967295L)
    Colors.color(4278190080L)
    Colors.color(4294376695L)
    Colors.color(4293851887L)
    Colors.color(4292145878L)
    Colors.color(4289324204L)
    Colors.color(4285058158L)
    Colors.color(4283681114L)
    Colors.color(4282292035L)
    Colors.color(4280902957L)
    Colors.color(4279843867L)
    Colors.color(4294966255L)
    Colors.color(4294966255L)
    Colors.color(4294964438L)
    Colors.color(4294896046L)
    Colors.color(4294494543L)
    Colors.color(4294890338L)
    Colors.color(4293963310L)
    Colors.color(4286540081L)
    Colors.color(4283252765L)
    Colors.color(4287661567L)
    Colors.color(4294339824L)
    Colors.color(4291922164L)
    Colors.color(4292467161L)
    Colors.color(4293388287L)
    Colors.color(4280163870L)
    Colors.color(4294278464L)
    Colors.color(4294788152L)
    Colors.color(4294788152L)
    Colors.color(4278601810L)
    ComposeSupport.paletteColors(4279551579L, 4290891865L, 1295793219)
    ComposeSupport.paletteAlphaColors(440846560, 441636984, 4278414265L)
    Colors.color(4278240639L)
    val rectangleShape = ComposeHelpers.rectangleShape
    // The column fills the width on a white rectangle, with 16 of horizontal padding on both
    // sides.
    val columnModifier = androidx.compose.foundation.layout.a.l(
        androidx.compose.foundation.a.b(fillWidthModifier, columnBackground, rectangleShape), 16f, 0.0f, 2,
    )
    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
    val columnKeyHash = composerImpl.compoundKeyHash
    val columnLocalMap = composerImpl.currentCompositionLocalMap()
    val materializedColumnModifier = ComposedModifiers.materialize(composerImpl, columnModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(composerImpl, columnLocalMap, setCompositionLocalMap)
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
        ComposeNodeHelper.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
    }
    NodeUpdater.set(composerImpl, materializedColumnModifier, setModifier)
    // The state's change bits are passed through and the other flags are shifted into the bar's
    // parameter slots; default mask 1 lets the bar use its own modifier.
    StepperBottomBarCompact(
        null, inBasket, state, product, productPriceOf(price), onStepperViewAction, composerImpl,
        stateBits or ((changed and 0x70) or 0x1000) or ((changed shl 3) and 0x70000), 1,
    )
    // A 4 gap separates the stepper from the cashback counter, and an 8 gap below closes the
    // block.
    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(modifierCompanion, 4f))
    Colors.color(4294967295L)
    Colors.color(4294769916L)
    Colors.color(4294309365L)
    Colors.color(4293322470L)
    Colors.color(4290624957L)
    Colors.color(4286743170L)
    Colors.color(4287731353L)
    Colors.color(4283387727L)
    Colors.color(4281545523L)
    val counterBackground = Colors.color(4294967295L)
    Colors.color(4278190080L)
    Colors.color(4294376695L)
    Colors.color(4293851887L)
    Colors.color(4292145878L)
    Colors.color(4289324204L)
    Colors.color(4285058158L)
    Colors.color(4283681114L)
    Colors.color(4282292035L)
    Colors.color(4280902957L)
    Colors.color(4279843867L)
    Colors.color(4294966255L)
    Colors.color(4294966255L)
    Colors.color(4294964438L)
    Colors.color(4294896046L)
    Colors.color(4294494543L)
    Colors.color(4294890338L)
    Colors.color(4293963310L)
    Colors.color(4286540081L)
    Colors.color(4283252765L)
    Colors.color(4287661567L)
    Colors.color(4294339824L)
    Colors.color(4291922164L)
    Colors.color(4292467161L)
    Colors.color(4293388287L)
    Colors.color(4280163870L)
    Colors.color(4294278464L)
    Colors.color(4294788152L)
    Colors.color(4294788152L)
    Colors.color(4278601810L)
    ComposeSupport.paletteColors(4279551579L, 4290891865L, 1295793219)
    ComposeSupport.paletteAlphaColors(440846560, 441636984, 4278414265L)
    Colors.color(4278240639L)
    val counterModifier = androidx.compose.foundation.a.b(modifierCompanion, counterBackground, rectangleShape)
    // The counter is computed from the same remembered actual price as the bar, so both show a
    // consistent amount.
    CashbackCountView(
        productPriceOf(price).actual, true, counterModifier, null, CashbackCounterViewType.LongCashbackCounter,
        null, null, null, composerImpl, 24624, 232,
    )
    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(modifierCompanion, 8f))
    // Closes the column and the box, then ends the restart group; the scope is null when nothing
    // read here can trigger a restart.
    val scope = ComposeSupport.endNodesAndRestartGroup(composerImpl, true, true)
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            StepperBottomWithCashbackCounter(
                resolvedModifier, inBasket, state, product, onStepperViewAction, restartComposer,
                ComposeRuntimeUtils.updateChangedFlags(changed or 1), defaults,
            )
        }
    }
}

private fun productPriceOf(price: MutableComposeState): ProductPrice {
    // The cast fails if anything other than a ProductPrice was stored in the state holder.
    return price.value as ProductPrice
}

private fun StepperBottomWithCashbackCounterPreview(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1474059596)
    // The preview has no parameters, so it is skipped whenever the composer allows it and nothing
    // has changed.
    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        AppThemes.appTheme(`ComposableSingletons$StepperBottomWithCashbackCounterKt`.lambda_1, composerImpl, 6)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            StepperBottomWithCashbackCounterPreview(restartComposer, ComposeRuntimeUtils.updateChangedFlags(changed or 1))
        }
    }
}

fun getProductPriceForState(state: StepperView.State, product: Product): ProductPrice {
    val price: ProductPrice
    // Not in basket and out of stock both use the product's own price; every other state must be
    // in the basket.
    if (state != StepperView.State.NotInBasket && state != StepperView.State.OutOfStock) {
        if (state !is StepperView.State.InBasket) {
            throw NoWhenBranchMatchedException()
        }
        val displayPrice = product.displayPrice
        // The total is the amount times the display price, rounded; for example 1.5 × 399 = 598.5,
        // which rounds to 599. No previous price is kept for in-basket totals.
        val actual = MathUtils.roundToInt(state.amount * displayPrice)
        price = ProductPrice(actual, null)
    } else {
        price = product.toProductPrice()
    }
    return price
}
