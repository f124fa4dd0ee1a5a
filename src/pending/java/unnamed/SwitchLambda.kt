/*
 * Runs one of many one-argument function bodies from a single class, with the integer kind
 * choosing the body and first, second and third holding its captured values. invoke casts the
 * input and the captured values to the types the chosen branch expects, so each kind must be
 * created with matching values or a ClassCastException follows. The branches draw hosted views and
 * text highlights, place measured items, set layer alpha, scale and origin, build disposal handles
 * for observers and registries, route events to callbacks, and report undelivered channel
 * elements. Most branches return Unit; others return a handle, a traversal result, a Boolean or an
 * OriginPoint.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.DragEvent
import android.view.ViewTreeObserver
import com.fentavio.storyly.StoryGroupType
import com.yandex.pay.core.utils.ValidationException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.jvm.internal.Lambda

// One class for many one-argument lambdas; `kind` selects the body, the captured values are held in first, second and third.
class SwitchLambda(
    val first: Any?, val second: Any?, val third: Any?, val kind: Int
) : Lambda(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 10 instance: onFound becomes third and is called from invoke for each
     * candidate target.
     */
    constructor(focusTarget: FocusTarget, owner: androidx.compose.ui.focus.b, onFound: Function1<*, *>) :
        this(focusTarget, owner, onFound as Lambda, 10)

    /**
     * The last two arguments are swapped on the way to the primary constructor: drawnView becomes
     * second and node becomes third, which is the layout kind 0 reads.
     */
    constructor(holder: HostedViewHolder, node: LayoutTreeNode, drawnView: HostedViewHolder) :
        this(holder, drawnView, node, 0)

    /**
     * Any kind outside 0 to 26 falls into the else branch, which expects a JsonArrayCollector
     * input rather than failing.
     */
    override fun invoke(input: Any?): Any? {
        // found is written only by kind 10 and origin only by kind 9, so they keep their defaults,
        // false and null, in every other branch.
        var found = false
        var origin: OriginPoint? = null
        when (kind) {
            0 -> {
                val canvas = (input as DrawingScope).drawContext().canvas()
                val holder = first as HostedViewHolder
                // 8 is View.GONE
                if (holder.view.visibility != 8) {
                    // isDrawing is true only while this branch may draw second into the native
                    // canvas, and it is reset after that step.
                    holder.isDrawing = true
                    // When the node's owner is not a ComposeHostView, nothing is drawn, but the
                    // flag is still set and cleared.
                    val host = (third as LayoutTreeNode).owner as? ComposeHostView
                    if (host != null) {
                        val nativeCanvas = CanvasBridge.nativeCanvas(canvas)
                        host.androidViewsHandler
                        (second as HostedViewHolder).draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            1 -> {
                // Kind 1 ignores its input and wraps the three captured values in a DisposeHandle
                // of variant 0.
                return DisposeHandle(first as DisposableTarget, second, third as DisposableListener, 0)
            }
            2 -> {
                val placer = input as LayoutPlacer
                val anchor = first as MeasuredItem
                val anchorWidth = anchor.width
                val threshold = SpacingTokens.thresholdSize
                val measure = second as MeasureContext
                // Wide spacing is used only when the anchor is strictly wider than twice the
                // threshold in pixels; with a threshold of 20px, a 50px anchor gets wide spacing
                // and a 40px anchor gets narrow spacing.
                val spacing = if (anchorWidth > measure.roundToPx(threshold) * 2) SpacingTokens.wideSpacing else SpacingTokens.narrowSpacing
                val leading = third as MeasuredItem
                // The leading item sits at the origin; the anchor is placed after it plus the
                // spacing and raised by half its height, so a 30px leading item, 8px spacing and a
                // 20px-high anchor put the anchor at (38, -10).
                LayoutPlacer.placeRelative(placer, leading, 0, 0)
                val leadingWidth = leading.width
                LayoutPlacer.placeRelative(placer, anchor, measure.roundToPx(spacing) + leadingWidth, -anchor.height / 2)
                return Unit
            }
            3 -> {
                val value = input as EditorValue
                (second as StateHolder).value = value
                val textState = third as StateHolder
                // The comparison runs before third is overwritten, so first is called only when
                // the text itself changed; a selection-only change updates the states without
                // calling it.
                val unchanged = textState.value as String == value.annotated.text
                val annotated = value.annotated
                textState.value = annotated.text
                if (!unchanged) {
                    (first as Function1<Any?, Any?>).invoke(annotated.text)
                }

                return Unit
            }
            4 -> {
                // Nothing happens when first is the no-value marker; otherwise the channel's
                // onUndelivered handler runs on first.
                if (first !== ChannelMarkers.noValue) {
                    val channel = second as ChannelImpl
                    val context = ((third as SelectTarget) as SelectSession).context
                    val undelivered = ColorResolver.catchUndelivered(channel.onUndelivered, first, null)
                    // An exception returned by the handler is passed to the coroutine error
                    // handling of the select session's context rather than thrown here.
                    if (undelivered != null) {
                        CoroutineErrors.handle(context, undelivered)
                    }
                }

                return Unit
            }
            5 -> {
                val delta = (input as Number).toFloat()
                val host = first as ScrollAnimationHost
                // The sign flips the delta into scroll direction and is applied again to the
                // consumed amount, so with delta 10 and no reversal, -10 is dispatched and the
                // consumed result is multiplied by -1 to compare against 10.
                val sign = if (host.reversed) 1.0F else -1.0F
                val scaledDelta = sign * delta
                val logic = host.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaledDelta))
                val scopeLogic = (third as ScrollScopeImpl).logic
                val consumed = logic.toFloat(logic.reverseIfNeeded(ScrollLogic.dispatchScroll(scopeLogic, scopeLogic.scrollSource, offset, 1))) * sign
                // Only magnitudes are compared: consuming 6 of 10 cancels the job, while consuming
                // all 10 leaves it running.
                if (abs(consumed) < abs(delta)) {
                    val text = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val job = second as CancellableJob
                    val exception = CancellationException(text)
                    exception.initCause(null)
                    job.cancel(exception)
                }

                return Unit
            }
            6 -> {
                val scope = input as DrawingScope
                val holder = first as TextFieldStateHolder
                val layoutResult = holder.layoutResult()
                // Nothing at all is drawn until the holder has a layout result.
                if (layoutResult != null) {
                    val canvas = scope.drawContext().canvas()
                    val highlight = (holder.highlightRange.value as RangeValue).packed
                    val preview = (holder.previewRange.value as RangeValue).packed
                    val highlightColor = holder.highlightColor
                    val highlightCollapsed = RangeValue.isCollapsed(highlight)
                    val offsetTranslator = third as OffsetTranslator
                    val layout = layoutResult.value
                    val paint = holder.highlightPaint
                    val layoutInput = layout.input

                    // Only one range is painted per call: the highlight range if it is not
                    // collapsed, else the preview range, else the editor selection from second.
                    if (!highlightCollapsed) {
                        paint.setColor(highlightColor)
                        val start = offsetTranslator.originalToTransformed(RangeValue.min(highlight))
                        val end = offsetTranslator.originalToTransformed(RangeValue.max(highlight))
                        // Original offsets are mapped through the translator first; if both ends
                        // land on the same transformed offset, the empty path is skipped.
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!RangeValue.isCollapsed(preview)) {
                        val styleColor = layoutInput.style.color()
                        // 16L falls back to the unspecified color
                        val color = (if (styleColor == 16L) null else ColorAlpha(styleColor))?.packed ?: ColorAlpha.unspecified
                        // The preview uses the text color at a fifth of its alpha, so alpha 1.0
                        // becomes 0.2 and 0.5 becomes 0.1.
                        paint.setColor(ColorAlpha.withAlpha(ColorAlpha.alpha(color) * 0.2F, color))
                        val start = offsetTranslator.originalToTransformed(RangeValue.min(preview))
                        val end = offsetTranslator.originalToTransformed(RangeValue.max(preview))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else {
                        val selection = (second as EditorValue).selection
                        if (!RangeValue.isCollapsed(selection)) {
                            paint.setColor(highlightColor)
                            val start = offsetTranslator.originalToTransformed(RangeValue.min(selection))
                            val end = offsetTranslator.originalToTransformed(RangeValue.max(selection))
                            if (start != end) {
                                canvas.drawPath(layout.pathForRange(start, end), paint)
                            }
                        }
                    }

                    // size holds the width in its high 32 bits and the height in its low 32 bits,
                    // as the unpacking at the clip bounds shows.
                    val size = layout.size
                    val paragraphs = layout.paragraphs
                    // Clipping applies when the layout is narrower than the paragraphs or its
                    // height overflowed, unless the overflow setting matches mode 3.
                    val clipped = ((size shr 32).toInt() < paragraphs.width || layout.didOverflowHeight()) &&
                        !OverflowMode.matches(layoutInput.overflow, 3)
                    if (clipped) {
                        val bounds = RectFactory.fromOffsetAndSize(0L, SizePacker.pack((size shr 32).toInt(), (size and 0xffffffffL).toInt()))
                        // The canvas is saved before clipping and restored in the finally block,
                        // so its state comes back even if painting throws.
                        canvas.save()
                        canvas.clipRect(bounds, 1)
                    }

                    val spanStyle = layoutInput.style.spanStyle
                    val foreground = spanStyle.foreground
                    // Missing decoration, shadow and draw style fall back to the none and fill
                    // defaults.
                    val decoration = spanStyle.decoration ?: DecorationStyle.none
                    val shadow = spanStyle.shadow ?: ShadowStyle.none
                    val drawStyle = spanStyle.drawStyle ?: FillStyle.instance

                    try {
                        // A non-null brush paints with the foreground alpha, or 1.0 for the
                        // unspecified foreground; otherwise painting uses the foreground color, or
                        // the unspecified color.
                        val brush = foreground.brush()
                        if (brush != null) {
                            ParagraphGroup.paintWithBrush(paragraphs, canvas, brush, if (foreground !== UnspecifiedForeground.instance) foreground.alpha() else 1.0F, shadow, decoration, drawStyle)
                        } else {
                            ParagraphGroup.paintWithColor(paragraphs, canvas, if (foreground !== UnspecifiedForeground.instance) foreground.color() else ColorAlpha.unspecified, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clipped) {
                            canvas.restore()
                        }
                    }
                }

                return Unit
            }
            7 -> {
                // Kind 7 is a traversal visitor; every node it visits must also be a
                // DragTargetNode.
                val node = input as TraversableNode
                val target = node as DragTargetNode
                val manager = (NodeOwners.requireOwner(second as DragTargetNode) as ComposeHostView).dragAndDropManager as DragDropManager
                // Only targets the drag manager lists as interested are hit-tested against the
                // event's x and y, packed as a float pair.
                if (manager.interestedTargets.contains(target)) {
                    val event = (third as EventHolder).event as DragEvent
                    if (StringNormalizer.containsPosition(target, AppUtils.packFloatPair(event.x, event.y))) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        return TraversalResult.CancelTraversal
                    }
                }

                return TraversalResult.ContinueTraversal
            }
            8 -> {
                val layer = input as LayerScopeImpl
                // Absent states fall back to alpha 1, scale 1 and the center origin; one scale
                // state drives both X and Y.
                val alphaState = first as ValueState?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0F
                layer.setAlpha(alpha)
                val scaleState = second as ValueState?
                layer.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0F)
                layer.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0F)
                val originState = third as ValueState?
                layer.setTransformOrigin(if (originState != null) (originState.value as OriginPoint).packed else OriginPoint.center)
                return Unit
            }
            9 -> {
                val phase = (input as TransitionPhase).ordinal
                val enter = second as EnterSpec
                val exit = third as ExitSpec
                // Phase ordinal 0 prefers the enter scale origin over the exit one, 1 uses the
                // captured first, and 2 prefers exit over enter; any other ordinal throws.
                when (phase) {
                    0 -> {
                        val enterScale = enter.data.scale
                        if (enterScale != null) {
                            origin = OriginPoint(enterScale.origin)
                        } else {
                            val exitScale = exit.data.scale
                            if (exitScale != null) {
                                origin = OriginPoint(exitScale.origin)
                            }
                        }
                    }
                    1 -> {
                        origin = first as OriginPoint
                    }
                    2 -> {
                        val exitScale = exit.data.scale
                        if (exitScale != null) {
                            origin = OriginPoint(exitScale.origin)
                        } else {
                            val enterScale = enter.data.scale
                            if (enterScale != null) {
                                origin = OriginPoint(enterScale.origin)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // When no scale spec supplied an origin, the center origin is returned.
                return OriginPoint(if (origin != null) origin.packed else OriginPoint.center)
            }
            10 -> {
                val next = input as FocusTarget
                // A candidate equal to first returns false without calling the callback; a
                // candidate equal to the owner's f throws instead.
                if (next != first as FocusTarget) {
                    if (next == (second as androidx.compose.ui.focus.b).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }

                    // The callback's Boolean becomes the result of this invoke.
                    found = ((third as Lambda) as Function1<Any?, Any?>).invoke(next) as Boolean
                }

                return found
            }
            11 -> {
                // The empty ref is shared by the watcher and the returned handle, so both see the
                // same listener slot.
                val currentListener = Ref.ObjectRef<Any?>()
                val onDestroyed = third as DestroyCallback
                val component = second as WatchedComponent
                val watcher = LifecycleWatcher(component, currentListener, onDestroyed, 0)
                val owner = first as LifecycleHolder
                // The watcher is registered before the DisposeHandle of variant 1 is built, so
                // that handle receives an observer that is already attached.
                owner.lifecycle.addObserver(watcher)
                return DisposeHandle(owner, watcher, currentListener, 1)
            }
            12 -> {
                val state = third as StateHolder
                val updater = StateUpdater(state, 9)
                val data: ObservableData = first as ObservableDataImpl
                // The updater writes into third, and data is observed for the lifetime of the
                // holder in second; the returned handle keeps both data and the updater.
                data.observe(second as LifecycleHolder, updater)
                return CleanupHandle(4, data, updater)
            }
            13 -> {
                val layer = input as LayerScopeImpl
                val scaleHolder = second as AnimatedValueHolder
                // The scale state is read once for X and once for Y, alpha comes from third, and
                // the transform origin comes from first's OriginPoint.
                val scale = (scaleHolder.animatedValue.value as Number).toFloat()
                layer.setScaleX(scale)
                layer.setScaleY((scaleHolder.animatedValue.value as Number).toFloat())
                layer.setAlpha(((third as AnimatedValueHolder).animatedValue.value as Number).toFloat())
                layer.setTransformOrigin(((first as StateHolder).value as OriginPoint).packed)
                return Unit
            }
            14 -> {
                val node = input as PositionedNode
                val callback = third as PositionCallback
                // Kind 14 forwards everything to PositionTracker.onPositioned and returns its
                // result unchanged.
                return PositionTracker.onPositioned(first as PositionTracker, node, second as PositionCallback, callback)
            }
            15 -> {
                val placer = input as LayoutPlacer
                val node = first as OffsetNode
                val measure = third as MeasureContext
                val item = second as MeasuredItem
                // rtlAware selects placeRelative over place; the node's x and y are rounded to
                // pixels with the captured measure context.
                if (node.rtlAware) {
                    LayoutPlacer.placeRelative(placer, item, measure.roundToPx(node.x), measure.roundToPx(node.y))
                } else {
                    LayoutPlacer.place(placer, item, measure.roundToPx(node.x), measure.roundToPx(node.y))
                }
                return Unit
            }
            16 -> {
                val placer = input as LayoutPlacer
                val node = first as OffsetLambdaNode
                // The offset lambda runs with the measure context at placement time; its packed
                // result puts x in the high 32 bits and y in the low 32, so 0x0000000A00000014
                // places at (10, 20).
                val packed = (node.offset.invoke(second as MeasureContext) as PackedOffset).packed
                val item = third as MeasuredItem
                if (node.rtlAware) {
                    LayoutPlacer.placeRelativeWithLayer(placer, item, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    LayoutPlacer.placeWithLayerDefaults(placer, item, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            17 -> {
                // Like kind 4, but the handler, element and context are captured directly, and the
                // input is ignored.
                val undelivered = ColorResolver.catchUndelivered(first as Function1<*, *>, second, null)
                if (undelivered != null) {
                    CoroutineErrors.handle(third as CoroutineContext, undelivered)
                }

                return Unit
            }
            18 -> {
                val placer = input as LayoutPlacer
                val node = first as AbsoluteOffsetNode
                val measure = third as MeasureContext
                val item = second as MeasuredItem
                // Same placement rule as kind 15, applied to an AbsoluteOffsetNode.
                if (node.rtlAware) {
                    LayoutPlacer.placeRelative(placer, item, measure.roundToPx(node.x), measure.roundToPx(node.y))
                } else {
                    LayoutPlacer.place(placer, item, measure.roundToPx(node.x), measure.roundToPx(node.y))
                }
                return Unit
            }
            19 -> {
                val placer = input as LayoutPlacer
                val node = third as PaddingNode
                val padding = node.padding
                val measure = second as MeasureContext
                // The left padding is resolved for the current layout direction, and first is
                // placed with place, so the position is not mirrored.
                val x = measure.roundToPx(padding.leftPadding(measure.layoutDirection))
                val y = measure.roundToPx(node.padding.topPadding())
                LayoutPlacer.place(placer, first as MeasuredItem, x, y)
                return Unit
            }
            20 -> {
                val outcome = (input as Outcome).value
                val session = third as PaymentSession
                val sink = second as EventSink
                // Non-failure values are treated as a ValidationStatus: OK emits the payment
                // method and then clears loading, while any other status is reported as a
                // ValidationException.
                if (outcome !is ResultFailure) {
                    val status = outcome as ValidationStatus
                    if (status == ValidationStatus.OK) {
                        sink.emit(PaymentMethodEvent(session.paymentMethod))
                        sink.emit(LoadingEvent(false))
                    } else {
                        PaymentResultHandler.reportError(ValidationException(status), sink)
                    }
                }

                // A failure reaches the error report through this exception check instead of the
                // status branch.
                val exception = Outcome.exceptionOrNull(outcome)
                if (exception != null) {
                    PaymentResultHandler.reportError(exception, sink)
                }

                return Unit
            }
            21 -> {
                val registry = first as KeyedRegistry
                // A key already in active throws before any state changes; otherwise it moves from
                // pending to active, and the returned handle holds the entry, the registry and the
                // key.
                if (registry.active.containsKey(second)) {
                    val message = ("Key " + second + " was used multiple times ").toString()
                    throw IllegalArgumentException(message)
                }

                registry.pending.remove(second)
                val entry = third as RegistryEntry
                registry.active.put(second, entry)
                return DisposeHandle(entry, registry, second)
            }
            22 -> {
                val commands = input as List<*>
                // The session is read from the ref at call time and may be null; the processed
                // value goes to the session only if one exists, but second always receives it.
                val session = (third as Ref.ObjectRef<*>).element as InputSession?
                val value = (first as EditProcessor).applyCommands(commands)
                if (session != null) {
                    session.updateState(null, value)
                }
                (second as ValueCallback).invoke(value)
                return Unit
            }
            23 -> {
                val scope = input as StyleScope
                val range = second as StyledRange
                val link = range.item as InteractiveLink
                val normal = link.styles()?.normal
                val state = (third as InteractionHolder).state
                // Flag bits 1, 2 and 4 pick the focused, hovered and pressed styles. Each stage
                // merges onto the previous result only when that result is non-null, so normal,
                // focused, hovered and pressed layer in that order.
                var focused: SpanStyling? = if ((state.flags() and 1) != 0) link.styles()?.focused else null
                if (normal != null) {
                    focused = normal.merge(focused)
                }
                var hovered: SpanStyling? = if ((state.flags() and 2) != 0) link.styles()?.hovered else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: SpanStyling? = null
                if ((4 and state.flags()) != 0) {
                    pressed = link.styles()?.pressed
                }
                if (hovered != null) {
                    pressed = hovered.merge(pressed)
                }
                // A style is added over the range's start and end only when the merge chain
                // produced one.
                if (pressed != null) {
                    scope.builder.addStyle(pressed, range.start, range.end)
                }
                return Unit
            }
            24 -> {
                val drawable = input as Drawable?
                val callbacks = first as CallbackPair
                val request = second as ProfileRequest
                val loadState = callbacks.state as LoadState
                val callback = callbacks.callback as Lambda
                // Both branches send a ProfileUpdate and clear loading; a loaded drawable gives
                // ProfileInfo false as its last argument, and the placeholder gives true.
                if (drawable != null) {
                    val profile = ProfileInfo(request.title as String, request.subtitle as String, drawable, false)
                    (callback as Function1<Any?, Any?>).invoke(ProfileUpdate(profile, true))
                    loadState.loading = false
                } else {
                    val context = (third as ContextHolder).context
                    val resources = context.resources
                    val theme = context.theme
                    DrawableCacheHolder.tempValue
                    // The non-null assertion throws if the placeholder resource cannot be loaded.
                    val placeholder = ResourcesDrawables.getDrawable(resources,
                        kz.zenleria.arbuzkz.R.drawable.yandexpay_ic_avatar_placeholder, theme)!!
                    val profile = ProfileInfo(request.title as String, request.subtitle as String, placeholder, true)
                    (callback as Function1<Any?, Any?>).invoke(ProfileUpdate(profile, true))
                    loadState.loading = false
                }

                return Unit
            }
            25 -> {
                val event = input as UiEvent
                // Each event type goes only to its own captured callback; null callbacks and
                // PassiveEvent do nothing.
                when (event) {
                    is PrimaryEvent -> {
                        (first as Function1<Any?, Any?>?)?.invoke(event)
                    }
                    is SecondaryEvent -> {
                        (second as Function1<Any?, Any?>?)?.invoke(event)
                    }
                    is TertiaryEvent -> {
                        (third as Function1<Any?, Any?>?)?.invoke(event)
                    }
                    is PassiveEvent -> {
                    }
                }

                return Unit
            }
            26 -> {
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawHandler
                val viewRef = first as ViewRef
                // A ViewTreeObserver that is no longer alive throws on use, so removal goes
                // through the view's current observer in that case.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    viewRef.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }

                return Unit
            }
            else -> {
                val collector = input as JsonArrayCollector
                val info = second as StoryGroupInfo?
                val type: StoryGroupType? = if (info != null) info.type else null
                val node = StoryJsonEncoder.encodeType(type, third as StoryConfig)
                collector.add(node ?: JsonNullNode.instance)
                return Unit
            }
        }
    }
}
