/*
 * Packs thirty one-argument functions into one class. Each is a companion singleton fixed to one
 * index, and invoke runs the branch for that index. The branches build a canned network failure,
 * read a binding id from a JSON tree, ask layout nodes for relayout, remeasure or a layer refresh,
 * do semantics and event no-ops, draw under a clip, and restore AnnotatedString pieces from saved
 * lists. Branch 28 and the else branch read lists by position, so the index of each element
 * matters. Most branches return Unit after their side effect, and the others return a value for
 * the caller.
 */
package unnamed

import android.content.Context
import okhttp3.Request
import java.io.IOException
import java.lang.ref.WeakReference
import androidx.compose.ui.text.AnnotatedString

// One class serves many small lambdas; the index picks which body runs.
class DispatchFunction3(arity: Int, @JvmField val index: Int) : ArityLambda(arity), Function1<Any?, Any?> {

    /**
     * The index is fixed when the instance is built, so each singleton in the companion always
     * runs the same branch. Every branch casts p1 first, so a wrong argument type fails with
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        // An index outside 0..28 runs the else branch, so index 29 and any larger index restore a
        // list of styled ranges.
        when (index) {
            0 -> {
                p1 as Request
                // The request is only cast and never read. Every call returns a new IOException
                // rather than throwing it.
                return IOException("NetworkEmulator: request failed")
            }
            1 -> {
                val json = p1 as JsonNode
                val root = json.asMap()
                val binding = root.entries["binding"]
                val mapKind = JsonNodeKind.MAP
                // A binding that is present but is not a map is handled like a missing one and
                // raises the same missing-field error. The error object is built before the check,
                // whether or not it gets thrown.
                val bindingEntries = if (binding != null && binding.kind == mapKind) {
                    (binding as JsonObjectNode).entries
                } else {
                    null
                }
                val bindingError = JsonErrors.missingField(root, "binding", mapKind)
                if (bindingEntries == null) {
                    throw bindingError
                }
                // The id is looked up only inside the binding map, never at the top level.
                val idNode = bindingEntries["id"]
                val stringKind = JsonNodeKind.STRING
                // A missing id throws a missing-field error, while an id of the wrong kind throws
                // a wrong-type error, so callers can tell the two cases apart.
                if (idNode == null) {
                    throw JsonErrors.missingField(root, "id", stringKind)
                }
                val idText = if (idNode.kind == stringKind) idNode as JsonTextNode else null
                val idError = JsonErrors.wrongType(idNode, stringKind)
                if (idText == null) {
                    throw idError
                }
                // Example: {"binding": {"id": "x"}} gives BindingReference("x"), and {"binding":
                // {"id": 5}} throws the wrong-type error.
                return BindingReference(idText.text)
            }
            // The layer is invalidated only when the coordinator has one; a null layer turns the
            // call into a no-op.
            2 -> {
                (p1 as NodeLayout).layer?.invalidate()
                return Unit
            }
            // Node updates happen only when a change is detected. A refresh that leaves every
            // parameter the same returns Unit with nothing queued.
            3 -> {
                val coordinator = p1 as NodeLayout
                // Layers that are no longer valid are skipped entirely.
                if (coordinator.isValid()) {
                    val previous = coordinator.layerPositions
                    // With no earlier positions there is nothing to compare, so the parameters are
                    // only refreshed.
                    if (previous == null) {
                        coordinator.updateLayerParameters(true)
                    } else {
                        // Snapshot the old values, refresh, then compare to detect a change.
                        val shared = NodeLayout.sharedPositions
                        // The shared object is overwritten on every call, so the copy must finish
                        // before updateLayerParameters runs. The comparison below then reads
                        // shared against the refreshed previous.
                        shared.scaleX = previous.scaleX
                        shared.scaleY = previous.scaleY
                        shared.translationX = previous.translationX
                        shared.translationY = previous.translationY
                        shared.rotationX = previous.rotationX
                        shared.rotationY = previous.rotationY
                        shared.rotationZ = previous.rotationZ
                        shared.cameraDistance = previous.cameraDistance
                        shared.transformOrigin = previous.transformOrigin
                        coordinator.updateLayerParameters(true)
                        // The floats are compared with !=, so even a tiny difference counts as a
                        // change. The origin is compared through LayerOrigin.sameOrigin instead.
                        if (shared.scaleX != previous.scaleX || shared.scaleY != previous.scaleY
                            || shared.translationX != previous.translationX || shared.translationY != previous.translationY
                            || shared.rotationX != previous.rotationX || shared.rotationY != previous.rotationY
                            || shared.rotationZ != previous.rotationZ || shared.cameraDistance != previous.cameraDistance
                            || !LayerOrigin.sameOrigin(shared.transformOrigin, previous.transformOrigin)
                        ) {
                            val node = coordinator.node
                            val layoutState = node.layoutState
                            // Relayout is requested only when something read coordinates during
                            // placement. Coordinate readers are notified whenever any reader is
                            // counted.
                            if (layoutState.coordinateReaders > 0) {
                                if (layoutState.accessedDuringPlacement || layoutState.accessedDuringModifierPlacement) {
                                    node.requestRelayout(false)
                                }
                                layoutState.measureDelegate.notifyCoordinateReaders()
                            }
                            val owner = node.owner
                            // A node with no owner is detached, so it is not queued and no update
                            // is scheduled.
                            if (owner != null) {
                                (owner.layoutTracker.pending.items as NodeSet).add(node)
                                // The node is queued and flagged before scheduleUpdate runs, so
                                // the scheduled update already finds both in place.
                                node.layoutChanged = true
                                owner.scheduleUpdate(null)
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val scope = p1 as ObserverScope
                // An invalid scope gets no update call, but the branch still returns Unit.
                if (scope.isValid()) {
                    scope.target.onScopeUpdate()
                }
                return Unit
            }
            5 -> {
                // Only the cast runs, so this branch does nothing except reject an argument of the
                // wrong type. Branches 14, 16, 19, 21 and 24 work the same way.
                p1 as SemanticsReceiver
                return Unit
            }
            6 -> {
                // The result is true when the scope is no longer valid, which makes this usable as
                // a removal predicate.
                return !(p1 as ValidityScope).isValid()
            }
            7 -> {
                val node = p1 as UiNode
                // Detached nodes are skipped so that no relayout or remeasure is requested on
                // them.
                if (node.isAttached()) {
                    node.requestRelayout(false)
                }
                return Unit
            }
            // Branches 7 and 8 have the same body, as do 9 and 10. They differ only in which
            // companion constant reaches them.
            8 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    node.requestRelayout(false)
                }
                return Unit
            }
            9 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    node.requestRemeasure(false)
                }
                return Unit
            }
            10 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    node.requestRemeasure(false)
                }
                return Unit
            }
            11 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    // The value 7 is passed through to the helper unchanged.
                    UiNode.requestRemeasureWithDefaults(node, false, 7)
                }
                return Unit
            }
            // Same as branch 11 but requests a relayout, and passes on the same 7.
            12 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    UiNode.requestRelayoutWithDefaults(node, false, 7)
                }
                return Unit
            }
            13 -> {
                val node = p1 as UiNode
                if (node.isAttached()) {
                    node.notifyChange()
                }
                return Unit
            }
            14 -> {
                p1 as ScopeEvent
                return Unit
            }
            // The supplied function is invoked and its result discarded; the branch always returns
            // Unit.
            15 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            16 -> {
                p1 as StateEvent
                return Unit
            }
            17 -> {
                val view = p1 as HostView
                // A view that is not attached to a window gets no update request.
                if (view.isAttachedToWindow) {
                    view.requestUpdate()
                }
                return Unit
            }
            18 -> {
                // The context is only type-checked, and every context maps to the same EmptyConfig
                // instance.
                p1 as Context
                return EmptyConfig.instance
            }
            19 -> {
                p1 as SemanticsReceiver
                return Unit
            }
            20 -> {
                // This is the only semantics branch with an effect: it writes the preset value
                // under the state key, while 5, 19 and 21 only cast.
                val receiver = p1 as SemanticsReceiver
                SemanticsKeys.stateKey.set(receiver, StateValue.preset)
                return Unit
            }
            21 -> {
                p1 as SemanticsReceiver
                return Unit
            }
            22 -> {
                val holder = p1 as DrawScopeHolder
                val drawContext = holder.scope.drawContext
                // The size is captured before save and passed to the restore in finally, so the
                // restore gets the size from before drawing.
                val size = drawContext.currentSize()
                // The save and restore pair brackets the clip, and restore sits in finally so the
                // canvas is rebalanced even if drawContent throws.
                drawContext.canvas().save()
                try {
                    // Clip to everything below y = 0, unbounded horizontally.
                    (drawContext.transform as ClipTransform).clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    holder.drawContent()
                } finally {
                    CanvasRestore.restore(drawContext, size)
                }
                return Unit
            }
            23 -> {
                // Only the entry's key is described; no other field of the entry is read.
                val entry = p1 as FormatEntry
                return Labels.describe(entry.key)
            }
            24 -> {
                p1 as ScopeEvent
                return Unit
            }
            25 -> {
                val reference = p1 as WeakReference<*>
                // The result is true once the referent has been collected.
                return reference.get() == null
            }
            26 -> {
                val map = p1 as Map<*, *>
                // The incoming map is passed to SavedMap as it is.
                return SavedMap(map)
            }
            27 -> {
                // Returns the argument unchanged, null included.
                return p1
            }
            28 -> {
                // Slot 0 holds the text, slot 1 the span list, slot 2 the paragraph list and slot
                // 3 the annotations, each list stored through rangeListSaver. A list shorter than
                // four throws IndexOutOfBoundsException.
                val values = p1 as List<*>
                val listSaver = TextSavers.rangeListSaver
                val second = values[1]
                // A stored false or null means no list, and restore is skipped for that slot.
                val spans = if (second == false || second == null) {
                    null
                } else {
                    (listSaver.restore as (Any?) -> Any?).invoke(second) as List<*>?
                }
                val third = values[2]
                val paragraphs = if (third == false || third == null) {
                    null
                } else {
                    (listSaver.restore as (Any?) -> Any?).invoke(third) as List<*>?
                }
                val first = values[0]
                // A non-null slot 0 that is not a String throws ClassCastException here.
                val text = if (first != null) first as String else null
                // The text in slot 0 is required: a null there throws NullPointerException.
                val checkedText = text!!
                // An empty span or paragraph list becomes null, but an empty annotation list is
                // kept as it is.
                val spanList = if (spans != null) (if (spans.isEmpty()) null else spans) else null
                val paragraphList = if (paragraphs != null) (if (paragraphs.isEmpty()) null else paragraphs) else null
                val fourth = values[3]
                val annotations = if (fourth != false && fourth != null) {
                    (listSaver.restore as (Any?) -> Any?).invoke(fourth) as List<*>?
                } else {
                    null
                }
                // Example: ["Hi", null, false, null] gives an AnnotatedString of "Hi" with null
                // spans, paragraphs and annotations.
                return AnnotatedString(checkedText, spanList, paragraphList, annotations)
            }
            else -> {
                val values = p1 as List<*>
                // Each element is restored one by one. A false or null element becomes null, and
                // then !! throws NullPointerException on it.
                val restored = ArrayList<StyledRange>(values.size)
                // Entries are added in input order, so element n of the result is restored from
                // element n of the input. Two saved ranges, for example, become two StyledRange
                // values.
                val size = values.size
                for (position in 0 until size) {
                    val value = values[position]
                    val rangeSaver = TextSavers.rangeSaver
                    val range = if (value == false || value == null) {
                        null
                    } else {
                        (rangeSaver.restore as (Any?) -> Any?).invoke(value) as StyledRange?
                    }
                    restored.add(range!!)
                }
                return restored
            }
        }
    }

    companion object {
        /**
         * The first argument, 1, is the arity of every instance, since each one is a one-argument
         * function. The second argument selects the branch in invoke.
         */
        @JvmField val REQUEST_FAILURE = DispatchFunction3(1, 0)
        @JvmField val PARSE_BINDING = DispatchFunction3(1, 1)
        @JvmField val INVALIDATE_LAYER = DispatchFunction3(1, 2)
        @JvmField val UPDATE_LAYER = DispatchFunction3(1, 3)
        @JvmField val REFRESH_SCOPE = DispatchFunction3(1, 4)
        @JvmField val NO_SEMANTICS = DispatchFunction3(1, 5)
        @JvmField val IS_SCOPE_INVALID = DispatchFunction3(1, 6)
        @JvmField val RELAYOUT = DispatchFunction3(1, 7)
        @JvmField val RELAYOUT_SECONDARY = DispatchFunction3(1, 8)
        @JvmField val REMEASURE = DispatchFunction3(1, 9)
        @JvmField val REMEASURE_SECONDARY = DispatchFunction3(1, 10)
        @JvmField val REMEASURE_WITH_DEFAULTS = DispatchFunction3(1, 11)
        @JvmField val RELAYOUT_WITH_DEFAULTS = DispatchFunction3(1, 12)
        @JvmField val NOTIFY_CHANGE = DispatchFunction3(1, 13)
        @JvmField val IGNORE_EVENT = DispatchFunction3(1, 14)
        @JvmField val RUN_ACTION = DispatchFunction3(1, 15)
        @JvmField val IGNORE_STATE_EVENT = DispatchFunction3(1, 16)
        @JvmField val UPDATE_ATTACHED_VIEW = DispatchFunction3(1, 17)
        @JvmField val EMPTY_CONFIG = DispatchFunction3(1, 18)
        @JvmField val NO_SEMANTICS_SECONDARY = DispatchFunction3(1, 19)
        @JvmField val SET_STATE_SEMANTICS = DispatchFunction3(1, 20)
        @JvmField val NO_SEMANTICS_TERTIARY = DispatchFunction3(1, 21)
        @JvmField val DRAW_CLIPPED = DispatchFunction3(1, 22)
        @JvmField val DESCRIBE_ENTRY = DispatchFunction3(1, 23)
        @JvmField val IGNORE_EVENT_SECONDARY = DispatchFunction3(1, 24)
        @JvmField val IS_REFERENCE_CLEARED = DispatchFunction3(1, 25)
        @JvmField val WRAP_MAP = DispatchFunction3(1, 26)
        @JvmField val IDENTITY = DispatchFunction3(1, 27)
        @JvmField val RESTORE_STYLED_TEXT = DispatchFunction3(1, 28)
        /**
         * Index 29 has no numbered branch, so it reaches else and restores a list of saved ranges.
         */
        @JvmField val RESTORE_RANGES = DispatchFunction3(1, 29)
    }
}
