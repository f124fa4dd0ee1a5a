package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductState
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsEvent

import unnamed.Alignments
import unnamed.AppStrings
import unnamed.Arrangements
import unnamed.BoxLayouts
import unnamed.CategoryStateError
import unnamed.CategoryStateIdle
import unnamed.CategoryStateLoaded
import unnamed.CategoryStateLoading
import unnamed.ColorFactory
import unnamed.ColumnPolicies
import unnamed.ComposableLambdas
import unnamed.ComposeUtils
import unnamed.ComposerConstants
import unnamed.EmptyModifier
import unnamed.GridScrollState
import unnamed.IconButtons
import unnamed.KeyHashUpdater
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.NotLoadingState
import unnamed.PagingItems
import unnamed.PaletteColors
import unnamed.ShimmerModifiers
import unnamed.StateHolder
import unnamed.StringResources
import unnamed.TaskScope
import unnamed.TextViews
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiNodeSetters
import unnamed.VerticalScope

/**
 * Header of the category product screen: a column holding a bar with back button, title and
 * sort/filter tabs, then an animated block whose visibility follows isFirstItemHidden.
 */
internal class CategoryProductScreenHeaderCategoryProductScreenHeaderClosure(
    private val onAction: (CategoryProductsEvent) -> Unit,
    private val state: CategoryProductState,
    private val productsPagingState: PagingItems,
    private val isFirstItemHiddenDelegate: StateHolder,
    private val coroutineScope: TaskScope,
    private val lazyGridState: GridScrollState,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // With bits 0 and 1 of changed masked as 2 and nothing else in 0xb set, no input is known
        // to have changed, so a skipping composer may reuse the last output.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as UiComposerImpl
            if (skipComposer.isSkipping()) {
                skipComposer.skipGroup()
                return
            }
        }
        val modifier = EmptyModifier.INSTANCE
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val impl = composer as UiComposerImpl
        val columnKeyHash = impl.keyHash
        val columnLocals = impl.localsMap()
        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        val applier = impl.applier
        // Each startNode must pair with an endGroup(true); the column's node is closed by the
        // final endGroup(true).
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.reuseNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.setLocals
        NodeUpdater.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        // The key hash is only pushed on first insert or when it differs from the remembered one,
        // avoiding a node write on every recomposition.
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(composer, columnModifier, setModifier)
        val columnScope = VerticalScope.INSTANCE

        // Bar spans full width with 8 of horizontal padding on each side.
        val barModifier = androidx.compose.foundation.layout.a.l(c.d(modifier, 1.0f), 8f, 0.0f, 2)
        val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
        val boxKeyHash = impl.keyHash
        val boxLocals = impl.localsMap()
        val boxModifier = ModifierMaterializer.materialize(composer, barModifier)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.reuseNode()
        }
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, boxLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            KeyHashUpdater.update(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, boxModifier, setModifier)
        val boxScope = b.a

        val backModifier = boxScope.a(modifier, Alignments.centerStart)
        // Group keys must stay stable and unique per call site or remembered values are matched to
        // the wrong slot.
        impl.startGroup(-1284570586)
        val backChanged = impl.hasChanged(onAction)
        var backClick = impl.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // The click lambda is rebuilt only when onAction changes or nothing is stored yet, so the
        // button keeps the same instance across recompositions.
        if (backChanged || backClick === empty) {
            backClick = { onAction.invoke(CategoryProductsEvent.OnBackClick()) }
            impl.updateRememberedValue(backClick)
        }
        val onBackClick = backClick as () -> Unit
        impl.endGroup(false)
        IconButtons.iconButton(
            onBackClick, backModifier, false, null,
            `ComposableSingletons$CategoryProductScreenHeaderKt`.lambda_1, composer, 24576, 12
        )

        impl.startGroup(-1284555206)
        val titleBaseModifier = boxScope.a(modifier, Alignments.center)
        impl.startGroup(-1284555022)
        // While the category is loading the title gets a shimmer with radius 10; other states draw
        // it plain.
        val titleModifier = if (state.category is CategoryStateLoading) {
            ShimmerModifiers.shimmer(titleBaseModifier, 10f, 0L, composer, 2)
        } else {
            titleBaseModifier
        }
        impl.endGroup(false)
        impl.endGroup(false)
        val typography = ComposeUtils.typography()
        // Theme palette; only one tone is used here.
        ColorFactory.fromArgb(4294967295L)
        ColorFactory.fromArgb(4294769916L)
        ColorFactory.fromArgb(4294309365L)
        ColorFactory.fromArgb(4293322470L)
        ColorFactory.fromArgb(4290624957L)
        ColorFactory.fromArgb(4286743170L)
        ColorFactory.fromArgb(4287731353L)
        ColorFactory.fromArgb(4283387727L)
        val textColor = ColorFactory.fromArgb(4281545523L)
        ColorFactory.fromArgb(4294967295L)
        ColorFactory.fromArgb(4278190080L)
        ColorFactory.fromArgb(4294376695L)
        ColorFactory.fromArgb(4293851887L)
        ColorFactory.fromArgb(4292145878L)
        ColorFactory.fromArgb(4289324204L)
        ColorFactory.fromArgb(4285058158L)
        ColorFactory.fromArgb(4283681114L)
        ColorFactory.fromArgb(4282292035L)
        ColorFactory.fromArgb(4280902957L)
        ColorFactory.fromArgb(4279843867L)
        ColorFactory.fromArgb(4294966255L)
        ColorFactory.fromArgb(4294966255L)
        ColorFactory.fromArgb(4294964438L)
        ColorFactory.fromArgb(4294896046L)
        ColorFactory.fromArgb(4294494543L)
        ColorFactory.fromArgb(4294890338L)
        ColorFactory.fromArgb(4293963310L)
        ColorFactory.fromArgb(4286540081L)
        ColorFactory.fromArgb(4283252765L)
        ColorFactory.fromArgb(4287661567L)
        ColorFactory.fromArgb(4294339824L)
        ColorFactory.fromArgb(4291922164L)
        ColorFactory.fromArgb(4292467161L)
        ColorFactory.fromArgb(4293388287L)
        ColorFactory.fromArgb(4280163870L)
        ColorFactory.fromArgb(4294278464L)
        ColorFactory.fromArgb(4294788152L)
        ColorFactory.fromArgb(4294788152L)
        ColorFactory.fromArgb(4278601810L)
        PaletteColors.colorTriple(4279551579L, 4290891865L, 1295793219)
        PaletteColors.colorTripleReversed(440846560, 441636984, 4278414265L)
        ColorFactory.fromArgb(4278240639L)
        val category = state.category
        impl.startGroup(-1284548135)
        // Idle shows a placeholder, error and loading show the app name, and loaded shows the
        // category name.
        val title: String = when (category) {
            is CategoryStateIdle -> "..."
            is CategoryStateError, is CategoryStateLoading ->
                StringResources.stringResource(AppStrings.AppName, arrayOf<Any>(), composer)
            is CategoryStateLoaded ->
                (((state.category as CategoryStateLoaded).category as Category.RootCategory.SecondLevelCategory)
                    .name as CategoryNameText).text
            else -> throw NoWhenBranchMatchedException()
        }
        impl.endGroup(false)
        TextViews.text(
            title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.titleStyle, composer, 0, 0, 65528
        )

        val tabsModifier = boxScope.a(modifier, Alignments.centerEnd)
        // Sort and filter are enabled only once the paging refresh has finished, whether or not it
        // returned items.
        val isSortTabsVisible = productsPagingState.loadStates().refresh is NotLoadingState
        val selectedFilters = state.selectedFilters
        impl.startGroup(-1284529168)
        val sortChanged = impl.hasChanged(onAction)
        var sortClick = impl.rememberedValue()
        if (sortChanged || sortClick === empty) {
            sortClick = { onAction.invoke(CategoryProductsEvent.NavigateToSortType()) }
            impl.updateRememberedValue(sortClick)
        }
        val onSortClick = sortClick as () -> Unit
        impl.endGroup(false)
        impl.startGroup(-1284525937)
        val filterChanged = impl.hasChanged(onAction)
        var filterClick = impl.rememberedValue()
        if (filterChanged || filterClick === empty) {
            filterClick = { onAction.invoke(CategoryProductsEvent.NavigateToFilters()) }
            impl.updateRememberedValue(filterClick)
        }
        val onFilterClick = filterClick as () -> Unit
        impl.endGroup(false)
        SortAndFilterTabs(isSortTabsVisible, selectedFilters, onSortClick, onFilterClick, tabsModifier, composer, 64, 0)
        // Closes the bar's box node opened above.
        impl.endGroup(true)

        // The block below the bar appears or hides with animation depending on isFirstItemHidden;
        // its content lambda is remembered under a fixed key.
        androidx.compose.animation.a.b(
            columnScope, isFirstItemHidden(isFirstItemHiddenDelegate),
            c.d(modifier, 1.0f), null, null, null,
            ComposableLambdas.rememberLambda(
                -121564121,
                CategoryProductScreenHeaderCategoryProductScreenHeaderClosure1x1x2(onAction, state, coroutineScope, lazyGridState),
                composer
            ),
            composer, 1573254, 28
        )
        // Closes the column node.
        impl.endGroup(true)
    }
}
