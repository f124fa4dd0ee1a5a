/*
 * Packs fourteen unrelated no-argument actions into one function object. A constructor stores a
 * case number and three captured values. invoke then casts those values to the types its case
 * expects and runs that case's action. The actions cover outline computing, writer creation,
 * bring-into-view bounds, constraint collection, draining scroll requests, dependency lookup,
 * child placement bookkeeping, list providers, drawing, opening links, removing listeners and copy
 * feedback. A captured value of the wrong type fails only when invoke casts it, not at
 * construction.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.onSecurityEmailClick
import java.util.NoSuchElementException
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Extends Lambda with arity 0, so an instance can be passed wherever a Function0 is expected.
 */
class MultiCaseThunk : Lambda, Function0<Any?> {
    /**
     * Selects the branch in invoke. Any value outside 0 to 12 reaches the final copy-feedback
     * branch.
     */
    val caseIndex: Int
    /**
     * What each captured value means depends on caseIndex; see the matching branch.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    constructor(bw: ViewRequesterNode?, layoutChild: LayoutChild?, inheritableLambda: Function0<*>?) : super(0) {
        // This constructor always selects case 2, and case 2 depends on the Lambda cast below.
        this.caseIndex = 2
        this.capturedA = bw
        this.capturedB = layoutChild
        this.capturedC = inheritableLambda as Lambda?
    }

    /**
     * Takes the case number directly, so the caller must pair it with values of the types that
     * branch casts to.
     */
    constructor(ap: Any?, tu : Any?, fw : Any?, i : Int) : super(0) {
        this.caseIndex = i
        this.capturedA = ap
        this.capturedB = tu
        this.capturedC = fw
    }

    /**
     * Returns Unit for the side-effect branches. Cases 1, 2, 6, 8 and 9 return a built object,
     * resolved instance or bounds.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Creates the outline at the current draw size and layout direction and stores it
                // in the shared ObjectRef. The caller reads the result from that reference, not
                // from the return value.
                val shape = (capturedB as OutlineNode).shape
                val scope = capturedC as DrawingScope
                val outline = shape.createOutline(scope.canvasScope.drawContext.getSize(), scope.getLayoutDirection(), scope)
                (capturedA as Ref.ObjectRef<Any?>).element = outline
                return Unit
            }
            1 -> {
                // Builds a writer from the factory's own orchestrator, executor and decorator plus
                // the two captured collaborators.
                val ns = (capturedA as StorageWriterFactory)
                return ns.createWriter(
                    ns.orchestrator,
                    ns.executorService,
                    capturedB as ExecutorService2,
                    ns.payloadDecorator,
                    capturedC as DisclosureTextFormatter
                )
            }

            2 -> {
                val requested = capturedB as LayoutChild
                val child = capturedC as Lambda
                val requester = capturedA as ViewRequesterNode
                // A null result means there are no bounds to bring into view, and the branch
                // returns null.
                val request = ViewRequesterNode.localBoundsFor(requester, requested, child as Function0<*>)
                request?.let {
                    with(requester.viewportNode) {
                        // check throws IllegalStateException with this message when the packed
                        // viewport size equals 0L.
                        check(!PackedSizes.equal(viewportSize, 0L)) {
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        }
                        // flips the sign bit of both packed halves of the offset
                        return it.translate(offsetToBringIntoView(it, viewportSize) xor -0x7fffffff80000000L)
                    }
                }

                return null
            }

            3 -> {
                val list = capturedA as List<*>
                val snapshotState = capturedC as ConstraintCollector
                var i = 0
                // Holds the last index. An empty list gives -1, so the loop body never runs.
                val size = list.size - 1

                if (i <= size) {
                    while (true) {
                        val index = i++
                        val constraints = (list[index] as ValueSource2).value() as? RectOwner

                        // Only values that are RectOwner run their block. The block records tasks
                        // on a fresh scope, and those tasks then run in order against the captured
                        // layout state.
                        constraints?.let {
                            val scope = ConstraintBlockScope(constraints.ref.id)

                            constraints.block.invoke(scope)

                            val state = capturedB as ConstraintLayoutState
                            (scope.tasks as ArrayList<(ConstraintLayoutState) -> Any?>).forEach { block -> block(state) }
                        }

                        // Appends every element's result to the collector, null included, even
                        // when the block was skipped.
                        snapshotState.collected.add(constraints)

                        if (i > size) {
                            break
                        }
                    }
                }

                return Unit
            }

            4 -> {
                val ap = capturedA as ScrollViewportNode
                val requests = ap.requests

                // Resumes waiting requests from the newest end while their bounds are null or
                // already in view. The first request still out of view stops the loop and stays
                // queued, along with every older one.
                while (requests.vector.isNotEmpty()) {
                    val vector = requests.vector
                    if (vector.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (vector.content[vector.size - 1] as PendingViewRequest).currentBounds.invoke() as BoundsRect?
                    if (if (bounds == null) false else !ap.isInView(bounds, ap.viewportSize)) {
                        break
                    }
                    (vector.removeAt(vector.size - 1) as PendingViewRequest).continuation.resume(Unit)
                }

                // Focus tracking is switched off once isInView reports the focused bounds as
                // visible.
                if (ap.focusTracking) {
                    val focused = ap.focusedBounds()
                    if (focused != null && ap.isInView(focused, ap.viewportSize)) {
                        ap.focusTracking = false
                    }
                }

                // The computed delta is written into the shared FloatCell rather than returned.
                val fw = ScrollViewportNode.calculateScrollDelta(ap, capturedC as ViewportSpec)
                (capturedB as FloatCell).value = fw
                return Unit
            }

            5 -> {
                (capturedA as androidx.fragment.app.g).f.e(
                    capturedB as ViewGroup,
                    capturedC
                )
                return Unit
            }

            6 -> {
                val c1 = capturedA as Class<*>
                val kotlinClass = ClassMappings.kotlinClassOf(c1)
                // Resolution goes through the global Koin application's root scope. Calling this
                // before that application starts throws IllegalStateException.
                val application = GlobalKoinContext.koinApplication
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return (application.koin as KoinRoot).rootScope.resolve(
                    kotlinClass,
                    capturedB as KoinQualifier?,
                    capturedC as Function0<*>?
                )
            }

            7 -> {
                val u = capturedA as NodePlacementDelegate

                val y = u.layoutState
                // Resets the counter and sets every child's placeOrder to Int.MAX_VALUE, keeping
                // the old order in previousPlaceOrder. After placeChildren, a child still at
                // MAX_VALUE was not placed in this pass. A usageState of 2 becomes 3.
                y.placeOrderCounter = 0
                y.node.children().run {
                    for (index in 0 until size) {
                        (content[index] as LayoutTreeNode).layoutDelegate.placementDelegate!!
                            .apply {
                                previousPlaceOrder = placeOrder
                                placeOrder = Int.MAX_VALUE
                                if (usageState == 2)
                                    usageState = 3
                            }
                    }
                }

                // Clears usedDuringLayout on every child ahead of placement. After placement the
                // flag is copied into previousUsedDuringLayout.
                val y1 = u.layoutState
                y1.node.children().run {
                    for (index in 0 until size) {
                        (content[index] as LayoutTreeNode).layoutDelegate.placementDelegate!!
                            .alignmentLines.usedDuringLayout = false
                    }
                }

                val placementState = u.coordinator().placementState
                val layoutState = capturedC as NodeLayoutState
                // When a placement state exists, its placingForAlignment flag is copied to every
                // child's coordinator before placeChildren and reset to false afterwards. The flag
                // therefore spans only this placement call.
                if (placementState != null) {
                    val placing = placementState.placingForAlignment
                    val childList = layoutState.node.childList() as ChildListView
                    for (index in 0 until childList.vector.size) {
                        ((childList.get(index) as LayoutTreeNode).nodes.innerCoordinator as LayoutChild)
                            .currentPlacementState()
                            ?.run { placingForAlignment = placing }
                    }
                }

                (capturedB as PlacementHost).measureResult().placeChildren()

                if (u.coordinator().placementState != null) {
                    val childList = layoutState.node.childList() as ChildListView
                    for (index in 0 until childList.vector.size) {
                        ((childList.get(index) as LayoutTreeNode).nodes.innerCoordinator as LayoutChild)
                            .currentPlacementState()
                            ?.run { placingForAlignment = false }
                    }
                }

                // children that were not placed again in this pass lose their placement
                val node = y1.node
                node.children().run {
                    for (index in 0 until size) {
                        (content[index] as LayoutTreeNode).layoutDelegate.placementDelegate!!
                            .apply {
                                // Needs placeOrder still at MAX_VALUE and a different previous
                                // order. A child whose previous order was also MAX_VALUE is left
                                // alone.
                                if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                                    markNotPlaced()
                                }
                            }
                    }
                }

                node.children().run {
                    for (index in 0 until size)
                        (content[index] as LayoutTreeNode).layoutDelegate.placementDelegate!!
                            .alignmentLines.apply {
                                previousUsedDuringLayout = usedDuringLayout
                            }
                }

                return Unit
            }

            8 -> {
                // Builds the provider from the current values of both observables and the Int
                // produced by invoking the third lambda, each evaluated once per invoke.
                return IndexedContentProvider(
                    (capturedA as ObservableValue).getValue() as ItemContent,
                    (capturedB as ObservableValue).getValue() as Function1<*, *>,
                    ((capturedC as Function0<*>).invoke() as Number).toInt()
                )
            }

            9 -> {
                val mutableIntList = (capturedA as LazyValue).getValue() as ArrayFactory
                val lazyListState = capturedB as ListScrollState

                // The key map covers only the state's nearest range. The same list instance is
                // shared by the map and the provider.
                return KeyIndexMap(lazyListState.scrollPosition.nearestRange.getValue() as IntRange, mutableIntList)
                    .let {
                        ListItemProvider(
                            lazyListState,
                            mutableIntList,
                            capturedC as LazyItemScope,
                            it
                        )
                    }
            }

            10 -> {
                (capturedA as LayoutChild).drawContent(capturedB as CanvasTarget, capturedC as RenderLayer)
                return Unit
            }

            11 -> {
                val value = (capturedB as StateBox).value as LinkTarget
                val uContext = capturedC as UrlLauncher

                // A link with a binding goes to onSecurityEmailClick with the bound callback and
                // argument. An unbound URL link opens through an ACTION_VIEW intent. An unbound
                // screen link, or any other target, does nothing.
                when (value) {
                    is UrlLinkTarget -> value.binding?.let {
                        onSecurityEmailClick(it.callback as Function1<Any?, Unit>, it.argument as String, value)
                        Unit
                    } ?: run {
                        try {
                            val url = value.url
                            try {
                                uContext.context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                )
                            } catch (e: ActivityNotFoundException) {
                                // Rethrown as IllegalArgumentException so the outer catch swallows
                                // it. When no app can handle the link, the click has no effect.
                                throw IllegalArgumentException(StringConcat.concat('.', "Can't open ", url), e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // no activity can open the link; ignored
                        }
                    }
                    is ScreenLinkTarget -> value.binding?.let {
                        onSecurityEmailClick(it.callback as Function1<Any?, Unit>, it.argument as String, value)
                    }
                    else -> Unit
                }
                return Unit
            }

            12 -> {
                // Removes both the attach-state listener from the view and the container listener
                // from the view's registry holder.
                val view: View = capturedA as HostView
                view.removeOnAttachStateChangeListener(capturedB as AttachStateListener)
                val listener = capturedC as ContainerListener
                ViewListenerRegistry.holderFor(view).listeners.remove(listener)
                return Unit
            }

            else -> {
                // Replaces the text with the copied string resource in a fixed colour, then passes
                // CopyFeedbackHelper.postReset a reset action built from the captured runnable.
                val dynamicDescriptionTextView = capturedA as TextView

                dynamicDescriptionTextView.text = dynamicDescriptionTextView.context.getString(
                    R.string.st_share_sheet_copied_text
                )
                dynamicDescriptionTextView.setTextColor(Color.parseColor("#01EA85"))
                val resetAction = IntRunnable(capturedC as IntRunnable, 23)
                CopyFeedbackHelper.postReset(dynamicDescriptionTextView, resetAction)

                return Unit
            }
        }
    }
}
