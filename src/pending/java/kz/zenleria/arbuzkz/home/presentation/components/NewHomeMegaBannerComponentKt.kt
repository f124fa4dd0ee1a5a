package kz.zenleria.arbuzkz.home.presentation.components

import android.content.Context
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.entity.quantity
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.toStepperViewData
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountView
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.toStepperViewState
import unnamed.AlignmentCompanion
import unnamed.AndroidCompositionLocals
import unnamed.Arrangements
import unnamed.AsyncImages
import unnamed.BoxLayout
import unnamed.BoxScope
import unnamed.ClipModifiers
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ColumnLayout
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodes
import unnamed.ComposeState
import unnamed.ComposeUtils
import unnamed.ComposedModifiers
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerImpl
import unnamed.EqualityPolicies
import unnamed.FoundationDefaults
import unnamed.ImageRequestBuilder
import unnamed.ImageScale
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.NodeUpdater
import unnamed.RoundedCorners
import unnamed.SnapshotStates
import unnamed.Spacers
import unnamed.TextAlignment
import unnamed.TextComposables
import unnamed.TextStyles
import unnamed.TextUnits
import unnamed.end
import unnamed.getSkipping

private fun MegaBannerLabels(boxScope: BoxScope, info: ShelfProductInfo, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(342145956)

    var dirty: Int
    // Each parameter owns three bits of the changed mask. If the caller left this parameter's bits
    // at zero (uncertain), the composer is asked directly: 4 marks it changed and 2 marks it the
    // same.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(boxScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }

    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(info)) 32 else 16)
    }

    // Skipping is allowed only when both parameters report "same" and the force bit is clear: 0x5b
    // masks the two slots plus bit 0, and 18 (0x12) is the unchanged pattern 010 in each slot.
    if ((dirty and 0x5b) == 18 && composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val labelsModifier = androidx.compose.foundation.layout.a.j(
            boxScope.align(ModifierCompanion.INSTANCE, AlignmentCompanion.topStart),
            12f
        )
        val columnPolicy = ColumnLayout.columnMeasurePolicy(
            Arrangements.spacedBy(4f),
            AlignmentCompanion.start,
            composerImpl,
            6
        )
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composerImpl, labelsModifier)
        val nodeConstructor = ComposeNodeCompanion.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, columnPolicy, ComposeNodeCompanion.setMeasurePolicy)
        NodeUpdater.set(composerImpl, locals, ComposeNodeCompanion.setResolvedCompositionLocals)
        val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
        // The key hash is written only on insert or when it differs from the stored value, which
        // avoids a node update on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)

        // A null label list draws nothing. An empty list also leaves the column with no children.
        val remoteLabels = info.remoteLabels
        if (remoteLabels != null) {
            for (label in remoteLabels) {
                Product.Label.RemoteLabel(label)
            }
        }
        composerImpl.end(true)
    }

    // The restart lambda re-invokes the function with the same arguments. Setting bit 0 forces
    // that re-run to recompose instead of skipping.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { restartComposer, _ ->
            MegaBannerLabels(boxScope, info, restartComposer, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }
}

fun NewHomeMegaBannerComponent(
    component: MegaBannerComponent,
    onHomeAction: (HomeAction) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(148353102)
    var dirty: Int
    // A parameter left to its default is treated as static: 6 sets its slot to the static pattern,
    // so it never forces recomposition.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(component)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onHomeAction)) 32 else 16)
    }
    // Bit 4 of defaults means the caller omitted modifier. The plain Modifier companion is
    // substituted later, inside the non-skipped branch, so a skipped pass keeps the previous
    // value.
    val modifierDefault = defaults and 4
    var resolvedModifier: Modifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    // Skips the whole body only when every parameter is known unchanged: 0x2db masks the three
    // parameter slots plus the force bit, and 146 (0x92) means each of the three slots reads
    // "same" (binary 010 per slot) with no force bit set. Any other combination recomposes.
    if ((dirty and 0x2db) == 146 && composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifierCompanion = ModifierCompanion.INSTANCE
        if (modifierDefault != 0) {
            resolvedModifier = modifierCompanion
        }
        val productState = component.productState
        val product = component.product
        val basketState = productState.basketState
        val available = product.isAvailable
        composerImpl.startReplaceGroup(167064329)
        // The stepper state is rebuilt whenever the basket state or availability changes. Without
        // this, the stepper would keep showing an old quantity after the basket updates from
        // elsewhere.
        val invalid = composerImpl.changed(basketState) or composerImpl.changedBoolean(available)
        var remembered = composerImpl.rememberedValue()
        // ComposerEmpty marks a slot that has never been written, so the first composition always
        // creates the state.
        if (invalid || remembered === ComposerEmpty.INSTANCE) {
            remembered = SnapshotStates.mutableStateOf(
                product.toStepperViewState(productState.basketState),
                EqualityPolicies.STRUCTURAL
            )
            composerImpl.updateRememberedValue(remembered)
        }
        val stepperViewState = remembered as ComposeState
        composerImpl.end(false)
        val interactionSource = FoundationDefaults.rememberInteractionSource(composerImpl)
        val fullWidthModifier = androidx.compose.foundation.layout.c.d(resolvedModifier, 1.0f)
        val backgroundColor = ColorUtils.color(4294967295L)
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
        ColorPalette.primaryColors(4279551579L, 4290891865L, 1295793219)
        ColorPalette.accentColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        val rectangleShape = FoundationDefaults.rectangleShape
        val backgroundModifier = androidx.compose.foundation.a.b(fullWidthModifier, backgroundColor, rectangleShape)
        val topArrangement = Arrangements.top
        val startAlignment = AlignmentCompanion.start
        val columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap()
        val columnModifier = ComposedModifiers.materialize(composerImpl, backgroundModifier)
        val nodeConstructor = ComposeNodeCompanion.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeNodeCompanion.setResolvedCompositionLocals
        NodeUpdater.set(composerImpl, columnLocals, setLocals)
        val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeCompanion.setModifier
        NodeUpdater.set(composerImpl, columnModifier, setModifier)
        val largePadding = 16f
        val titleModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, largePadding, 0.0f, 2)
        TextComposables.text(
            component.componentTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, ComposeUtils.appTypography().titleStyle, composerImpl, 48, 0, 65532
        )
        val bannerBoxBase = androidx.compose.foundation.layout.a.c(
            androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f),
            false
        )
        val mediumPadding = 12f
        val bannerBoxModifier = androidx.compose.foundation.layout.a.m(
            bannerBoxBase, largePadding, mediumPadding, largePadding, largePadding
        )
        val topStartAlignment = AlignmentCompanion.topStart
        val bannerBoxPolicy = BoxLayout.boxMeasurePolicy(topStartAlignment, false)
        val bannerBoxKeyHash = composerImpl.compoundKeyHash
        val bannerBoxLocals = composerImpl.currentCompositionLocalMap()
        val bannerBoxMaterialized = ComposedModifiers.materialize(composerImpl, bannerBoxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, bannerBoxPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, bannerBoxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != bannerBoxKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(bannerBoxKeyHash, composerImpl, bannerBoxKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, bannerBoxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b.a
        val imageModifier = ClipModifiers.clip(modifierCompanion, RoundedCorners.roundedCornerShape(largePadding))
        composerImpl.startReplaceGroup(-1127555742)
        // Clicks arriving sooner than the interval after the previous one are ignored.
        var lastClickTime = 0L
        val debounceInterval = 400L
        val clickableModifier = androidx.compose.foundation.a.c(imageModifier, interactionSource, null, false, null, {
            val currentTimeMillis = System.currentTimeMillis()
            // At a 400 ms interval, taps at 1000 and 1300 open details once. A tap at 1450 opens
            // them again, because 1450 minus 1000 is at least 400.
            if (currentTimeMillis - lastClickTime >= debounceInterval) {
                lastClickTime = currentTimeMillis
                val bannerId = component.bannerId
                val id = component.product.id
                val args = ProductDetailsFragment.Args(
                    id,
                    ProductSource.Home,
                    ProductReferrer.MegaBanner,
                    bannerId = bannerId
                )
                onHomeAction(HomeAction.MegaBannerClick(args))
            }
        }, 28)
        composerImpl.end(false)
        val imageRequestBuilder = ImageRequestBuilder(
            composerImpl.consume(AndroidCompositionLocals.localContext) as Context
        )
        imageRequestBuilder.data = component.bannerImage
        imageRequestBuilder.scale = ImageScale.FILL
        AsyncImages.subcomposeAsyncImage(
            imageRequestBuilder.build(), "", clickableModifier, null,
            `ComposableSingletons$NewHomeMegaBannerComponentKt`.INSTANCE.`getLambda_1$app_release`(),
            composerImpl, 56, 4088
        )
        // Labels are placed after the image inside the same box, so they draw on top of it, pinned
        // to the top start.
        MegaBannerLabels(boxScope, product, composerImpl, 6)
        val cardBase = androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f)
        val smallPadding = 8f
        val cardModifier = ClipModifiers.clip(
            boxScope.align(
                androidx.compose.foundation.layout.a.n(cardBase, smallPadding, 0.0f, smallPadding, 13f, 2),
                AlignmentCompanion.bottomCenter
            ),
            RoundedCorners.roundedCornerShape(mediumPadding)
        )
        val cardColor = ColorUtils.color(4294967295L)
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
        ColorPalette.primaryColors(4279551579L, 4290891865L, 1295793219)
        ColorPalette.accentColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        val cardBackground = androidx.compose.foundation.a.b(cardModifier, cardColor, rectangleShape)
        val cardPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0)
        val cardKeyHash = composerImpl.compoundKeyHash
        val cardLocals = composerImpl.currentCompositionLocalMap()
        val cardMaterialized = ComposedModifiers.materialize(composerImpl, cardBackground)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, cardPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, cardLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, cardMaterialized, setModifier)
        val bannerTitleModifier = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f),
            smallPadding, mediumPadding, smallPadding, 0.0f, 8
        )
        val bannerTitle = component.bannerTitle
        val typography = ComposeNodeHelper.createTypography(4294967295L, 4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        val bannerTitleColor = ColorUtils.color(4283387727L)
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
        ColorPalette.primaryColors(4279551579L, 4290891865L, 1295793219)
        ColorPalette.accentColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        val bannerTitleFontSize = TextUnits.sp(16)
        val bannerTitleStyle = TextStyles.copyStyle(
            typography.headlineStyle, bannerTitleColor, bannerTitleFontSize, null, null, null, 0L, 3, 0L, null,
            null, 16744444
        )
        TextComposables.text(
            bannerTitle, bannerTitleModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 1,
            0, null, bannerTitleStyle, composerImpl, 0, 3120, 54780
        )
        val descriptionModifier = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f),
            smallPadding, 4f, smallPadding, 0.0f, 8
        )
        TextComposables.text(
            component.bannerDescription, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
            false, 2, 0, null,
            TextStyles.copyStyle(
                ComposeUtils.appTypography().bodyStyle, 0L, 0L, null, null, null, 0L, 3, 0L, null, null, 16744447
            ),
            composerImpl, 0, 3120, 55292
        )
        val stepperModifier = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f),
            0.0f, smallPadding, 0.0f, 0.0f, 13
        )
        SimpleStepperView(
            stepperViewState.value as StepperView.State,
            product.toStepperViewData(),
            { action -> handleStepperAction(onHomeAction, product, productState, action) },
            stepperModifier,
            true,
            composerImpl,
            27648,
            0
        )
        composerImpl.startReplaceGroup(-1881210562)
        // The cashback counter box is emitted only when this remote flag is on. The surrounding
        // replace group keeps slot positions stable when the flag flips.
        if (RemoteConfig.Key.check(RemoteConfig.Key.FreedomCashbackCounter)) {
            val cashbackBoxModifier = androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f)
            val cashbackBoxPolicy = BoxLayout.boxMeasurePolicy(topStartAlignment, false)
            val cashbackKeyHash = composerImpl.compoundKeyHash
            val cashbackLocals = composerImpl.currentCompositionLocalMap()
            val cashbackMaterialized = ComposedModifiers.materialize(composerImpl, cashbackBoxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, cashbackBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, cashbackLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != cashbackKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(cashbackKeyHash, composerImpl, cashbackKeyHash, setKeyHash)
            }
            NodeUpdater.set(composerImpl, cashbackMaterialized, setModifier)
            val cashbackModifier = androidx.compose.foundation.layout.a.n(
                androidx.compose.foundation.layout.c.r(
                    boxScope.align(modifierCompanion, AlignmentCompanion.topEnd),
                    100f,
                    150f
                ),
                0.0f, 2f, 0.0f, 0.0f, 13
            )
            val source = Source.MegaBanner
            val priceActual = product.priceActual
            val quantity = productState.basketState.quantity
            CashbackCountView(
                priceActual * (quantity ?: product.quantityMinStep),
                true,
                cashbackModifier,
                source,
                null,
                null,
                null,
                null,
                composerImpl,
                3120,
                240
            )
            composerImpl.end(true)
        }
        composerImpl.end(false)
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(modifierCompanion, mediumPadding))
        // This closes the open nodes in reverse order: the banner box, then the outer column. The
        // card column and the cashback box are already ended.
        ComposeNodes.endNodes(composerImpl, true, true, true)
    }

    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { restartComposer, _ ->
            NewHomeMegaBannerComponent(
                component,
                onHomeAction,
                resolvedModifier,
                restartComposer,
                ComposeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}

private fun handleStepperAction(
    onHomeAction: (HomeAction) -> Unit,
    product: ShelfProductInfo,
    productState: ShelfProductState,
    action: SimpleStepperViewAction,
) {
    // Only manual input and quantity changes reach the home screen, both tagged with the
    // mega-banner recommendation type. Other stepper actions are ignored.
    when (action) {
        is SimpleStepperViewAction.ManualInputClick -> onHomeAction(
            HomeAction.ManualInputEvent(
                product.id,
                ProductSource.Home,
                RecommendationType.MEGA_BANNER.value
            )
        )
        is SimpleStepperViewAction.ValueChanged -> onHomeAction(
            HomeAction.UpdateProduct(
                Product.fromShelfProduct(product, productState),
                action.quantity,
                ProductSource.Home,
                recommendationType = RecommendationType.MEGA_BANNER
            )
        )
        is SimpleStepperViewAction.PlusClickedMoreThan2Times,
        is SimpleStepperViewAction.StateChanged -> Unit
    }
}
