/*
 * Packs many unrelated zero-argument callbacks into one Lambda. caseIndex picks the branch that
 * invoke runs, and receiver and payload carry that branch's two inputs, which each branch casts to
 * the types it needs. Branches cover anchored-drag snapping, view and accessibility bookkeeping,
 * text state updates, OkHttp request building, device classification, credential checks, coroutine
 * launch, semantics traversal and layout placement. Nothing is kept between calls except what a
 * branch writes into the objects it was given. A wrong type for an index fails with
 * ClassCastException at the cast, and any index outside 0 to 28 runs the final placement-callback
 * branch.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup

import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.MobileBackendInvalidAuthorizationError

import java.net.URL
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch; invoke returns
 * Unit for side-effect branches and a value such as a Boolean, an OkHttp Request, descriptors or
 * an item provider for the rest.
 */
class SwitchLambda4(val caseIndex: Int, val receiver: Any?, val payload: Any?) :
    Lambda(0), Function0<Any?> {

    /**
     * Shortcut for branch 11; the cast to SolidPaint happens here, so a PaintSource of any other
     * type fails when the lambda is built rather than when it is invoked.
     */
    constructor(holder: StyleHolder, paint: PaintSource) : this(11, holder, paint as SolidPaint)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val state = receiver as AnchoredState
                val dragScope = state.dragScope
                val anchors = state.anchors()
                val target = payload
                // positionOf yields NaN when the target has no anchor position; then offset,
                // velocity and drag target are left alone, but the current value is still set
                // below.
                val position = anchors.positionOf(target)
                if (!position.isNaN()) {
                    val owner = dragScope.state
                    owner.offset.setFloatValue(position)
                    owner.lastVelocity.setFloatValue(0.0f)
                    state.setDragTarget(null)
                }
                state.setCurrentValue(target)
                Unit
            }
            1 -> ComposeHostView.onKeyEvent(receiver as ComposeHostView, payload as KeyEvent)
            2 -> {
                val view = receiver as ComposeHostView
                val handler = view.androidViewsHandler
                val holder = payload as EmbeddedViewHost
                // Removes the holder view first, then clears both directions of the mapping: the
                // layout node returned by holderToLayoutNode.remove is the key dropped from
                // layoutNodeToHolder, so the two maps stay in step.
                handler.removeViewInLayout(holder)
                val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
                val layoutNode = view.androidViewsHandler.holderToLayoutNode.remove(holder)
                // The removed layout node may be null, so the map is used untyped here.
                val nodeMap = layoutNodeToHolder as MutableMap<Any?, Any?>
                nodeMap.remove(layoutNode)
                // The detached holder gets accessibility importance 0 again.
                holder.setImportantForAccessibility(0)
                Unit
            }
            3 -> {
                val observation = receiver as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val oldX = observation.oldX
                val oldY = observation.oldY
                // A delta is the provider's current value minus the recorded one, and 0 when the
                // range or old value is missing; e.g. oldX 10f and a current value of 25f give
                // deltaX 15f, while a first call with oldX null gives 0.
                val deltaX = if (horizontal != null && oldX != null)
                    ((horizontal.valueProvider as Function0<*>).invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null)
                    ((vertical.valueProvider as Function0<*>).invoke() as Number).toFloat() - oldY else 0.0f
                // Accessibility work runs only on real movement: focused bounds are refreshed, the
                // view is invalidated, and the scrolled node's ranges are recorded before its
                // subtree is reported changed.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = observation.semanticsNodeId
                    val bridge = payload as AccessibilityBridge
                    val virtualId = bridge.toVirtualViewId(nodeId)
                    // The node under focusedViewId has its screen bounds recomputed so the focus
                    // rectangle follows the scroll; an IllegalStateException while doing so is
                    // swallowed.
                    val focused = bridge.currentNodes().get(bridge.focusedViewId) as NodeWithBounds?
                    if (focused != null) {
                        try {
                            val nodeInfo = bridge.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = bridge.boundsInScreen(focused)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // The focused node info can no longer be updated; keep it as it is.
                        }
                    }
                    bridge.view.invalidate()
                    // Ranges are stored and the subtree notified only when the scrolled node, its
                    // semantics node and its layout node all exist.
                    val scrolled = bridge.currentNodes().get(virtualId) as NodeWithBounds?
                    if (scrolled != null) {
                        val node = scrolled.semanticsNode
                        if (node != null) {
                            val layoutNode = node.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    bridge.horizontalRanges.put(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.verticalRanges.put(virtualId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Old values are refreshed after every call, moved or not, so the next delta is
                // measured from this call's position.
                if (horizontal != null) {
                    observation.oldX = (horizontal.valueProvider as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    observation.oldY = (vertical.valueProvider as Function0<*>).invoke() as Float?
                }
                Unit
            }
            4 -> ExtraAwareList.process(receiver as ExtraAwareList, payload as KClassRef)
            5 -> {
                val value = payload
                (receiver as ValueSink).accept(value)
                Unit
            }
            6 -> {
                val newValue = receiver as TextValue
                val state = payload as ObservableState
                val selection = (state.value as TextValue).selection
                // The state is written when the selection differs, or when the selection matches
                // but the composition differs; a new value that matches in both is not written.
                if (TextSpan.equalsRaw(newValue.selection, selection)) {
                    val composition = (state.value as TextValue).composition
                    if (newValue.composition != composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }
            7 -> {
                val state = receiver as StyledTextState?
                var text: AnnotatedString?
                if (state != null) {
                    // With no transformations the cached text is reused as is; otherwise a new
                    // string is built from state.text by running each transformation in list order
                    // on one shared builder scope.
                    val transformations = state.transformations
                    if (transformations.isEmpty()) {
                        text = state.cachedText
                    } else {
                        val builder = TextBuilder()
                        builder.append(state.text)
                        val scope = TextBuilderScope(builder)
                        val size = transformations.size
                        for (index in 0 until size) {
                            (transformations.get(index) as Function1<Any?, Any?>).invoke(scope)
                        }
                        text = builder.build()
                    }
                    // The cache is overwritten on every call with a non-null state; when the
                    // result is null, or the state itself is null, the payload text is returned
                    // instead.
                    state.cachedText = text
                    if (text != null) {
                        return text
                    }
                }
                text = payload as AnnotatedString?
                text
            }
            8 -> {
                (receiver as ActionHolder).onAction.invoke(payload as ActionEvent)
                Unit
            }
            9 -> {
                val api = (receiver as QrModule).api as QrApi
                val requestId = payload as String
                // Builds a payment request from the id with 0 as its second argument and gives the
                // network client a callback that parses responses through the parser's
                // fromJsonItem; whatever execute returns is this branch's result.
                val request = PaymentRequest(requestId, 0)
                val parser = QrResponse.parser
                val parse = ConsumerCallback(1, parser, QrResponseParser::class.java, "fromJsonItem",
                    "fromJsonItem(Lcom/yandex/xplat/common/JSONItem;)Lcom/yandex/xplat/common/Result;", 0, 16)
                (api.network as NetworkClient).execute(request, parse)
            }
            10 -> {
                ((receiver as EventForwarder).callback as Function1<Any?, Any?>).invoke(payload as ViewEvent)
                Unit
            }
            11 -> {
                val holder = receiver as StyleHolder
                // Assigns a new style derived by copyWith from the current style and the payload
                // paint.
                holder.style = TextStyleSpec.copyWith(holder.style as TextStyleSpec, null, 0.0f,
                    payload as SolidPaint as PaintSource, null, 2031)
                Unit
            }
            12 -> {
                val tracker = (receiver as TrackerController).tracker
                val listener = payload as TrackerListener
                // Removal and the emptiness check run together under tracker.lock; tracking stops
                // only when this call removed a listener and the set is now empty, so removing an
                // unknown listener never stops it.
                synchronized(tracker.lock) {
                    if ((tracker.listeners as LinkedHashSet<Any?>).remove(listener)
                        && (tracker.listeners as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            13 -> {
                val state = receiver as ObservableState
                // Flips the boolean state and flags the click as handled; a non-Boolean state
                // value throws ClassCastException.
                state.value = !(state.value as Boolean)
                (payload as ClickState).handled = true
                Unit
            }
            14 -> {
                val runner = receiver as KeyboardActionRunner
                val action = (payload as ImeOptionsSpec).imeAction
                val event = ImeActionEvent(action)
                runner.actionCallback.invoke(event)
                // Returns true after passing an ImeActionEvent for the payload's IME action to
                // actionCallback.
                true
            }
            15 -> {
                val defaultName = StorageNames.defaultName
                val context = receiver as Context
                // Resolves the data store file for the spec's file name under the context and
                // passes its absolute path to toPath with false.
                val absolutePath = AppStartupHelper.dataStoreFile(context, (payload as StoreSpec).fileName).absolutePath
                KoinLogger.toPath(absolutePath, false)
            }
            16 -> {
                val context = receiver as Context
                val systemService = context.getSystemService("uimode")
                val uiModeManager = if (systemService is UiModeManager) systemService else null
                // Checks run from most to least specific: mode type 4 or a leanback or TV system
                // feature returns TV; otherwise a model name with "tablet" or "sm-t", or a
                // smallest width of 800dp or more, returns TABLET; the rest are MOBILE or OTHER.
                if (uiModeManager == null || uiModeManager.currentModeType != 4) {
                    val packageManager = context.packageManager
                    if (!packageManager.hasSystemFeature("android.software.leanback")
                        && !packageManager.hasSystemFeature("com.google.android.tv")) {
                        val model = Build.MODEL
                        val lowerModel = model.lowercase(Locale.US)
                        // Example: model "SM-T510" lowercases to "sm-t510" and is a tablet; a
                        // model "Pixel 7" with smallestScreenWidthDp 411 goes on to the phone
                        // check.
                        if (!lowerModel.contains("tablet") && !lowerModel.contains("sm-t")
                            && context.resources.configuration.smallestScreenWidthDp < 800) {
                            var isMobile = true
                            // A model name containing "phone" is MOBILE without asking telephony;
                            // otherwise a missing TelephonyManager still counts as MOBILE, and
                            // only phoneType 0 gives OTHER.
                            if (!model.lowercase(Locale.US).contains("phone")) {
                                val telephonyService = context.getSystemService("phone")
                                val telephonyManager =
                                    if (telephonyService is TelephonyManager) telephonyService else null
                                // A device whose telephony reports no phone type is not a mobile phone.
                                isMobile = !(telephonyManager != null && telephonyManager.phoneType == 0)
                            }
                            return if (isMobile) DeviceType.MOBILE else DeviceType.OTHER
                        }
                        return DeviceType.TABLET
                    }
                }
                DeviceType.TV
            }
            17 -> {
                val factory = receiver as HttpRequestFactory
                val request = payload as NetworkRequest
                val encoding = request.encoding()
                val method = request.method()
                val params = request.params()
                val bodylessMethods = HttpMethods.bodylessMethods
                val serializer = factory.jsonSerializer as JsonSerializer
                var httpMethod = "GET"
                val parts: RequestParts
                // Encoding index 1 always yields a JSON body with no extra query parameters; index
                // 0 sends params as query parameters for bodyless methods and as a form body
                // otherwise; any other index throws.
                when (Ordinals.indexOf(encoding.type())) {
                    1 -> {
                        val result = serializer.serialize(params)
                        val json: String
                        // On serialization failure the error is checked and logged, and the body
                        // becomes an empty string typed as JSON, so a request is still built.
                        if (result.isError()) {
                            val loggers = LogRegistry.loggers
                            val error: YSError = result.error
                            Checks.checkValue(error)
                            CommonUtils.logError("Error building JSON POST request body: " + error.message)
                            json = ""
                        } else {
                            json = result.getValue() as String
                        }
                        val body = json.toRequestBody("application/json".toMediaType())
                        val companion = RequestParts.Companion
                        parts = RequestParts(emptyMap<String, Any?>(), body)
                    }
                    0 -> {
                        // Maps method ordinal 0 to GET and 1 to POST; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        val methodName = when (method.ordinal) {
                            0 -> "GET"
                            1 -> "POST"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (HttpMethods.bodylessMethods.contains(methodName)) {
                            val companion = RequestParts.Companion
                            val query = JsonValues.toPlainValue(params) as Map<String, *>
                            parts = RequestParts(query, null)
                        } else {
                            val formBuilder = FormBody.Builder()
                            val fields = JsonValues.toPlainValue(params) as Map<String, *>
                            // Copying into a TreeMap sends form fields sorted by key, e.g. {b=2,
                            // a=1} becomes a=1 then b=2; values whose stringValue is null are left
                            // out.
                            for ((key, value) in TreeMap<String, Any?>(fields)) {
                                val text = ValueFormatter.stringValue(value)
                                if (text != null) {
                                    formBuilder.add(key, text)
                                }
                            }
                            val body = formBuilder.build()
                            val companion = RequestParts.Companion
                            parts = RequestParts(emptyMap<String, Any?>(), body)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The base URL must parse as an HttpUrl, or the !! throws NullPointerException;
                // the request's path segments are appended to it.
                val url = ((factory.config as NetworkConfig).baseUrl as URL).toHttpUrlOrNull()!!
                val urlBuilder = url.newBuilder().addPathSegments(request.path())
                val queryParams = JsonValues.toPlainValue(request.queryParams()) as Map<String, *>
                // Request query parameters come first, then those from the encoding step; with map
                // plus, a key present in both takes the encoding step's value, and values with a
                // null string are skipped.
                for ((key, value) in queryParams + (parts.queryParams as Map<String, *>)) {
                    val text = ValueFormatter.stringValue(value)
                    if (text != null) {
                        urlBuilder.addQueryParameter(key, text)
                    }
                }
                // Connection and Content-Type are added first; header() in the loop below replaces
                // any header of the same name, so request headers override them.
                val requestBuilder = Request.Builder().url(urlBuilder.build()).addHeader("Connection", "keep-alive")
                val body = parts.body as RequestBody?
                if (body != null) {
                    requestBuilder.addHeader("Content-Type", body.contentType().toString())
                }
                val headers = JsonValues.toPlainValue(request.headers()) as Map<String, *>
                for ((key, value) in headers) {
                    val text = ValueFormatter.stringValue(value)
                    if (text != null) {
                        requestBuilder.header(key, text)
                    }
                }
                // httpMethod starts as GET and becomes POST only for ordinal 1; the body from the
                // encoding step is passed unchanged.
                when (request.method().ordinal) {
                    0 -> {}
                    1 -> httpMethod = "POST"
                    else -> throw NoWhenBranchMatchedException()
                }
                requestBuilder.method(httpMethod, body)
                requestBuilder.build()
            }
            18 -> {
                // Logs only when verbose logging is on for the FragmentManager tag, then starts
                // the animation with a SwitchRunnable of index 22 bound to effect and the
                // container; the !! throws NullPointerException when effect.q is null.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                val effect = receiver as androidx.fragment.app.g
                val transitionController = effect.f
                val transition = effect.q!!
                val container = payload as ViewGroup
                transitionController.animateToStart(transition, SwitchRunnable(22, effect, container))
                Unit
            }
            19 -> {
                val oauthToken = receiver as String
                val tokenMissing = oauthToken.length == 0
                val uid = payload as String?
                val uidMissing = uid == null || uid.length == 0
                // Both token and uid empty, with a null uid counting as empty, succeed with null;
                // only the token empty fails with an Oauth authorization error; only the uid empty
                // fails with a Uid error; both present succeed with AuthCredentials. Each failure
                // is logged before it is wrapped.
                val result = if (tokenMissing && uidMissing) {
                    ModuleDsl.success(null)
                } else if (tokenMissing && !uidMissing) {
                    val errorCode = MobileBackendInvalidAuthorizationError.e
                    val error: YSError = PainterResources.invalidAuthorization("Oauth")
                    val loggers = LogRegistry.loggers
                    CommonUtils.logError(error.a)
                    ModuleDsl.failure(error)
                } else if (!tokenMissing && uidMissing) {
                    val errorCode = MobileBackendInvalidAuthorizationError.e
                    val error: YSError = PainterResources.invalidAuthorization("Uid")
                    val loggers = LogRegistry.loggers
                    CommonUtils.logError(error.a)
                    ModuleDsl.failure(error)
                } else {
                    ModuleDsl.success(AuthCredentials(oauthToken, uid!!))
                }
                ContextExt.fromResult(result)
            }
            20 -> {
                // Builds exactly three object-kind descriptors named receiver + "." + entry name,
                // e.g. "Mode.ON" for receiver "Mode" and entry "ON"; entryNames must hold at least
                // three items or indexing fails.
                val descriptors = arrayOfNulls<TypeDescriptor>(3)
                for (index in 0 until 3) {
                    descriptors[index] = CommonUtils.buildDescriptor(
                        (receiver as String) + "." + (payload as EnumSpec).entryNames[index],
                        DescriptorKind.objectKind, arrayOf<TypeDescriptor>(), DescriptorBuilders.noop
                    )
                }
                descriptors
            }
            21 -> {
                (receiver as EventDispatcher).dispatch(payload as ScreenEvent)
                Unit
            }
            22 -> {
                // The snapshot reaches the caller only through the ObjectRef's element, which is
                // overwritten; branch 23 does the same with the resolved default.
                val value = (payload as FlowOwner).snapshot()
                (receiver as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            23 -> {
                val key = Defaults.key
                val value = ScopeResolver.resolve(payload as ResolutionScope, key)
                (receiver as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            24 -> {
                val node = receiver as RequestNode
                val current = node.requestBuilder
                val expected = payload as RequestSpec
                // Launches the load only while the node's current request builder still equals the
                // expected one, so a superseded request starts nothing; checkState requires that
                // no job is assigned yet.
                if (current == expected) {
                    Jobs.checkState("", node.job == null)
                    val scope = node.scope()
                    val defaultDispatcher = DispatcherPool.defaultDispatcher
                    val immediate = (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate
                    // The task runs on the scope's context combined with the main dispatcher's
                    // immediate variant, and the launched job is kept in node.job.
                    val context: CoroutineContext = (scope as ContextTaskScope).context().combine(immediate)
                    node.job = Jobs.launchJob(ContextTaskScope(context), null, null, LoadRequestTask(node, expected, null), 3)
                }
                Unit
            }
            25 -> {
                val nodes = (receiver as UiLayoutNode).nodes
                // Walks the modifier chain and feeds every semantics node into the shared configuration.
                if (((nodes.tail as ModifierNodeBase).aggregateChildKindSet and 8) != 0) {
                    var entry: ModifierNodeBase? = nodes.head as ChainHead
                    while (entry != null) {
                        if ((entry.kindSet and 8) != 0) {
                            var node: ModifierNodeBase? = entry
                            var stack: NodeVector? = null
                            // Depth-first walk of one entry and its delegates: a single matching
                            // delegate replaces node and the loop continues without the stack;
                            // with two or more, the current node and every matching delegate go
                            // onto a lazily made stack of capacity 16 and are popped one by one.
                            while (node != null) {
                                if (node is SemanticsModifier) {
                                    val ref = payload as Ref.ObjectRef<Any?>
                                    // A merging node puts a fresh SemanticsProps in the ref, so it
                                    // and later nodes write into that one; clearing is then
                                    // flagged on whatever config the ref holds.
                                    if (node.mergeDescendants()) {
                                        val config = SemanticsProps()
                                        ref.element = config
                                        config.isMergingSemanticsOfDescendants = true
                                    }
                                    if (node.clearsSemantics()) {
                                        (ref.element as SemanticsProps).isClearingSemantics = true
                                    }
                                    node.applySemantics(ref.element as SemanticsProps)
                                } else if ((node.kindSet and 8) != 0 && node is DelegatingModifierNode) {
                                    var child = node.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeStacks.popOrNull(stack)
                            }
                        }
                        entry = entry.child
                    }
                }
                Unit
            }
            26 -> {
                val delegate = receiver as PlaceableDelegate
                val lookahead = delegate.outerCoordinator().lookaheadPass
                // Uses the lookahead pass's placement scope when there is one, otherwise the owner
                // view's.
                val scope = lookahead?.placementScope
                    ?: (OwnerLookup.requireOwner(delegate.layoutNode) as ComposeHostView).placementScope
                val request = payload as PlacementRequest
                val block = request.layerBlock
                val layer = request.layer
                // A layer takes precedence over a layer block; each path prepares the scope with
                // the coordinator and offsets the position by its offsetCorrection before placing.
                if (layer != null) {
                    val coordinator = delegate.outerCoordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementContext.prepare(scope, coordinator)
                    coordinator.placeWithLayer(IntOffsets.add(position, coordinator.offsetCorrection), zIndex, layer)
                } else if (block == null) {
                    val placeable: PlaceableItem = delegate.outerCoordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementContext.prepare(scope, placeable)
                    placeable.placeWithBlock(IntOffsets.add(position, placeable.offsetCorrection), zIndex, null)
                } else {
                    val placeable: PlaceableItem = delegate.outerCoordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementContext.prepare(scope, placeable)
                    placeable.placeWithBlock(IntOffsets.add(position, placeable.offsetCorrection), zIndex, block)
                }
                Unit
            }
            27 -> {
                val content = (receiver as DerivedValue).value as ListIntervalContent
                val holder = payload as LazyListStateHolder
                // The provider is built over the current nearest range of item indices and the
                // derived content; branch 28 does the same for pagers.
                val range = holder.listPosition.nearestRange.value as IntRange
                val keyIndex = RangeKeyIndex(range, content)
                ListItemProvider(holder, content, keyIndex)
            }
            28 -> {
                val content = (receiver as DerivedValue).value as PagerIntervalContent
                val holder = payload as PagerStateHolder
                val range = (holder.pagePosition.rangeState as RangeState).value as IntRange
                val keyIndex = RangeKeyIndex(range, content)
                PagerItemProvider(holder, content, keyIndex)
            }
            else -> {
                // Invokes the modifier's placement callback, if any, with coordinates wrapping the
                // lookahead pass; a null callback makes this branch a no-op.
                val callback = (receiver as PlacementCallbackHolder).modifier.placementCallback()
                if (callback != null) {
                    val pass = payload as LookaheadPass
                    callback.invoke(LookaheadCoordinates(pass))
                }
                Unit
            }
        }
    }
}
