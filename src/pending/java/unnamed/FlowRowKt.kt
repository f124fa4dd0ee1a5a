/*
 * Lays out children in lines that wrap, in two stages. At composition FlowRow remembers an
 * overflow state, a FlowMeasurePolicy and a list of content lambdas, then emits one reusable
 * layout node whose policy, locals, key hash and modifier are updated in place. At measure time
 * measureFlowRowLines pulls children one at a time, sizes each with measureItem and asks a
 * FlowLineBreaker where each line ends. It then measures every line with FlowLines.measureLine and
 * stacks the lines along the cross axis using the arrangement. getLineSpan repeats the same line
 * breaking with size callbacks to report the cross extent and how many children fit, and
 * measureFlowRowLines writes the shown-item count into the shared OverflowState.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.ranges.coerceIn
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Lays out [content] in rows that wrap when the main axis is full. This is the compiled form
 * that takes the composer and the changed and default flags explicitly.
 *
 * @param modifier The modifier to be applied to the layout
 * @param horizontalArrangement The horizontal arrangement of the layout's children.
 * @param verticalArrangement The vertical arrangement of the layout's rows.
 * @param maxLines The maximum number of lines that are allowed. Defaults to
 * [Int.MAX_VALUE].
 * @param content Composable items to measure and place by this layout.
 */
fun FlowRow(
    modifier: Modifier,
    horizontalArrangement: HorizontalArrangement,
    verticalArrangement: VerticalArrangement,
    maxItemsInEachRow: Int,
    maxLines: Int,
    overflow: FlowRowOverflow,
    content: Function3,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    // Everything up to endRestartGroup forms one restartable group, so both the skipping branch
    // and the full branch must reach that call to keep the group balanced.
    composerImpl.startRestartGroup(437853230)
    // Collect which parameters changed so the group can be skipped when nothing did
    val modifierDefault = defaults and 1
    // dirty holds a small flag field per parameter. A defaulted parameter gets a fixed value, and
    // a field already filled in changed is kept. Otherwise the composer is asked: for modifier, 4
    // means changed and 2 means unchanged.
    var dirty: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    // horizontalArrangement has no default bit, so the composer is asked only when the caller left
    // its field empty.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(horizontalArrangement)) 32 else 16
    }
    val verticalDefault = defaults and 4
    var currentVertical: VerticalArrangement
    if (verticalDefault != 0) {
        dirty = dirty or 0x180
        currentVertical = verticalArrangement
    } else if ((changed and 0x180) == 0) {
        currentVertical = verticalArrangement
        dirty = dirty or if (composerImpl.changed(verticalArrangement)) 256 else 128
    } else {
        currentVertical = verticalArrangement
    }
    // The field for maxItemsInEachRow is filled without consulting the composer.
    var dirtyWithLines = dirty or 0xc00
    val maxLinesDefault = defaults and 0x10
    if (maxLinesDefault != 0) {
        // With maxLines defaulted, its field is set to a fixed value and the composer is not asked
        // about it.
        dirtyWithLines = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyWithLines = dirtyWithLines or if (composerImpl.changed(maxLines)) 16384 else 8192
    }
    // The overflow field is likewise set without a composer check.
    var dirtyAll = dirtyWithLines or 0x30000
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or if (composerImpl.changedInstance(content)) 1048576 else 524288
    }
    var itemsPerRow = maxItemsInEachRow
    var lineLimit = maxLines
    val currentOverflow: FlowRowOverflow
    // The body is skipped only when the masked flags match the fixed pattern and the composer
    // reports it is skipping. In that case the restart lambda captures the arguments exactly as
    // they came in.
    if ((0x92493 and dirtyAll) == 599186 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentOverflow = overflow
    } else {
        // Defaults are resolved only on the full path: modifier becomes the empty companion,
        // vertical arrangement becomes top and maxLines becomes Int.MAX_VALUE.
        if (modifierDefault != 0) {
            currentModifier = ModifierCompanion.INSTANCE
        }
        if (verticalDefault != 0) {
            currentVertical = Arrangements.top
        }
        if (maxLinesDefault != 0) {
            lineLimit = Int.MAX_VALUE
        }
        // On this path the overflow argument is replaced by FlowRowOverflow.DEFAULT, and that is
        // also the value the restart lambda receives.
        currentOverflow = FlowRowOverflow.DEFAULT
        val overflowBits = dirtyAll and 0x70000
        val overflowChanged = overflowBits == 131072
        // Each rememberedValue call reads the next slot of this group. The remember blocks below
        // must therefore run in the same order on every composition, because reordering them or
        // making one conditional would hand stored values to the wrong block.
        var overflowStateValue = composerImpl.rememberedValue()
        val empty = Composers.EMPTY
        // The state is rebuilt from the overflow's thresholds when the slot is still
        // Composers.EMPTY or the overflow flags read as changed. Otherwise the earlier
        // OverflowState is reused, together with any itemShown count that measurement wrote into
        // it.
        if (overflowChanged || overflowStateValue === empty) {
            val sizeThreshold = currentOverflow.sizeThreshold
            val lineThreshold = currentOverflow.lineThreshold
            overflowStateValue = OverflowState(2, lineThreshold, sizeThreshold)
            composerImpl.updateRememberedValue(overflowStateValue)
        }
        val overflowState = overflowStateValue as OverflowState
        // The policy test reads the flag fields three bits lower. Where a field does not settle
        // the question, it falls back to composer.changed for that argument.
        val shifted = dirtyAll shr 3
        val arrangementsChanged =
            ((((shifted and 0xe) xor 6) > 4 && composerImpl.changed(horizontalArrangement)) || (shifted and 6) == 4) or
                ((((shifted and 0x70) xor 0x30) > 32 && composerImpl.changed(currentVertical)) || (shifted and 0x30) == 32) or
                (((shifted and 0x380) xor 0x180) > 256 && composerImpl.changed(Int.MAX_VALUE))
        val policyChanged =
            ((((shifted and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(lineLimit)) || (shifted and 0xc00) == 2048) or
                // Boolean or does not short-circuit, so composer.changed(overflowState) runs on
                // every full pass and its slot is always read in the same order.
                arrangementsChanged or composerImpl.changed(overflowState)
        var policyValue = composerImpl.rememberedValue()
        // The policy is rebuilt from the resolved arguments, with the per-row item limit passed as
        // Int.MAX_VALUE and the shared top crossAxisAlignment.
        if (policyChanged || policyValue === empty) {
            val horizontalSpacing = horizontalArrangement.spacing()
            val verticalSpacing = currentVertical.spacing()
            val alignment = crossAxisAlignment
            val created = FlowMeasurePolicy(
                horizontalArrangement,
                currentVertical,
                horizontalSpacing,
                alignment,
                verticalSpacing,
                Int.MAX_VALUE,
                lineLimit,
                overflowState
            )
            composerImpl.updateRememberedValue(created)
            policyValue = created
        }
        val measurePolicy = policyValue as FlowMeasurePolicy
        // The content list is rebuilt when the content flags read as changed or the overflow flags
        // do, since the overflow content is bound to overflowState.
        val contentChanged = ((0x380000 and dirtyAll) == 1048576) or (overflowBits == 131072)
        var contentsValue = composerImpl.rememberedValue()
        if (contentChanged || contentsValue === empty) {
            val created = ArrayList<Any?>()
            contentsValue = created
            // Entry 0 wraps the caller's content, and the list is then handed to
            // addOverflowContent along with overflowState.
            val contentAdapter = ComposableContentAdapter(content, 2)
            created.add(ComposableLambda(contentAdapter, -139531073, true))
            currentOverflow.addOverflowContent(overflowState, created)
            composerImpl.updateRememberedValue(contentsValue)
        }
        val contents = contentsValue as List<*>
        // ContentListLambda wraps the remembered list into the single composable that is invoked
        // inside the node below.
        val contentLambda = ContentListLambda(contents, 1)
        val combinedContent = ComposableLambda(contentLambda, -1953651383, true)
        val measurePolicyChanged = composerImpl.changed(measurePolicy)
        var nodePolicyValue = composerImpl.rememberedValue()
        // The node-level adapter is recreated only when composer.changed reports a different
        // measure policy, so a reused FlowMeasurePolicy keeps the same adapter.
        if (measurePolicyChanged || nodePolicyValue === empty) {
            nodePolicyValue = MultiContentPolicyAdapter(measurePolicy)
            composerImpl.updateRememberedValue(nodePolicyValue)
        }
        val nodePolicy = nodePolicyValue as MeasurePolicy
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composerImpl, currentModifier)
        val nodeFactory = ComposeUiNodes.nodeFactory
        // The node is created only while inserting. Otherwise the existing node is reused, and
        // only the properties set below change.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, nodePolicy, ComposeUiNodes.setMeasurePolicy)
        Updaters.set(composerImpl, localMap, ComposeUiNodes.setLocalMap)
        val setKeyHash = ComposeUiNodes.setKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compound key hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashUpdaters.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updaters.set(composerImpl, materializedModifier, ComposeUiNodes.setModifier)
        // Children compose inside the node, between startReusableNode and end(true), which closes
        // the node.
        combinedContent.invoke(composerImpl, 0)
        composerImpl.end(true)
        // After a full pass the restart lambda gets Int.MAX_VALUE as the per-row limit, and after
        // a skip it gets the caller's maxItemsInEachRow.
        itemsPerRow = Int.MAX_VALUE
    }
    // endRestartGroup returns null when nothing in the group can trigger a restart. Otherwise the
    // lambda reruns FlowRow with the captured values and the original changed and defaults flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = FlowRowRestartLambda(
            currentModifier,
            horizontalArrangement,
            currentVertical,
            itemsPerRow,
            lineLimit,
            currentOverflow,
            content,
            changed,
            defaults
        )
    }
}

/**
 * Top cross-axis alignment, shared by every FlowMeasurePolicy that FlowRow builds.
 */
@JvmField
val crossAxisAlignment: VerticalCrossAxisAlignment = VerticalCrossAxisAlignment(AlignmentDefaults.top)

/**
 * Measures the children one at a time, ending lines where FlowLineBreaker says, then measures each
 * line and stacks the lines along the cross axis. The result has the size of the whole flow, and
 * its placement step runs each line's result in order.
 */
fun measureFlowRowLines(
    measureScope: MeasureScope,
    measurePolicy: FlowLinePolicy,
    measurables: Iterator<*>,
    mainAxisSpacing: Float,
    crossAxisSpacing: Float,
    constraints: Long,
    maxItemsInMainAxis: Int,
    maxLines: Int,
    overflow: OverflowState
): MeasureResult {
    // One measure result per line, in line order. The vector starts with room for 16 and is later
    // handed to PlaceLinesLambda.
    val results = ResultVector(arrayOfNulls<MeasureResult>(16))
    val mainAxisMax = AxisConstraints.mainAxisMax(constraints)
    // mainAxisTotalSize starts at the minimum main size and only grows, first with each closed
    // line capped at mainAxisMax and later with the measured lines.
    var mainAxisTotalSize = AxisConstraints.mainAxisMin(constraints)
    val crossAxisMax = AxisConstraints.crossAxisMax(constraints)
    val emptyPlaceables = IntObjectMaps.EMPTY
    // Maps item index to placeable. Weighted items produce no placeable, so their entry stays
    // null.
    val placeables = IntObjectMap()
    val measurableList = ArrayList<Measurable>()
    // Spacing is rounded up to whole pixels, so a spacing of 3.75px becomes 4.
    val spacing = ceil(measureScope.toPx(mainAxisSpacing)).toInt()
    val crossSpacing = ceil(measureScope.toPx(crossAxisSpacing)).toInt()
    val lineConstraints = ConstraintsFactory.create(0, mainAxisMax, 0, crossAxisMax)
    val copiedConstraints = ConstraintsHelpers.copyDefaults(14, lineConstraints)
    // Each child is measured against constraints derived from the full line bounds and the
    // policy's orientation.
    val childConstraints = ConstraintsHelpers.toBoxConstraints(if (measurePolicy.isHorizontal()) 1 else 2, copiedConstraints)
    // measureItem hands each placeable to PlaceableCaptor, which stores it in this ref.
    val placeableRef = Ref.ObjectRef<Placeable?>()
    // Line info exists only for a FlowItemIterator, which reads it to produce each item, and
    // nextItem requires it to be non-null in that case.
    val lineInfo: FlowLineInfo? =
        if (measurables is FlowItemIterator) FlowLineInfo(0, 0, measureScope.toDp(mainAxisMax), measureScope.toDp(crossAxisMax)) else null
    var measurable: Measurable? = if (!measurables.hasNext()) null else nextItem(measurables, lineInfo)
    val firstSize: IntPair? =
        if (measurable != null) IntPair(measureItem(measurable, measurePolicy, childConstraints, PlaceableCaptor(placeableRef, 1))) else null
    // Sizes come packed in one Long, with the main size in the high 32 bits and the cross size in
    // the low 32 bits.
    var itemMainSize: Int? = if (firstSize != null) (firstSize.packedValue shr 32).toInt() else null
    var itemCrossSize: Int? = if (firstSize != null) (firstSize.packedValue and 0xffffffffL).toInt() else null
    val lineEnds = IntArrayList()
    val lineCrossSizes = IntArrayList()
    val lineBreaker = FlowLineBreaker(maxItemsInMainAxis, overflow, constraints, maxLines, spacing, crossSpacing)
    var wrapInfo = lineBreaker.wrapInfo(measurables.hasNext(), 0, IntPair.pack(mainAxisMax, crossAxisMax), firstSize, 0, 0, 0, false, false)
    // If even the first item ends the container, the ellipsis decision is made here, with line
    // index -1.
    var ellipsisInfo: EllipsisInfo? =
        if (wrapInfo.isLastInContainer) lineBreaker.ellipsisInfo(wrapInfo, firstSize != null, -1, 0, mainAxisMax, 0) else null
    var remainingMain = mainAxisMax
    var remainingCross = crossAxisMax
    var lineMainSize = 0
    var lineCrossSize = 0
    var index = 0
    var lineStartIndex = 0
    var crossAxisTotal = 0
    var lineIndex = 0

    // On each pass measurable and itemMainSize/itemCrossSize describe the item being placed.
    // itemMainSize includes the spacing in front of the item, except for the first item of a line.
    while (!wrapInfo.isLastInContainer && measurable != null) {
        val mainSize = itemMainSize!!
        val crossSize = itemCrossSize!!
        lineMainSize += mainSize
        lineCrossSize = Math.max(lineCrossSize, crossSize)
        remainingMain -= mainSize
        val itemCount = index + 1
        // Updated for each item, so after the loop it holds how many real items were placed.
        overflow.itemShown = itemCount
        measurableList.add(measurable)
        placeables.set(index, placeableRef.element)
        val itemsInLine = itemCount - lineStartIndex
        // This compares only the item count with maxItemsInMainAxis, and the size check is left to
        // the line breaker.
        val fitsInLine = itemsInLine < maxItemsInMainAxis
        if (lineInfo != null) {
            // Line-aware iterators read the line index before producing the next item
            val nextLineIndex = if (fitsInLine) lineIndex else lineIndex + 1
            // If the next item stays on this line, it may use the main space left after spacing.
            // If it starts a new line, it gets the full main axis, and the cross space shrinks by
            // this line plus the cross spacing.
            val availableMain = if (fitsInLine) Math.max(remainingMain - spacing, 0) else mainAxisMax
            lineInfo.maxMainAxisSize = measureScope.toDp(availableMain)
            val availableCross = if (fitsInLine) remainingCross else Math.max(remainingCross - lineCrossSize - crossSpacing, 0)
            lineInfo.maxCrossAxisSize = measureScope.toDp(availableCross)
            lineInfo.lineIndex = nextLineIndex
            lineInfo.positionInLine = if (fitsInLine) itemsInLine else 0
        }
        measurable = if (!measurables.hasNext()) null else nextItem(measurables, lineInfo)
        // The ref is cleared before measuring, so a weighted item, which measureItem never hands
        // to the captor, stores null instead of the previous placeable.
        placeableRef.element = null
        val nextSize: IntPair? =
            if (measurable != null) IntPair(measureItem(measurable, measurePolicy, childConstraints, PlaceableCaptor(placeableRef, 0))) else null
        // The next item's main size carries the spacing that would precede it, so a 40px item with
        // 8px spacing gives 48. That is the amount wrapInfo checks against remainingMain.
        itemMainSize = if (nextSize != null) (nextSize.packedValue shr 32).toInt() + spacing else null
        itemCrossSize = if (nextSize != null) (nextSize.packedValue and 0xffffffffL).toInt() else null
        val hasNext = measurables.hasNext()
        val remaining = IntPair.pack(remainingMain, remainingCross)
        val nextItemSize: IntPair? = if (nextSize == null) null else IntPair(IntPair.pack(itemMainSize!!, itemCrossSize!!))
        wrapInfo = lineBreaker.wrapInfo(hasNext, itemsInLine, remaining, nextItemSize, lineIndex, crossAxisTotal, lineCrossSize, false, false)
        // When the line closes, its main size widens mainAxisTotalSize up to mainAxisMax, its
        // cross size is recorded, and the remaining cross space drops by the line plus the cross
        // spacing.
        if (wrapInfo.isLastInLine) {
            mainAxisTotalSize = Math.min(Math.max(mainAxisTotalSize, lineMainSize), mainAxisMax)
            val lineCrossEnd = crossAxisTotal + lineCrossSize
            ellipsisInfo = lineBreaker.ellipsisInfo(wrapInfo, nextSize != null, lineIndex, lineCrossEnd, remainingMain, itemsInLine)
            lineCrossSizes.add(lineCrossSize)
            remainingCross = crossAxisMax - lineCrossEnd - crossSpacing
            // lineEnds holds exclusive end indices, so lines of 3 and 2 items give [3, 5].
            lineEnds.add(itemCount)
            // The pending item now starts a new line, so its leading spacing is removed and 48
            // goes back to 40.
            itemMainSize = if (itemMainSize != null) itemMainSize - spacing else null
            lineIndex++
            crossAxisTotal = lineCrossEnd + crossSpacing
            lineStartIndex = itemCount
            lineMainSize = 0
            lineCrossSize = 0
            remainingMain = mainAxisMax
        }
        index = itemCount
    }
    // The ellipsis becomes the last measurable. It either extends the last line by one item and
    // raises that line's cross size to fit, or forms a line of its own.
    if (ellipsisInfo != null) {
        measurableList.add(ellipsisInfo.measurable as Measurable)
        placeables.set(measurableList.size - 1, ellipsisInfo.placeable as Placeable)
        val lastLine = lineEnds.size - 1
        val onLastLine = ellipsisInfo.onLastLine
        val ellipsisSize = ellipsisInfo.size
        if (onLastLine) {
            lineCrossSizes.set(lastLine, Math.max(lineCrossSizes.get(lastLine), (ellipsisSize and 0xffffffffL).toInt()))
            val count = lineEnds.size
            if (count == 0) {
                throw NoSuchElementException("IntList is empty.")
            }
            lineEnds.set(lastLine, lineEnds.content[count - 1] + 1)
        } else {
            lineCrossSizes.add((ellipsisSize and 0xffffffffL).toInt())
            val count = lineEnds.size
            if (count == 0) {
                throw NoSuchElementException("IntList is empty.")
            }
            lineEnds.add(lineEnds.content[count - 1] + 1)
        }
    }
    // The placeable array follows item order, and entries without a placeable stay null.
    val size = measurableList.size
    val placeableArray = arrayOfNulls<Placeable>(size)
    for (i in 0 until size) {
        placeableArray[i] = placeables.get(i) as Placeable?
    }
    val crossAxisPositions = IntArray(lineEnds.size) { 0 }
    val crossAxisSizes = IntArray(lineEnds.size) { 0 }
    val ends = lineEnds.content
    val lineCount = lineEnds.size
    var crossAxisSum = 0
    var startItemIndex = 0
    for (line in 0 until lineCount) {
        val endItemIndex = ends[line]
        val lineCross = lineCrossSizes.get(line)
        // Each line measures the item range from the previous end up to, but not including, this
        // end.
        val result = FlowLines.measureLine(
            measurePolicy,
            mainAxisTotalSize,
            AxisConstraints.crossAxisMin(lineConstraints),
            AxisConstraints.mainAxisMax(lineConstraints),
            lineCross,
            spacing,
            measureScope,
            measurableList,
            placeableArray,
            startItemIndex,
            endItemIndex,
            crossAxisPositions,
            line
        )
        val lineMain: Int
        val lineCrossResult: Int
        if (measurePolicy.isHorizontal()) {
            lineMain = result.width()
            lineCrossResult = result.height()
        } else {
            lineMain = result.height()
            lineCrossResult = result.width()
        }
        crossAxisSizes[line] = lineCrossResult
        crossAxisSum += lineCrossResult
        // A measured line can come back wider than the sizes gathered during line breaking, so the
        // main size is widened again here.
        mainAxisTotalSize = Math.max(mainAxisTotalSize, lineMain)
        results.add(result)
        startItemIndex = endItemIndex
    }

    // With no lines at all, the flow reports zero size before constraints are applied.
    if (results.isEmpty()) {
        mainAxisTotalSize = 0
        crossAxisSum = 0
    }
    val isHorizontal = measurePolicy.isHorizontal()
    val verticalArrangement = measurePolicy.verticalArrangement()
    val horizontalArrangement = measurePolicy.horizontalArrangement()
    // Cross axis size first, then main axis size; swapped into width and height for rows
    var layoutWidth: Int
    if (isHorizontal) {
        if (verticalArrangement == null) {
            throw IllegalArgumentException("null verticalArrangement")
        }
        val arrangementSpacing = measureScope.roundToPx(verticalArrangement.spacing())
        // The cross size is the sum of the lines plus the arrangement's spacing between them,
        // clamped to the cross constraints. Three lines of 20px with 4px spacing give 2*4+60 = 68.
        layoutWidth = ((results.size - 1) * arrangementSpacing + crossAxisSum)
            .coerceIn(AxisConstraints.crossAxisMin(constraints), AxisConstraints.crossAxisMax(constraints))
        // arrange writes each line's cross offset into crossAxisPositions, the same array already
        // passed to every measureLine call.
        verticalArrangement.arrange(measureScope, layoutWidth, crossAxisSizes, crossAxisPositions)
    } else {
        if (horizontalArrangement == null) {
            throw IllegalArgumentException("null horizontalArrangement")
        }
        val arrangementSpacing = measureScope.roundToPx(horizontalArrangement.spacing())
        layoutWidth = ((results.size - 1) * arrangementSpacing + crossAxisSum)
            .coerceIn(AxisConstraints.crossAxisMin(constraints), AxisConstraints.crossAxisMax(constraints))
        horizontalArrangement.arrange(measureScope, layoutWidth, crossAxisSizes, measureScope.getLayoutDirection(), crossAxisPositions)
    }
    var layoutHeight = mainAxisTotalSize.coerceIn(AxisConstraints.mainAxisMin(constraints), AxisConstraints.mainAxisMax(constraints))
    // For rows the main axis is horizontal, so the sizes swap: width takes the main size and
    // height the cross size.
    if (isHorizontal) {
        val swap = layoutWidth
        layoutWidth = layoutHeight
        layoutHeight = swap
    }

    return MeasureScopes.layout(measureScope, layoutWidth, layoutHeight, PlaceLinesLambda(0, results))
}

/**
 * Runs the same line breaking as measureFlowRowLines, but sizes children through the two callbacks
 * instead of measuring them, with unbounded cross space. It returns a packed pair: the total cross
 * size of the lines, without trailing spacing, and the number of children consumed.
 */
@JvmName(name = "getLineSpan")
fun getLineSpan(
    children: List<*>,
    mainAxisSize: Function3,
    crossAxisSize: Function3,
    mainAxisAvailable: Int,
    mainAxisSpacing: Int,
    crossAxisSpacing: Int,
    maxItemsInMainAxis: Int,
    maxLines: Int,
    overflow: OverflowState
): Long {
    if (children.isEmpty()) {
        return IntPair.pack(0, 0)
    }

    // The main axis is bounded by mainAxisAvailable and the cross axis is unbounded.
    val constraints = ConstraintsFactory.create(0, mainAxisAvailable, 0, Int.MAX_VALUE)
    val lineBreaker = FlowLineBreaker(maxItemsInMainAxis, overflow, constraints, maxLines, mainAxisSpacing, crossAxisSpacing)
    val first = CollectionUtils.getOrNull(0, children) as Measurable?
    var itemCrossSize: Int = if (first != null) {
        (crossAxisSize.invoke(first, 0, mainAxisAvailable) as Number).toInt()
    } else {
        0
    }
    var itemMainSize: Int = if (first != null) {
        (mainAxisSize.invoke(first, 0, itemCrossSize) as Number).toInt()
    } else {
        0
    }
    val hasMore = children.size > 1
    val firstSize: IntPair? = if (first == null) null else IntPair(IntPair.pack(itemMainSize, itemCrossSize))
    var lineIndex = 0
    var crossAxisTotal = 0
    var lineCrossSize = 0
    // If the container ends before the first item, the span is just the ellipsis cross size, or 0,
    // with no children consumed.
    if (lineBreaker.wrapInfo(hasMore, 0, IntPair.pack(mainAxisAvailable, Int.MAX_VALUE), firstSize, 0, 0, 0, false, false).isLastInContainer) {
        val ellipsisSize = overflow.ellipsisSize(0, 0, first != null)
        return IntPair.pack(if (ellipsisSize != null) (ellipsisSize.packedValue and 0xffffffffL).toInt() else 0, 0)
    }

    val childCount = children.size
    var remaining = mainAxisAvailable
    var index = 0
    var lastIndex = 0
    var lineStartIndex = 0
    // At the top of each pass itemMainSize/itemCrossSize describe the child at index. After the
    // first child, the main size carries leading spacing until a line break removes it.
    while (true) {
        if (index >= childCount) {
            index = lastIndex
            break
        }
        remaining -= itemMainSize
        val nextIndex = index + 1
        lineCrossSize = Math.max(lineCrossSize, itemCrossSize)
        val next = CollectionUtils.getOrNull(nextIndex, children) as Measurable?
        itemCrossSize = if (next != null) {
            (crossAxisSize.invoke(next, nextIndex, mainAxisAvailable) as Number).toInt()
        } else {
            0
        }
        itemMainSize = if (next != null) {
            (mainAxisSize.invoke(next, nextIndex, itemCrossSize) as Number).toInt() + mainAxisSpacing
        } else {
            0
        }
        val hasNext = nextIndex + 1 < children.size
        val itemsInLine = nextIndex - lineStartIndex
        val remainingSize = IntPair.pack(remaining, Int.MAX_VALUE)
        val nextSize: IntPair? = if (next == null) null else IntPair(IntPair.pack(itemMainSize, itemCrossSize))
        index = nextIndex
        val wrapInfo = lineBreaker.wrapInfo(hasNext, itemsInLine, remainingSize, nextSize, lineIndex, crossAxisTotal, lineCrossSize, false, false)
        if (wrapInfo.isLastInLine) {
            // Closing a line adds its cross size plus spacing, and the trailing spacing is
            // subtracted once at the end. Two lines of 30px with 10px spacing give 40, then 80,
            // and 70 is returned.
            crossAxisTotal = lineCrossSize + crossAxisSpacing + crossAxisTotal
            val ellipsisInfo = lineBreaker.ellipsisInfo(wrapInfo, next != null, lineIndex, crossAxisTotal, remaining, itemsInLine)
            itemMainSize -= mainAxisSpacing
            lineIndex++
            if (wrapInfo.isLastInContainer) {
                // An ellipsis on a line of its own adds its cross size and one more spacing.
                crossAxisTotal = if (ellipsisInfo != null && !ellipsisInfo.onLastLine) {
                    crossAxisTotal + ((ellipsisInfo.size and 0xffffffffL).toInt() + crossAxisSpacing)
                } else {
                    crossAxisTotal
                }
                break
            }
            remaining = mainAxisAvailable
            lineStartIndex = index
            lineCrossSize = 0
        }
        lastIndex = index
    }
    // The second value is the index of the first child not placed, which is the count consumed,
    // and it becomes children.size when every child is walked.
    return IntPair.pack(crossAxisTotal - crossAxisSpacing, index)
}

/**
 * Returns the item's packed main and cross size. Only items whose weight is exactly 0 are measured
 * and handed to the callback. For weighted items the callback is never called, which is why
 * measureFlowRowLines clears its ref first.
 */
fun measureItem(
    measurable: Measurable,
    measurePolicy: FlowLinePolicy,
    constraints: Long,
    placeable: (Placeable) -> Unit
): Long {
    val result2: Long
    if (ParentDataUtils.weight(ParentDataUtils.parentData(measurable)) == 0.0f) {
        ParentDataUtils.parentData(measurable)
        val placeableMeasurable: Placeable = measurable.measure(constraints)
        placeable.invoke(placeableMeasurable)
        result2 = IntPair.pack(measurePolicy.mainAxisSize(placeableMeasurable), measurePolicy.crossAxisSize(placeableMeasurable))
    } else {
        // Weighted items are sized from their intrinsics instead of being measured
        val mainSize: Int = if (measurePolicy.isHorizontal()) {
            // For a row this is the min width with unlimited height, followed by the min height
            // for that width.
            measurable.minIntrinsicWidth(Int.MAX_VALUE)
        } else {
            measurable.minIntrinsicHeight(Int.MAX_VALUE)
        }
        result2 = IntPair.pack(
            mainSize,
            if (measurePolicy.isHorizontal()) measurable.minIntrinsicHeight(mainSize) else measurable.minIntrinsicWidth(mainSize)
        )
    }
    return result2
}

/**
 * Returns the next measurable, giving a FlowItemIterator the current line info and calling next()
 * on any other iterator. An IndexOutOfBoundsException counts as the end of the items and yields
 * null, which ends the measurement loop.
 */
fun nextItem(
    mainAxisMeasurables: Iterator<*>,
    lineInfo: FlowLineInfo?
): Measurable? {
    return try {
        if (mainAxisMeasurables is FlowItemIterator) {
            mainAxisMeasurables.nextMeasurable(lineInfo!!)
        } else {
            mainAxisMeasurables.next() as Measurable?
        }
    } catch (e: IndexOutOfBoundsException) {
        null
    }
}
