/*
 * Puts many two-argument behaviours into one lambda class. Each instance captures an integer
 * selector, a receiver and an argument, and invoke casts its two call arguments to match the
 * selector before running one branch. Most branches are composable bodies that take a Composer and
 * a changed-flags Int. Others are measure lambdas that return a layout result, a pointer handler,
 * a paging hint dispatcher, and a handler for loaded groups. Branch 5 builds a new instance with
 * selector 4 to serve as its subcomposed content. The constructor checks no types, so a receiver
 * of the wrong type for its selector fails with ClassCastException only when invoke runs.
 */
package unnamed

import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyListener

import java.util.ArrayList
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer

// Shared two-argument lambda; [selector] picks the body that runs.
class SwitchLambda6(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda(2), Function2<Any?, Any?, Any?> {
    /**
     * Builds a selector-9 instance with the padding as receiver and the arrangement as argument;
     * the cells parameter is not stored.
     */
    constructor(padding: LayoutScope, cells: GridCellSpec, arrangement: HorizontalArrangement)
            : this(
        9,
        padding,
        arrangement
    )

    /**
     * The return value is Unit for every branch except 5, 9 and 11, which return layout results or
     * grid slots.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 0 to 14, negative ones included, falls through to the else branch.
        when (selector) {
            0 -> {
                // p1 and p2 may be any Number; both are converted to Float before they are
                // applied.
                val f: Float = (p1 as Number).toFloat()
                val f1: Float = (p2 as Number).toFloat()
                val state = (receiver as OffsetAnimHolder).state
                state.xValue.update(f)
                state.yValue.update(f1)
                (argument as FloatHolder).value = f
                return Unit
            }
            1 -> {
                val composer: Composer = p1 as Composer
                // In the composable branches, when the low two bits of the changed flags equal 2
                // and the composer is skipping, the body is skipped and the existing group is kept
                // unchanged.
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val semanticsModifier = SemanticsExt.semantics(BaseModifier.INSTANCE, false, PositionLambdas.positionSemantics)
                    val composerImpl = composer as Composer
                    val positionState = receiver as PopupLayoutState
                    val changed = composerImpl.changed(positionState)
                    var placedCallback = composerImpl.rememberedValue()
                    // The callback is rebuilt only when the position state instance changes or
                    // nothing has been remembered yet, so recompositions reuse the same callback
                    // object.
                    if (changed || placedCallback === ComposerDefaults.EMPTY) {
                        placedCallback = PositionCallback(positionState, 1)
                        composerImpl.updateRememberedValue(placedCallback)
                    }
                    val alpha: Float
                    // The node is fully transparent until the position can be calculated, so
                    // content is not visible before it has been placed.
                    if (!positionState.canCalculatePosition) {
                        alpha = 0.0f
                    } else {
                        alpha = 1.0f
                    }
                    val layoutModifier = DrawModifiers.alpha(
                        androidx.compose.ui.layout.a.e(semanticsModifier, placedCallback as (Any?) -> Unit),
                        alpha
                    )
                    val content = ComposableLambdas.rememberLambda(606497925, ContentLambda(argument as MutableState, 3), composerImpl)
                    val measurePolicy = SimpleMeasurePolicy.INSTANCE
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composerImpl, layoutModifier)
                    val factory = UiNodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    // When inserting, a new node is created with the factory; otherwise the
                    // existing node at this slot is reused, and the setters below update it in
                    // both cases.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, localMap, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, which avoids redundant node updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, UiNodeOps.setModifier)
                    // Content is emitted inside the node, between startReusableNode and the
                    // closing endGroup(true), so it becomes the node's children.
                    content.invoke(composerImpl, 6)
                    composerImpl.endGroup(true)
                }
                return Unit
            }
            2 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c.d(BaseModifier.INSTANCE, 1.0f)
                    val shape = DefaultShapes.rectangle
                    // The row modifier combines a full-width base, a modifier attached with the
                    // RowAction receiver, a sizing call that uses the minimum row height, and row
                    // semantics.
                    val rowModifier = SemanticsExt.semantics(
                        androidx.compose.foundation.layout.c.a(
                            ModifierUtils.attach(fullWidth, ModifierKeys.primary, ModifierLambda(receiver as RowAction, 8)),
                            Float.NaN, Dimens.minRowHeight
                        ),
                        false, RowLambdas.rowSemantics
                    )
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, rowModifier)
                    val factory = UiNodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeOps.setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    val integer = 6
                    (argument as ComposableBlock).invoke(rowScope, composer, integer)
                    composerImpl.endGroup(true)
                }
                return Unit
            }
            3 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The state value is read during composition, so changes to it cause this
                    // block to recompose with the new float.
                    val f1: Float = ((argument as ValueState).value as Number).toFloat()
                    val integer1 = 0
                    (receiver as ComposableBlock).invoke(f1, composer, integer1)
                }
                return Unit
            }
            4 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val integer = 0
                    (receiver as ScopedContent).invoke(argument as BoxWithConstraintsScope, composer, integer)
                }
                return Unit
            }
            5 -> {
                val measureScope = p1 as SubcomposeScope
                val constraints = (p2 as LayoutConstraints).packed
                // The packed constraints are wrapped in a scope so the content can read the
                // incoming constraints while it is composed.
                val scope = BoxWithConstraintsScope(measureScope, constraints)
                val unit = Unit
                val contentLambda = SwitchLambda6(4, argument as ScopedContent, scope)
                // The slot id is always Unit, so each measure pass recomposes the same single slot
                // instead of creating new ones.
                val measurables = measureScope.subcompose(unit, ComposableBlock(contentLambda, -1945019079, true))
                // Measuring is delegated to the receiver policy, with the subcomposed measurables
                // and the original constraints.
                return (receiver as MeasurePolicy).measure(measureScope, measurables, constraints)
            }
            6 -> {
                val change = p1 as PointerChange
                val offset = (p2 as OffsetBox).packed
                // The change goes into the velocity tracker before the delta is sent, so the
                // tracker already includes this event when a consumer reacts.
                VelocityTracking.addChange(receiver as VelocityTrackerState, change)
                (argument as DragNode).eventChannel?.trySend(DragDeltaEvent(offset))
                return Unit
            }
            7 -> {
                val prependHint = p1 as HintHolder
                val appendHint = p2 as HintHolder
                val prepend = PagingLoadType.PREPEND
                val loadType = receiver as PagingLoadType
                val hint = argument as AccessHint?
                if (loadType == prepend) {
                    prependHint.value = hint
                    // A null hint clears the stored value but emits nothing, so collectors of the
                    // flow see only non-null hints.
                    if (hint != null) {
                        prependHint.flow.tryEmit(hint)
                    }
                } else {
                    appendHint.value = hint
                    if (hint != null) {
                        appendHint.flow.tryEmit(hint)
                    }
                }
                return Unit
            }
            8 -> {
                // Reusable content: runs the content while active, otherwise deactivates the group.
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Reading the flag during composition makes this block recompose when the
                    // active state changes.
                    val value = (receiver as ActiveState).activeFlag.value as Boolean
                    val active: Boolean = value
                    val composerImpl = composer as Composer
                    // The reusable group is keyed by the active value, so switching between active
                    // and inactive uses a different group.
                    composerImpl.startReusableGroup(value)
                    val changed = composerImpl.changedFlag(active)
                    // The two endGroup calls below close this group and the reusable group, in
                    // reverse order of opening.
                    composerImpl.startGroup(-869707859)
                    if (active) {
                        val integer = 0
                        (argument as Function2<Any?, Any?, Any?>).invoke(composerImpl, integer)
                    } else {
                        // Deactivation requires that this group has emitted no nodes yet;
                        // otherwise the runtime check fails.
                        if (composerImpl.groupNodeCount != 0) {
                            RuntimeChecks.fail("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        if (!composerImpl.inserting) {
                            // If the active flag is unchanged, the group is already inactive and
                            // the reader just skips past it.
                            if (!changed) {
                                composerImpl.skipReaderToGroupEnd()
                            } else {
                                // The deactivate operation covers the reader's current group up to
                                // its end, and invalidations in that range are dropped so they do
                                // not recompose deactivated content.
                                val reader = composerImpl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composerImpl.changeWriter
                                writer.flushPending(false)
                                val changeList = writer.changeList
                                changeList.operations.push(DeactivateGroupOp.INSTANCE)
                                RuntimeChecks.removeInRange(composerImpl.invalidationList, start, end)
                                composerImpl.reader.skipToEnd()
                            }
                        }
                    }
                    composerImpl.endGroup(false)
                    // When the reader is back at the group where reuse started, reuse mode ends
                    // and the reusing group marker is reset to -1.
                    if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                        composerImpl.reusingGroup = -1
                        composerImpl.reusing = false
                    }
                    composerImpl.endGroup(false)
                }
                return Unit
            }
            9 -> {
                // Splits the available grid width into two columns.
                val density = p1 as PixelDensity
                val constraints = (p2 as LayoutConstraints).packed
                // An unbounded width cannot be split into columns, so it is rejected.
                if (LayoutConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Padding is always resolved for left-to-right, whatever the actual layout
                // direction is.
                val direction = UiLayoutDirection.Ltr
                val padding = receiver as LayoutScope
                val start = androidx.compose.foundation.layout.a.e(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a.d(padding, direction) + start
                // Example: a max width of 1001 px with paddings that round to 20 px gives a
                // gridWidth of 981.
                val gridWidth = LayoutConstraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = argument as HorizontalArrangement
                // Continuing the example: with spacing that rounds to 8 px, available is 973,
                // cellSize is 486 and remainder is 1.
                val available = gridWidth - density.roundToPx(arrangement.spacing())
                val cellSize = available / 2
                val remainder = available % 2
                val sizeList = ArrayList<Int>(2)
                for (column in 0 until 2) {
                    // Leftover pixels go to the leading columns first, so the example gives sizes
                    // 487 and 486, which add up to 973.
                    sizeList.add((if (column < remainder) 1 else 0) + cellSize)
                }
                val sizes = ListUtils.toIntArray(sizeList)
                val positions = IntArray(sizes.size)
                // The arrangement fills in the positions array in place for the full grid width,
                // which includes the spacing.
                arrangement.arrange(density, gridWidth, sizes, direction, positions)
                return GridSlots(sizes, positions)
            }
            10 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val contentFactory = receiver as LazyItemContentFactory
                    val items: LazyItemProvider = contentFactory.itemProvider.invoke() as LazyItemProvider
                    val cached = argument as CachedItemContent
                    // The cached index is tried first; a key lookup is needed only when the index
                    // is out of range or points to a different key.
                    var index: Int = cached.lastIndex
                    val count: Int = items.itemCount()
                    val key = cached.key
                    if (index >= count || items.keyAt(index) != key) {
                        index = items.indexOf(key)
                        // The cache is updated only when the key is found; a key that is missing
                        // leaves the old index in place.
                        if (index != -1) {
                            cached.lastIndex = index
                        }
                    }
                    val composerImpl = composer as Composer
                    if (index != -1) {
                        // The two branches use different group keys, so rendering the item and
                        // rendering nothing do not share slot-table groups.
                        composerImpl.startGroup(-660479623)
                        LazyItemContent.render(items, contentFactory.stateHolder, index, cached.key, composerImpl, 0)
                        composerImpl.endGroup(false)
                    } else {
                        // A key that no longer exists produces an empty group, so an item that was
                        // removed is not rendered at a stale index.
                        composerImpl.startGroup(-660272047)
                        composerImpl.endGroup(false)
                    }
                    val changed = composerImpl.changed(cached)
                    var disposeCallback = composerImpl.rememberedValue()
                    // The dispose callback is rebuilt only when the cached item instance changes
                    // or nothing has been remembered yet.
                    if (changed || disposeCallback === ComposerDefaults.EMPTY) {
                        disposeCallback = DisposeCallback(cached, 5)
                        composerImpl.updateRememberedValue(disposeCallback)
                    }
                    // The effect is keyed by the item key, so it is disposed and run again when
                    // the key changes.
                    Effects.disposableEffect(key, disposeCallback as (Any?) -> Any?, composerImpl)
                }
                return Unit
            }
            11 -> {
                val measureScope = p1 as SubcomposeScope
                val constraints = (p2 as LayoutConstraints).packed
                // The receiver factory and the measure scope are combined into one scope for the
                // argument lambda.
                val itemScope = LazyMeasureScope(receiver as LazyItemContentFactory, measureScope)
                // The packed constraints are boxed again as LayoutConstraints before they are
                // passed on, and the result is cast to a nullable LayoutResult.
                return (argument as Function2<Any?, Any?, Any?>).invoke(itemScope, LayoutConstraints(constraints)) as LayoutResult?
            }
            12 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startGroup(-796080049)
                    val inputs = arrayOfNulls<Any>(0)
                    // With an empty inputs array, the state holder is restored from saved state or
                    // created once, and then kept across recompositions.
                    val stateHolder = Saveables.rememberSaved(inputs, SavedStateHolder.SAVER, InitLambdas.newStateHolder, composerImpl, 3072, 4) as SavedStateHolder
                    // The parent registry is read from the composition local on every run, so the
                    // holder follows the registry currently in scope.
                    stateHolder.parentRegistry = composerImpl.readLocal(RegistryLocals.localRegistry) as SaveableRegistry?
                    composerImpl.endGroup(false)
                    val scope = receiver as StateHolderScope
                    // The holder is published in the scope before the content runs, so the content
                    // can reach it.
                    scope.holderState.value = stateHolder
                    val integer = 0
                    (argument as ComposableBlock).invoke(scope, composer, integer)
                }
                return Unit
            }
            13 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val content = argument as (Composer, Int) -> Unit
                    val providedValue = (receiver as ProviderSpec).value
                    // The content is wrapped in a remembered lambda and composed with the
                    // receiver's value provided to it.
                    ValueProviders.provide(providedValue, ComposableLambdas.rememberLambda(181426554, WrappedContent(content, 4), composer), composer, 48)
                }
                return Unit
            }
            14 -> {
                val composer: Composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val formatArgs = arrayOfNulls<Any>(0)
                    // The receiver and argument strings are passed straight to the text renderer,
                    // with no format arguments.
                    FormattedText.render(receiver as String, argument as String, composer, formatArgs)
                }
                return Unit
            }
            else -> {
                val groupItems = p1 as List<*>
                val dataSource = p2 as StorylyDataSource
                val payload = JsonBuilder()
                // The payload records the data source value and, as an array, the group ids built
                // from the loaded items.
                JsonFields.put(payload, "d_s", dataSource.value)
                JsonFields.putArray(payload, "sg_ids", SwitchLambda5(13, dataSource, groupItems))
                val json = payload.build()
                var momentsId: String? = null
                // A moments id is looked up only for the MomentsAPI source; it stays null for
                // every other source.
                if (dataSource == StorylyDataSource.MomentsAPI) {
                    val iterator = groupItems.iterator()
                    var match: Any? = null
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Only the first group of type MomentsDefault is used, and if none is
                        // found the id stays null.
                        if ((next as StoryGroupItem).type == StoryGroupType.MomentsDefault) {
                            match = next
                            break
                        }
                    }
                    val momentsGroup = match as StoryGroupItem?
                    if (momentsGroup != null) {
                        momentsId = momentsGroup.momentsId
                    }
                }
                val host = receiver as StorylyHost
                // The screen event is tracked before any pending story is opened or the listener
                // is notified.
                EventTracker.track(StorylyHost.trackerOf(host), StorylyEvent.OnScreen, null, null, null, null, json, null, momentsId, null, null, null, null, 3928)
                val pending = host.pendingOpen
                // If a story open request is pending, it is carried out now that the groups have
                // loaded.
                if (pending != null) {
                    val storyId = pending.storyId
                    val playMode: PlayMode = pending.playMode
                    host.openStory(pending.groupId, storyId, playMode)
                }
                val storylyListener: StorylyListener? = host.storylyListener
                if (storylyListener != null) {
                    // Each loaded item is converted to a public story group before it is handed to
                    // the listener.
                    val arrayList = ArrayList<StoryGroup>(IterableUtils.sizeOrDefault(groupItems, 10))
                    for (item in groupItems) {
                        arrayList.add((item as StoryGroupItem).toStoryGroup())
                    }
                    storylyListener.storylyLoaded(host, arrayList, dataSource)
                }
                val settingsSource = argument as ProductSettingsSource
                // The fallback product request is queued only when fallback products exist and the
                // data came from the API source.
                if (!settingsSource.productSettings().fallbackProducts.isEmpty() && dataSource == StorylyDataSource.API) {
                    StorylyHost.enqueueRequest(host, StorylyRequest.ProductFallbackData, RequestLambda(15, host, settingsSource), 2)
                }
                return Unit
            }
        }
    }
}
