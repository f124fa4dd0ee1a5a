/*
 * Emits the contents of the compact stepper bar for one animated in-basket value, building Compose
 * layout nodes by hand. An outer row spaces its children apart: on the left the minus icon or the
 * to-basket label, in the middle a weighted inner row with the prices and, in the basket, the
 * count and measure, and on the right the plus icon. price is fixed for each instance, while
 * textColor, productCount, pricePreviousAlpha and plusSignTint are state holders read during
 * composition. Every startReusableNode or startReplaceGroup is paired with an end call, and the
 * pairs must stay balanced and in this nesting order.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.Alignments
import androidx.compose.animation.AnimatedContentScope
import unnamed.AnimatedContents
import unnamed.AnimatedTransitionScope
import unnamed.AppStrings
import unnamed.Arrangements
import unnamed.ComposeHelpers
import unnamed.ComposeNodeHelper
import unnamed.ComposeRuntimeUtils
import androidx.compose.runtime.MutableState
import unnamed.ComposeUtils
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import androidx.compose.animation.ContentTransform
import unnamed.EnterExitTransitions
import unnamed.IconComposables
import unnamed.ModifierCompanion
import unnamed.NodeUpdater
import unnamed.RowPolicies
import unnamed.RowScopeInstance
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyles
import unnamed.TextUnits
import unnamed.UiNodeSetters

/**
 * Content of the compact stepper bar: the minus icon or the "to basket" label, the animated previous and
 * actual prices, the product count with its measure while in the basket, and the plus icon.
 */
internal class StepperBottomBarCompactStepperBottomBarCompactClosure1x2(
    private val textColor: MutableState<*>,
    private val price: ProductPrice,
    private val product: Product,
    private val pricePreviousAlpha: MutableState,
    private val productCount: MutableState<*>,
    private val plusSignTint: MutableState,
) : Function4 {

    /**
     * Unpacks the arguments AnimatedContent passes, with the target Boolean second, and runs the
     * typed content.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as AnimatedContentScope, p2 as Boolean, p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, isInBasket: Boolean, composer: Composer, changed: Int) {
        val modifierCompanion = ModifierCompanion.instance
        val rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c, 12f, 0.0f, 2)
        val spacedArrangement = Arrangements.spaceBetween
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(spacedArrangement, centerVertically, composer, 54)
        val composerImpl = composer as Composer
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composer, rowModifier)
        val nodeFactory = UiNodeSetters.constructor
        val applier = composerImpl.applier
        // Starts the outer row node: a new node is created on first composition (inserting),
        // otherwise the existing one is reused, and then its measure policy, composition locals
        // and modifier are set.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setCompositionLocalMap = UiNodeSetters.setCompositionLocalMap
        NodeUpdater.set(composer, localMap, setCompositionLocalMap)
        val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
        // The composite key hash is re-applied only when inserting or when the remembered value
        // differs from the current hash, so unchanged recompositions skip that update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(composer, materializedModifier, setModifier)
        val rowScope = RowScopeInstance.instance
        // The left slot depends on the animated target: the minus icon tinted with textColor in
        // the basket, otherwise the localized to-basket label at 16 sp. Each branch has its own
        // replace group with a distinct key, so switching states replaces the content instead of
        // reusing it.
        if (isInBasket) {
            composerImpl.startReplaceGroup(-1807972965)
            IconComposables.icon(
                ComposeUtils.painterResource(R.drawable.icons_system_minus, composer, 0), null, null,
                textColorOf(textColor), composer, 56, 4,
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1807725647)
            val label = StringResources.stringResource(AppStrings.OrderCheckoutToBasket, arrayOf<Any>(), composer)
            val labelColor = textColorOf(textColor)
            val typography = ComposeRuntimeUtils.typography()
            val labelSize = ComposeUtils.toFixedSp(TextUnits.sp(16), composer)
            TextComposable.text(
                label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.copy(typography.textRegular, 0L, labelSize, null, null, null, 0L, 0, 0L, null, null, 16777213),
                composer, 0, 0, 65530,
            )
            composerImpl.end(false)
        }
        // The inner row takes all leftover width (weight 1, fill true) between the side items. In
        // the basket its children are spread with space between them; otherwise they are packed at
        // the start.
        val weightedModifier = rowScope.weight(modifierCompanion, 1.0f, true)
        val innerPolicy = RowPolicies.rowMeasurePolicy(
            if (isInBasket) spacedArrangement else Arrangements.start, centerVertically, composer, 48,
        )
        val innerKeyHash = composerImpl.compoundKeyHash
        val innerLocalMap = composerImpl.currentCompositionLocalMap()
        val innerModifier = ComposedModifiers.materialize(composer, weightedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, innerLocalMap, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, innerModifier, setModifier)
        // The previous price animates separately from the actual one. When price.previous is null
        // the animated target is null, and the crossed-text content draws with pricePreviousAlpha
        // and textColor.
        val previous = price.previous
        AnimatedContents.animatedContent(
            if (previous != null) ComposeUtils.formatPrice(previous) else null, null, null, null,
            "AnimatedCrossedText", null,
            ComposeHelpers.rememberComposableLambda(
                -1889868513,
                StepperBottomBarCompactStepperBottomBarCompactClosure1x2x1x1x1(pricePreviousAlpha, textColor),
                composer,
            ),
            composer, 1597440, 46,
        )
        // The formatted actual price swaps with a fade in joined to the default enter, a fade out
        // joined to the default exit, and a size transform. Each string is drawn by
        // StepperBottomBarCompactRowPriceLambda.
        AnimatedContents.animatedContent(
            ComposeUtils.formatPrice(price.actual), null,
            { _: AnimatedTransitionScope ->
                val enter = EnterExitTransitions.fadeIn(null, 0.0f, 7).plus(EnterExitTransitions.defaultEnter(null, 3))
                val exit = EnterExitTransitions.fadeOut().plus(EnterExitTransitions.defaultExit(null, 3))
                val transform = ContentTransform(enter, exit)
                transform.sizeTransform = AnimatedContents.sizeTransform(2)
                transform
            },
            null, "AnimatedPriceContent", null,
            ComposeHelpers.rememberComposableLambda(1721319062, StepperBottomBarCompactRowPriceLambda(textColor), composer),
            composer, 1597824, 42,
        )
        // This replace group holds the count and the measure. Outside the basket it is opened and
        // closed empty, so the group structure is the same in both states.
        composerImpl.startReplaceGroup(1349687792)
        if (isInBasket) {
            val endPadding = 4f
            val countModifier = androidx.compose.foundation.layout.a.n(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
            // The count comes from the productCount state and the measure from product.measure,
            // both as 14 sp small text in textColor.
            val count = productCountOf(productCount)
            val countColor = textColorOf(textColor)
            val countTypography = ComposeRuntimeUtils.typography()
            TextComposable.text(
                count, countModifier, countColor, ComposeUtils.toFixedSp(TextUnits.sp(14), composer),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countTypography.textSmall,
                composer, 48, 0, 65520,
            )
            val measureModifier = androidx.compose.foundation.layout.a.n(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val measure = product.measure
            val measureColor = textColorOf(textColor)
            val measureTypography = ComposeRuntimeUtils.typography()
            TextComposable.text(
                measure, measureModifier, measureColor, ComposeUtils.toFixedSp(TextUnits.sp(14), composer),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, measureTypography.textSmall,
                composer, 48, 0, 65520,
            )
        }
        // Closes the replace group first, then the inner row node with end(true).
        composerImpl.end(false)
        composerImpl.end(true)
        // The plus icon sits at the right end in both states and is tinted by plusSignTint rather
        // than textColor.
        IconComposables.icon(
            ComposeUtils.painterResource(R.drawable.icons_system_plus, composer, 0), null, null,
            plusSignTintOf(plusSignTint), composer, 56, 4,
        )
        // Closes the outer row node opened before the left slot.
        composerImpl.end(true)
    }
}
