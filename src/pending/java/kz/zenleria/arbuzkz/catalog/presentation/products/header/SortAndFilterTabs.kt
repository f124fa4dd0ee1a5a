package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.ClipModifiers
import unnamed.ColorResources
import unnamed.ColorValues
import unnamed.ComposableLambdas
import unnamed.ComposeUtils
import unnamed.EmptyModifier
import unnamed.Images
import unnamed.KeyHashUpdater
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.PainterResources
import unnamed.Ripples
import unnamed.RowPolicies
import unnamed.Shapes
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiModifier
import unnamed.UiNodeSetters

/**
 * Row of two 36-size circular buttons, sort and filter; the filter button shows a badge when any
 * filter is selected.
 */
fun SortAndFilterTabs(
    isSortTabsVisible: Boolean,
    filters: List<Filter>,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(386273789)
    val modifierRoot = EmptyModifier.INSTANCE
    // Bit 0x10 of defaults means the caller omitted modifier, so the empty modifier is used
    // instead.
    val resolvedModifier: UiModifier? = if ((defaults and 0x10) != 0) modifierRoot else modifier
    // Test tag used to locate the row in UI tests.
    val taggedModifier = androidx.compose.ui.platform.a.a(resolvedModifier, "bar_sort_filter")
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, impl, 0)
    val rowKeyHash = impl.keyHash
    val rowLocals = impl.localsMap()
    val rowModifier = ModifierMaterializer.materialize(impl, taggedModifier)
    val nodeFactory = UiNodeSetters.nodeFactory
    impl.startNode()
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.reuseNode()
    }
    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
    NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
    val setLocals = UiNodeSetters.setLocals
    NodeUpdater.set(impl, rowLocals, setLocals)
    val setKeyHash = UiNodeSetters.setKeyHash
    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
    }
    val setModifier = UiNodeSetters.setModifier
    NodeUpdater.set(impl, rowModifier, setModifier)

    val tabSize = 36f
    val sortSizeModifier = c.m(modifierRoot, tabSize)
    val tabBackground = ColorValues.tabBackground
    val circle = Shapes.circle
    // Background and clip share the circle shape so the ripple stays inside the round button; the
    // click is disabled while isSortTabsVisible is false.
    val sortModifier = androidx.compose.foundation.a.c(
        ClipModifiers.clip(androidx.compose.foundation.a.b(sortSizeModifier, tabBackground, circle), circle),
        ComposableLambdas.rememberInteractionSource(impl),
        Ripples.ripple(0.0f, 7, 0L), isSortTabsVisible, null, onSortClick, 24
    )
    val center = Alignments.center
    val sortPolicy = BoxLayouts.boxMeasurePolicy(center, false)
    val sortKeyHash = impl.keyHash
    val sortLocals = impl.localsMap()
    val sortNodeModifier = ModifierMaterializer.materialize(impl, sortModifier)
    impl.startNode()
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.reuseNode()
    }
    NodeUpdater.set(impl, sortPolicy, setMeasurePolicy)
    NodeUpdater.set(impl, sortLocals, setLocals)
    if (impl.inserting || impl.rememberedValue() != sortKeyHash) {
        KeyHashUpdater.update(sortKeyHash, impl, sortKeyHash, setKeyHash)
    }
    NodeUpdater.set(impl, sortNodeModifier, setModifier)
    Images.image(
        PainterResources.painterResource(R.drawable.icons_system_sort, impl, 0),
        null, null, null, null, 0.0f, null, impl, 56, 124
    )
    // Closes the sort box node.
    impl.endGroup(true)

    // The filter button is enabled by the same flag as sort, so both stay inactive until loading
    // ends.
    val filterModifier = androidx.compose.foundation.a.c(
        ClipModifiers.clip(androidx.compose.foundation.a.b(c.m(modifierRoot, tabSize), tabBackground, circle), circle),
        ComposableLambdas.rememberInteractionSource(impl),
        Ripples.ripple(0.0f, 7, 0L), isSortTabsVisible, null, onFilterClick, 24
    )
    val filterPolicy = BoxLayouts.boxMeasurePolicy(center, false)
    val filterKeyHash = impl.keyHash
    val filterLocals = impl.localsMap()
    val filterNodeModifier = ModifierMaterializer.materialize(impl, filterModifier)
    impl.startNode()
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.reuseNode()
    }
    NodeUpdater.set(impl, filterPolicy, setMeasurePolicy)
    NodeUpdater.set(impl, filterLocals, setLocals)
    if (impl.inserting || impl.rememberedValue() != filterKeyHash) {
        KeyHashUpdater.update(filterKeyHash, impl, filterKeyHash, setKeyHash)
    }
    NodeUpdater.set(impl, filterNodeModifier, setModifier)
    val boxScope = b.a
    Images.image(
        PainterResources.painterResource(R.drawable.icons_system_filter, impl, 0),
        null, null, null, null, 0.0f, null, impl, 56, 124
    )
    impl.startGroup(-2047960796)
    // Badge marking that filters are selected.
    if (!filters.isEmpty()) {
        BoxLayouts.emptyBox(
            androidx.compose.foundation.a.b(
                c.m(boxScope.a(androidx.compose.foundation.layout.a.j(modifierRoot, 6f), Alignments.topEnd), 8f),
                ColorResources.colorResource(impl, R.color.favorites), circle
            ),
            impl, 0
        )
    }
    impl.endGroup(false)
    // The first call closes the filter box node, the second closes the row.
    impl.endGroup(true)
    impl.endGroup(true)
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // On restart the call is repeated with the same arguments; changed or 1 forces
        // re-evaluation instead of skipping.
        scope.block = { nextComposer: UiComposer, _: Int ->
            SortAndFilterTabs(
                isSortTabsVisible, filters, onSortClick, onFilterClick, resolvedModifier, nextComposer,
                ComposeUtils.updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
