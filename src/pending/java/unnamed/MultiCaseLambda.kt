/*
 * Bundles many unrelated one-argument callbacks into a single Function1, picked by the caseId
 * captured at construction together with the two values first and second. Each call to invoke
 * casts input, first and second to the types its case expects, so pairing a caseId with the wrong
 * captured values fails with a ClassCastException when the case runs. Several cases guard a shared
 * collection or store by synchronizing on the lock of the captured owner. Some cases return a new
 * CallbackAction built from the same captured values instead of Unit. Cases 10 and 27 delegate to
 * private helpers, and every other case runs inline.
 */
package unnamed

import android.content.ClipDescription
import android.view.MotionEvent
import com.yandex.xplat.yandex.pay.NetworkServiceError
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is chosen by [caseId];
 * [first] and [second] hold the values each case works on.
 */
class MultiCaseLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Lambda(1), Function1<Any?, Any?> {

    /**
     * Records the final failure of a ShutdownController and moves its state to ShutDown, both
     * inside the controller's lock so they change together. input is the throwable that shutdown
     * ended with, and second is an exception captured earlier. When both are present and input is
     * not a cancellation, input is attached to second as suppressed. When second is null, the
     * stored exception is null even if input is not.
     */
    private fun completeShutdown(input: Any?): Any? {
        var throwable: Throwable? = input as Throwable?
        val shutdownController: ShutdownController = first as ShutdownController
        var exception: Throwable? = second as Throwable?
        synchronized(shutdownController.lock) {
            if (exception != null) {
                if (throwable != null) {
                    // A cancellation is not reported as a suppressed failure
                    if (throwable is CancellationException) {
                        throwable = null
                    }
                    if (throwable != null) {
                        exception.addSuppressed(throwable)
                    }
                }
            } else {
                exception = null
            }
            // The exception is written in the same synchronized block as the state transition, so
            // a holder of the lock never sees one change without the other.
            shutdownController.exception = exception
            shutdownController.state.updateState(null, ControllerState.ShutDown)
        }
        return Unit
    }

    /**
     * Mirrors one StoreEntry into the guarded store's backing KeyedStore under the key from
     * second. A present entry is put and an absent one removes the key, so this path never writes
     * an empty entry. The lock keeps the put or remove from interleaving with other users of the
     * same lock.
     */
    private fun applyEntry(input: Any?): Any? {
        val entry: StoreEntry = input as StoreEntry
        val guardedStore: GuardedStore = first as GuardedStore
        val key: StoreKey = second as StoreKey
        synchronized(guardedStore.lock) {
            if (entry.isPresent()) {
                (guardedStore.backing as KeyedStore).put(key, entry)
            } else {
                (guardedStore.backing as KeyedStore).remove(key)
            }
        }
        return Unit
    }

    /**
     * Dispatches on caseId. What input means depends on the case, and so does the result: most
     * cases return Unit, while others return a list, a request spec, a message, a flag or a
     * follow-up action. Any caseId outside 0 to 28 falls to the last branch, which treats input as
     * a Result.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Removes the subscriber in second under the registry's lock. ArrayList.remove
                // leaves the list unchanged when that subscriber is absent.
                val owner: SubscriberRegistry = first as SubscriberRegistry
                synchronized(owner.lock) {
                    (owner.subscribers as ArrayList<Any?>).remove(second as Subscriber?)
                }
                return Unit
            }

            1 -> {
                // Turns one page into pairs of absolute index and measurement. Indices start at
                // the page's firstIndex and offsets accumulate item sizes. For example, firstIndex
                // 10 with sizes 4, 6 and 3 gives indices 10, 11 and 12, measured at offsets 0, 4
                // and 10.
                val pageIndex: Int = (input as Number).toInt()
                val list: PagingSource = first as PagingSource
                val ld: LoaderData = list.pageAt(pageIndex)
                val items: List<SizeItem> = ld.items as List<SizeItem>
                val mutableList: MutableList<Pair<Int, Measurement>> = ArrayList(items.size)
                var index: Int = ld.firstIndex
                var offset: Int = 0
                for (item: SizeItem in items) {
                    // The size is converted to Int once and used both for the measurement and for
                    // advancing the offset.
                    val size: Int = item.size.toInt()
                    mutableList.add(Pair(index, Measurement((second as MeasureFunction).measure(offset, size))))
                    index = index + 1
                    offset = offset + size
                }
                return mutableList
            }

            2 -> {
                // Removes second from the owner's items, then returns a CallbackAction built with
                // 3, the owner and that same value.
                return (first as ItemOwner).run {
                    items.remove(second)
                    return@run CallbackAction(3, this, second)
                }
            }

            3 -> {
                (input as DrawContext).run {
                    // Resolves the captured layer list against the provider from second, and a
                    // null result draws nothing. Each layer is drawn at the offset from its own
                    // provider, or at packed offset 0 when it has none.
                    val cResolveLayers: List<Pair<Layer, (() -> IntPair)?>>? =
                        ExceptionTextResolver.resolveLayers(first as List<Pair<Layer, (() -> IntPair)?>>,
                            (second as OffsetProvider).provider,
                        )
                    if (cResolveLayers != null) {
                        for (
                            (layer: Layer, offsetProvider: (() -> IntPair)?)
                            in cResolveLayers
                        ) {
                            drawLayer(
                                layer = layer,
                                offset = if (offsetProvider != null) offsetProvider().packed else 0L,
                            )
                        }
                    }
                }
                return Unit
            }

            4 -> {
                // Ignores input and sets the view model's current value on the mediator each time
                // it runs, even when the value has not changed.
                val mediatorLiveData: MediatorLiveData<Any?> = first as MediatorLiveData<Any?>
                mediatorLiveData.setValue((second as SessionViewModel).currentValue())
                return Unit
            }

            5 -> {
                // Copies the builder's method, url, parameters, headers and encoding into a
                // RequestSpec. The service token header is always added, while the Authorization
                // and X-Uid headers are added only when auth data is present.
                val authData: AuthData? = input as AuthData?
                val requestBuilder: RequestBuilder = first as RequestBuilder
                val method = requestBuilder.method()
                val url: String = requestBuilder.url()
                val queryParams: JsonMap = requestBuilder.queryParams()
                val bodyParams: JsonMap = requestBuilder.bodyParams()
                val headers: JsonMap = requestBuilder.headers()
                headers.putString("X-Service-Token", (second as TokenHolder).token)
                if (authData != null) {
                    // The token is prefixed with OAuth and a space, so token abc becomes "OAuth
                    // abc".
                    headers.putString("Authorization", "OAuth ".plus(authData.token))
                    headers.putString("X-Uid", authData.uid)
                }
                return RequestSpec(method, url, queryParams, bodyParams, headers, requestBuilder.encoding())
            }

            6 -> {
                // Sets the load state named by first to Idle in the source states, starting from
                // LoadStates.EMPTY when there is no previous page state. It then passes the
                // previous state, the new source states and the unchanged mediator states to the
                // Applier in second. A LoadType ordinal above 2 throws.
                val conflatedPayloadResult: PageState? = input as PageState?
                val refresh: LoadStates = conflatedPayloadResult?.source ?: LoadStates.EMPTY
                val remoteMediatorConnection: LoadStates? = conflatedPayloadResult?.mediator
                val op: LoadType = first as LoadType
                // 0 = refresh, 1 = prepend, 2 = append
                val newState: LoadStates = when (op.ordinal) {
                    0 -> refresh.copy(refresh = LoadState.Idle)
                    1 -> refresh.copy(prepend = LoadState.Idle)
                    2 -> refresh.copy(append = LoadState.Idle)
                    else -> throw NoWhenBranchMatchedException()
                }
                return (second as Applier).combine(conflatedPayloadResult, newState, remoteMediatorConnection)
            }

            7 -> {
                // Turns a network response into a result. An unsuccessful response becomes a
                // service error read from the body when the mapper can extract one, or otherwise a
                // badResponse carrying the status code and a description. A successful response is
                // parsed as JSON, checked for an embedded error, then mapped by the function in
                // second.
                val apiResponse: ApiResponse = input as ApiResponse
                val koinInstance: KoinInstance = first as KoinInstance
                val body: ResponsePayload? = apiResponse.body
                if (!apiResponse.success) {
                    val errorMapper: ErrorMapper = koinInstance.errorMapper as ErrorMapper
                    val code: Int = apiResponse.code
                    val serviceError: NetworkServiceError
                    if (body == null) {
                        serviceError = NetworkErrors.badResponse(code, "empty body")
                    } else {
                        // The body bytes are decoded with the body's own charset before parsing,
                        // so the raw text can be quoted in the error message.
                        val text = String((body.data as ByteHolder).bytes as ByteArray, body.charset as Charset)
                        val parsed = (koinInstance.parser as JsonParser).parse(text)
                        if (parsed.isError()) {
                            serviceError = NetworkErrors.badResponse(
                                code,
                                "Failed to parse error body: \"$text\", error: \"${parsed.error!!.message}\"",
                            )
                        } else {
                            val json: JsonSource = parsed.value() as JsonSource
                            // When valid JSON yields no service error, the fallback message
                            // contains both the raw text and the re-serialized JSON.
                            serviceError = errorMapper.parseErrorBody(json)
                                ?: NetworkErrors.badResponse(
                                    code,
                                    "Failed to extract error body: \"$text\", json: \"${JsonText.stringify(json)}\"",
                                )
                        }
                    }
                    // Failed statuses return through ResultWrapper.wrap, while the success path
                    // returns through Promises.fromOutcome.
                    return ResultWrapper.wrap(errorMapper.toResult(serviceError))
                }
                if (body == null) {
                    val noPayload = NetworkServiceError(ErrorKind.network, ErrorSource.internal_sdk, null,
                        "No payload in network response")
                    return ResultWrapper.wrap((koinInstance.errorMapper as ErrorMapper).toResult(noPayload))
                }
                val text = String((body.data as ByteHolder).bytes as ByteArray, body.charset as Charset)
                val parsed = (koinInstance.parser as JsonParser).parse(text)
                val errorMapper: ErrorMapper = koinInstance.errorMapper as ErrorMapper
                val outcome = if (parsed.isError()) {
                    val error = parsed.error!!
                    Outcomes.failure(errorMapper.toResult(NetworkServiceError(ErrorKind.network, ErrorSource.internal_sdk, null,
                        "Unable to deserialize JSON object: " + error.message)))
                } else {
                    val json: JsonSource = parsed.value() as JsonSource
                    // A successful status can still carry an error inside its JSON, so findError
                    // is checked before the mapping function is called.
                    val payloadError: NetworkServiceError? = errorMapper.findError(json)
                    if (payloadError != null) {
                        Outcomes.failure(errorMapper.toResult(payloadError))
                    } else {
                        // The function in second must return an Outcome; its error message is
                        // joined with the serialized JSON in the failure text.
                        val mapped = (second as Function1<Any?, Any?>).invoke(json) as Outcome
                        if (mapped.isError()) {
                            val error = mapped.error!!
                            Outcomes.failure(errorMapper.toResult(NetworkServiceError(ErrorKind.network, ErrorSource.internal_sdk, null,
                                "Unable to parse JSON object: " + JsonText.stringify(json) + ", error: " + error.message)))
                        } else {
                            Outcomes.success(mapped.value())
                        }
                    }
                }
                return Promises.fromOutcome(outcome)
            }

            8 -> {
                val motionEvent: MotionEvent = input as MotionEvent
                val touchState: TouchState = second as TouchState
                // actionMasked 0 is the down action, and only then is the handler's boolean result
                // recorded: tracker state 2 when it handled the event and 3 otherwise. Every other
                // action is passed to the same handler and its result is discarded.
                if (motionEvent.actionMasked == 0) {
                    val newState: Int = if (touchState.onTouchEvent.invoke(motionEvent) as Boolean) 2 else 3
                    val touchTracker: TouchTracker = first as TouchTracker
                    touchTracker.state = newState
                } else {
                    touchState.onTouchEvent.invoke(motionEvent)
                }
                return Unit
            }

            9 -> {
                // Passes the holder's current float to the function in first; input is not used.
                val floatHolder: FloatHolder = second as FloatHolder
                (first as Function1<Any?, Any?>).invoke(floatHolder.value)
                return Unit
            }

            10 -> return completeShutdown(input)

            // Sends input to the sink first and then to the optional callback, so the sink always
            // receives the event before the callback. A null second just skips the callback.
            11 -> {
                (first as Sink2).onEvent(input)
                val callback: EventCallback? = second as EventCallback?
                if (callback != null) {
                    callback.handle(input)
                }
                return Unit
            }

            12 -> {
                // Checks a JSON response for the request named by second. It returns an error
                // message, or null when the response is a map whose status reads as a string and
                // whose code reads as an int. For example, a map without code yields the Status or
                // Code message, and an array yields the Map expected message.
                val jsonSource: JsonSource = input as JsonSource
                val map: JsonMap? = if (jsonSource.kind == JsonKind.MAP) jsonSource as JsonMap else null
                val str: String = second as String
                var message: String? = null
                if (map == null) {
                    message = "Map expected as response of request ".plus(str)
                } else {
                    val status: String? = map.getString("status")
                    val code: Int? = map.getInt("code")
                    if (status == null || code == null) {
                        message = "Either Status or Code field is absent or of improper type in response on ".plus(str)
                    }
                }
                return message
            }

            13 -> {
                // Turns the drag delta into an offset, passing axis argument 1 for horizontal
                // orientation and 2 otherwise. The orientation comes from second, but the state
                // that gets updated is the host's own drag state from first.
                val delta: Long = (input as DragDelta).value
                val dragState: DragState = second as DragState
                val offset: Long = if (dragState.orientation == Orientation.Horizontal) {
                    ElapsedTime.toOffset(0.0f, 1, delta)
                } else {
                    ElapsedTime.toOffset(0.0f, 2, delta)
                }
                val k: DragState = (first as DragHost).dragState
                // The phase is set before the animation call, which receives it.
                k.phase = 1
                val animation: Animation? = k.animation
                // The offset goes to the animation only when one exists and the scrollable can
                // scroll in at least one direction; otherwise it is applied directly with
                // applyDelta.
                if (animation != null && (k.scrollable.canScrollForward() || k.scrollable.canScrollBackward())) {
                    animation.start(offset, k.phase, k.requestFlags)
                } else {
                    DragState.applyDelta(k, k.nativeDelta, offset, 1)
                }
                return Unit
            }

            14 -> {
                // Places the selection at the handle's position only when the text is editable,
                // non-empty and has a text layout. The handle is dismissed only in that case, so a
                // refused request leaves it undismissed.
                val selectionResult: SessionHandle = input as SessionHandle
                val position: Long = selectionResult.position
                val point: Point? = second as Point?
                val valueHolder2: ValueHolder = first as ValueHolder
                val editState: EditState = valueHolder2.value as EditState
                var handled = false
                if (editState.getEditable() && editState.text().annotated.text.length != 0) {
                    val layout = editState.layout
                    if (layout != null && layout.textLayout() != null) {
                        valueHolder2.selectAt(editState.text(), position, false, point)
                        handled = true
                    }
                }
                if (handled) {
                    selectionResult.dismiss()
                }
                return Unit
            }

            15 -> {
                // Reports the cause to the dispatcher, closes the channel with it, then drains the
                // channel. Each item the channel still yields is passed with the cause to the
                // undelivered handler, until valueOrNull returns null.
                val e2: Throwable? = input as Throwable?
                (first as DispatchLambda).invoke(e2)
                val stateHolder: StateHolder = second as StateHolder
                (stateHolder.channel as Channel).closeWith(e2, false)
                // Hand every item still waiting in the channel to the undelivered-item handler
                do {
                    val pendingItem: Any? = ChannelResults.valueOrNull((stateHolder.channel as Channel).pending())
                    val result: Unit? = if (pendingItem != null) {
                        Handlers.onUndelivered.invoke(pendingItem, e2)
                        Unit
                    } else {
                        null
                    }
                } while (result != null)
                return Unit
            }

            16 -> {
                (input as DrawContext).drawLayerWithPaint(layer = first as Layer, paint = 0, dy = (second as PainterHolder).errorHandler)
                return Unit
            }

            17 -> {
                // Returns true only when a qualifying key event was consumed. The first four
                // matched codes pass the result of calling d on first straight through. The fifth
                // cancels any pending callback on the text layout holder and always reports the
                // event handled.
                val keyEventWrapper: KeyEventWrapper = input as KeyEventWrapper
                val event = keyEventWrapper.event
                val device = event.device
                // Stays false for events that fail the device, action or source checks, so the
                // caller sees them as unhandled.
                var handled = false
                // Only key-down events from a real keyboard-like device (not source 257) move the focus
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    NodeState.matchesKeyAction(CoreUtils.keyCodeOf(event), 2) && event.source != 257
                ) {
                    val focusOwner = first as androidx.compose.ui.focus.b
                    handled = if (KeyCodes.matches(19, event)) {
                        focusOwner.d(5)
                    } else if (KeyCodes.matches(20, event)) {
                        focusOwner.d(6)
                    } else if (KeyCodes.matches(21, event)) {
                        focusOwner.d(3)
                    } else if (KeyCodes.matches(22, event)) {
                        focusOwner.d(4)
                    } else if (KeyCodes.matches(23, event)) {
                        val textLayoutHolder: TextLayoutHolder = second as TextLayoutHolder
                        val callback = textLayoutHolder.callback
                        if (callback != null) {
                            (callback as CancellableCallback).cancel()
                        }
                        true
                    } else {
                        false
                    }
                }
                return handled
            }

            // Returns a CallbackAction built with 5 and the captured values; input is not used.
            18 -> return CallbackAction(5, first, second)

            19 -> {
                // Adds four menu entries, each with a distinct MenuAction index, whose enabled
                // flags depend on the selection and the edit state flag.
                val menuBuilder: MenuBuilder = input as MenuBuilder
                val editState: EditState = first as EditState
                val collapsed: Boolean = isCollapsed(editState.text().selection)
                val contextMenuState: ContextMenuState = second as ContextMenuState
                // Entry 1 needs a non-collapsed selection and the edit state flag to be true,
                // while entry 2 needs only the non-collapsed selection.
                menuBuilder.addItem(
                    MenuId(1),
                    !collapsed && editState.state.getValue() as Boolean,
                    MenuAction(contextMenuState, editState, 0),
                )
                menuBuilder.addItem(MenuId(2), !collapsed, MenuAction(contextMenuState, editState, 1))
                val canPaste: Boolean = if (editState.state.getValue() as Boolean) {
                    val clipboard = editState.clipboardProvider
                    if (clipboard != null) {
                        val primaryClipDescription: ClipDescription? =
                            (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                menuBuilder.addItem(MenuId(3), canPaste, MenuAction(contextMenuState, editState, 2))
                // Entry 4 stays enabled while the selection does not cover the whole text;
                // selecting 5 of 5 characters disables it.
                menuBuilder.addItem(
                    MenuId(4),
                    rangeLength(editState.text().selection) != editState.text().annotated.text.length,
                    MenuAction(contextMenuState, editState, 3),
                )
                return Unit
            }

            20 -> {
                (input as DrawContext).run {
                    // All layers in first are drawn before any layer in second. Either list may be
                    // null and is then skipped.
                    val fixedLayers = first as ArrayList<Pair<Layer, IntPair>>?
                    if (fixedLayers != null) {
                        for ((layer: Layer, offset: IntPair) in fixedLayers) {
                            drawLayer(
                                layer = layer,
                                offset = offset.packed,
                            )
                        }
                    }
                    val lazyLayers = second as ArrayList<Pair<Layer, (() -> IntPair)?>>?
                    if (lazyLayers != null) {
                        for ((layer: Layer, offsetProvider: (() -> IntPair)?) in lazyLayers) {
                            drawLayer(
                                layer = layer,
                                offset = if (offsetProvider != null) offsetProvider().packed else 0L,
                            )
                        }
                    }
                }
                return Unit
            }

            21 -> {
                val mediatorLiveData2: MediatorLiveData<Any?> = first as MediatorLiveData<Any?>
                // Sets the mediator's value when input differs from the current value or a pending
                // change was flagged, clearing the flag before the set. An equal value with no
                // pending flag is dropped, and because the comparison uses equals, an equal but
                // distinct object is dropped too.
                val current: Any? = mediatorLiveData2.getValue()
                val changeFlag: ChangeFlag = second as ChangeFlag
                if (changeFlag.pending || current != input) {
                    changeFlag.pending = false
                    mediatorLiveData2.setValue(input)
                }
                return Unit
            }

            22 -> {
                // Applies the transformation to every input and sets the result without comparing
                // it to the current value.
                val transformed: Any? = (second as Transformation).apply(input)
                val mediatorLiveData3: MediatorLiveData<Any?> = first as MediatorLiveData<Any?>
                mediatorLiveData3.setValue(transformed)
                return Unit
            }

            23 -> {
                // Launches a collector for the registry from second in the scope from first with
                // StartMode.UNDISPATCHED, then returns a SimpleAction built with 2.
                val collector = StateCollector(second as ObserverRegistry, null)
                CoreUtils.launch(first as TaskScope, null, StartMode.UNDISPATCHED, collector, 1)
                return SimpleAction(2)
            }

            24 -> {
                // Adds the child to the parent's children before building the returned
                // CallbackAction with 7, the parent and the child.
                val registry: ObserverRegistry = first as ObserverRegistry
                val child: ObserverRegistry = second as ObserverRegistry
                registry.children.add(child)
                return CallbackAction(7, registry, child)
            }

            25 -> return CallbackAction(8, first, second)

            26 -> {
                // Adds the entry to the registry before returning a CallbackAction built with 9,
                // the registry and the entry.
                val registry: ObserverRegistry = first as ObserverRegistry
                val entry: RegistryEntry = second as RegistryEntry
                registry.entries.add(entry)
                return CallbackAction(9, registry, entry)
            }

            27 -> return applyEntry(input)

            28 -> {
                // Reads the pending float and resets it to 0 before calling the consumer in
                // second. A value of 3.5 is therefore handed over once, and the state reads 0
                // during the call.
                val floatState: FloatState = first as FloatState
                val pending: Float = floatState.value
                floatState.value = 0.0f
                (second as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }

            else -> {
                // Fallback for every other caseId. A success emits a ConnectedEvent followed by an
                // IdEvent with the connection id, and a failure passes its exception to the error
                // handler in second. A Result is either one or the other, so exactly one of the
                // two steps runs.
                val result = input as Result<*>
                if (result.isSuccess) {
                    val info: ConnectionInfo = result.getOrNull() as ConnectionInfo
                    val sink: EventSink = first as EventSink
                    sink.emit(ConnectedEvent(info))
                    sink.emit(IdEvent(info.id))
                }
                val exceptionOf: Throwable? = result.exceptionOrNull()
                if (exceptionOf != null) {
                    (second as ErrorHandler).invoke(exceptionOf)
                }
                return Unit
            }
        }
    }
}
