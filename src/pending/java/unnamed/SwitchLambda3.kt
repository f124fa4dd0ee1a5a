/*
 * A single Function1 object carries many unrelated one-argument bodies: `invoke` picks a body by
 * `id` and casts both its argument and the stored `receiver` to the types that body expects.
 * Because those casts are unchecked until `invoke` runs, an `id` paired with the wrong kind of
 * receiver or argument fails with a ClassCastException. The largest bodies consume scroll deltas
 * for a list (4), a grid (7), a pager (13) and a plain scroll position (23). They share one
 * pattern: keep a sub-pixel remainder, shift the current layout in place when it stays valid,
 * otherwise force a remeasure, and return only the amount actually consumed. Other bodies build
 * network calls, fill serialization descriptors, snap pager targets and react to job or future
 * completion.
 */
package unnamed

import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.NetworkServiceError
import java.util.concurrent.CancellationException
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.list.OrdersFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.jvm.internal.Lambda

// One Function1 shared by many small lambdas; [id] selects which body runs.
class SwitchLambda3 : Lambda, Function1<Any?, Any?> {
  /**
   * Selects the branch of `invoke`. Ids 0 to 28 have their own bodies, and any other value,
   * negative ones included, runs the final descriptor-label branch.
   */
  @JvmField val id: Int
  /**
   * Captured object for the chosen body; its runtime type must match the cast made in that `id`'s
   * branch.
   */
  @JvmField val receiver: Any?

  constructor(scope: ItemsScope, items: PagedItems) : super(1) {
    // The `scope` argument is not stored; only `items` is needed to compute keys.
    this.id = 3
    this.receiver = items
  }

  /**
   * The `scope` argument is ignored; the snap body later reads its pager through
   * `handler.pagerState`.
   */
  constructor(handler: PagerSnapHandler, scope: PagerScope) : super(1) {
    this.id = 14
    this.receiver = handler
  }

  constructor(receiver: Any?, id: Int) : super(1) {
    this.id = id
    this.receiver = receiver
  }

  override fun invoke(o: Any?): Any? {
    when (this.id) {
      // A null error means normal completion, so the future must already be done. A cancellation
      // cancels the future, and any other error is reported through its cause when it has one,
      // otherwise itself.
      0 -> {
        val error = o as Throwable?
        val completion = receiver as FutureCompletion
        if (error == null) {
          require(completion.future.isDone)
        } else if (error is CancellationException) {
          completion.future.cancel(true)
        } else {
          completion.future.setException(error.cause ?: error)
        }
        return Unit
      }
      // Ignores the argument's value apart from the Unit cast and returns the receiver.
      1 -> {
        o as Unit
        return receiver as Unit
      }
      // Returns true and disposes the slot when the entry's key is not among the first
      // `activeCount` keys of `keyIndex`. For example, with keys [a, b, c] and `activeCount` 2,
      // key b (index 1) is kept and returns false, while c (index 2) or an absent key (index -1)
      // is disposed and returns true.
      2 -> {
        val entry = o as Map.Entry<*, *>
        val key = entry.key
        val slot = entry.value as SlotHandle
        val state = receiver as SlotReuseState
        val index = state.keyIndex.indexOf(key)
        val removed: Boolean
        if (index >= 0 && index < state.activeCount) {
          removed = false
        } else {
          slot.dispose()
          removed = true
        }
        return removed
      }
      // Builds a stable key for a position: a placeholder key while the item is still null,
      // otherwise the order's key. The index must lie within the item list.
      3 -> {
        val index = (o as Number).toInt()
        val item = (receiver as PagedItems).itemList()[index]
        return if (item == null) PlaceholderKey(index) else OrdersFragment.orderKey(item as Order)
      }
      // The incoming delta is negated here and again at the return, so callers see their own sign.
      // When the layout cannot move in the requested direction, nothing is consumed.
      4 -> {
        var delta = -(o as Number).toFloat()
        val state = receiver as ListScrollState
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          delta = 0.0f
        } else {
          // A previous call either cleared the pending scroll or left at most half a pixel, so a
          // larger value here means calls overlapped.
          check(Math.abs(state.scrollToBeConsumed) <= 0.5f) {
            "entered drag with non-zero pending scroll: " + state.scrollToBeConsumed
          }
          state.scrollToBeConsumed += delta
          // Deltas of half a pixel or less only accumulate; for example, two drags of 0.3 reach
          // 0.6 and trigger work on the second call.
          if (Math.abs(state.scrollToBeConsumed) > 0.5f) {
            // Try to shift the current layout in place; fall back to a full remeasure.
            run applyScroll@{
              val result = state.measureResultState.value as ListMeasureResult
              val pending = state.scrollToBeConsumed
              val scrollDelta = Rounding.roundToInt(pending)
              if (!result.remeasureNeeded) {
                val items = result.visibleItems as List<*>
                if (!items.isEmpty()) {
                  val firstVisible = result.firstVisibleItem
                  if (firstVisible != null) {
                    val newOffset = result.firstVisibleItemScrollOffset - scrollDelta
                    // An in-place shift is allowed only if the first visible item stays first,
                    // meaning its new offset stays within [0, its size).
                    if (newOffset >= 0 && newOffset < firstVisible.sizeWithSpacings) {
                      val first = CollectionUtils.first(items) as ListItem
                      val last = CollectionUtils.last(items) as ListItem
                      if (!first.nonScrollable && !last.nonScrollable) {
                        val axis = result.orientation
                        val viewportEnd = result.viewportEndOffset
                        val viewportStart = result.viewportStartOffset
                        // Both edge items must still cover the viewport edge by more than the
                        // shift. For example, with scrollDelta -50, the first item ending at 100
                        // with viewportStart 0 and the last ending at 900 with viewportEnd 800
                        // give min(100, 100) = 100 > 50, so the layout is shifted in place.
                        if (if (scrollDelta < 0)
                            Math.min(
                              CommonUtils.mainAxisOffset(first, axis) + first.sizeWithSpacings - viewportStart,
                              CommonUtils.mainAxisOffset(last, axis) + last.sizeWithSpacings - viewportEnd
                            ) > -scrollDelta
                          else
                            Math.min(
                              viewportStart - CommonUtils.mainAxisOffset(first, axis),
                              viewportEnd - CommonUtils.mainAxisOffset(last, axis)
                            ) > scrollDelta
                        ) {
                          result.firstVisibleItemScrollOffset -= scrollDelta
                          val size = items.size
                          for (i in 0 until size) {
                            val item = items[i] as ListItem
                            if (!item.nonScrollable) {
                              val offset = item.offset
                              // The offset packs x in the high and y in the low 32-bit half of one
                              // Long; only the main-axis half moves by scrollDelta (low when
                              // vertical, high when horizontal). For example, a vertical list's
                              // high 0 and low 40 with scrollDelta 5 become high 0 and low 45.
                              item.offset = IntPacking.pack(
                                (offset shr 32).toInt() + (if (axis == Orientation.Vertical) 0 else scrollDelta),
                                (offset and 0xffffffffL).toInt() + (if (axis == Orientation.Vertical) scrollDelta else 0)
                              )
                              // Running placement animations are moved by the same amount so they
                              // do not jump relative to their items.
                              val placeableCount = item.placeables.size
                              for (j in 0 until placeableCount) {
                                val key = item.key
                                val animation = item.animator.animationAt(j, key)
                                if (animation != null) {
                                  val raw = animation.rawOffset
                                  animation.rawOffset = IntPacking.pack(
                                    (raw shr 32).toInt() + (if (axis == Orientation.Vertical) 0 else scrollDelta),
                                    (raw and 0xffffffffL).toInt() + (if (axis == Orientation.Vertical) scrollDelta else 0)
                                  )
                                }
                              }
                            }
                          }
                          result.consumedScroll = scrollDelta
                          // Any positive shift marks forward scrolling as possible again.
                          if (!result.canScrollForward && scrollDelta > 0) {
                            result.canScrollForward = true
                          }
                          // The result is applied before placement is invalidated. Prefetch then
                          // receives `pending` minus whatever `scrollToBeConsumed` holds after the
                          // apply.
                          state.applyMeasureResult(result, true)
                          InvalidationUtils.invalidate(state.placementInvalidator)
                          state.notifyPrefetch(pending - state.scrollToBeConsumed, result)
                          return@applyScroll
                        }
                      }
                    }
                  }
                }
              }
              // Fallback when any in-place condition fails; with no remeasurement attached,
              // nothing is remeasured.
              state.remeasurement?.forceRemeasure()
              state.notifyPrefetch(pending - state.scrollToBeConsumed, state.layoutInfo())
            }
          }
          // A remainder above half a pixel counts as unconsumed: it is removed from `delta` and
          // cleared. For example, an argument of -10 gives delta 10, a leftover of 4 makes delta
          // 6, and the body returns -6.
          if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
            delta -= state.scrollToBeConsumed
            state.scrollToBeConsumed = 0.0f
          }
        }
        return -delta
      }
      // Wraps the list holder in an effect result tagged 5.
      5 -> {
        o as EffectScope
        return SwitchEffectResult(receiver as ListStateHolder, 5)
      }
      // Wraps the grid holder in an effect result tagged 7, not 6.
      6 -> {
        o as EffectScope
        return SwitchEffectResult(receiver as GridStateHolder, 7)
      }
      // Follows the same contract as body 4, but the grid result performs the in-place shift
      // itself through `tryApplyScroll`.
      7 -> {
        var delta = -(o as Number).toFloat()
        val state = receiver as GridScrollState
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          delta = 0.0f
        } else {
          check(Math.abs(state.scrollToBeConsumed) <= 0.5f) {
            "entered drag with non-zero pending scroll: " + state.scrollToBeConsumed
          }
          state.scrollToBeConsumed += delta
          if (Math.abs(state.scrollToBeConsumed) > 0.5f) {
            val result = state.measureResultState.value as GridMeasureResult
            val pending = state.scrollToBeConsumed
            val rounded = Math.round(pending)
            val lookahead = state.lookaheadResult
            val applied = result.tryApplyScroll(rounded, !state.isLookahead)
            // The lookahead result is tried only after the main result accepted the shift; both
            // must succeed, otherwise the code falls back to a remeasure.
            if (if (applied && lookahead != null) lookahead.tryApplyScroll(rounded, true) else applied) {
              state.applyMeasureResult(result, state.isLookahead, true)
              InvalidationUtils.invalidate(state.placementInvalidator)
              state.notifyPrefetch(pending - state.scrollToBeConsumed, result)
            } else {
              state.remeasurement?.forceRemeasure()
              state.notifyPrefetch(pending - state.scrollToBeConsumed, state.layoutInfo())
            }
          }
          if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
            delta -= state.scrollToBeConsumed
            state.scrollToBeConsumed = 0.0f
          }
        }
        return -delta
      }
      // Builds the OkHttp request synchronously, enqueues it asynchronously, and returns the
      // promise at once. The callback tagged 14 receives `pending`, which is bound to the
      // service's callback queue.
      8 -> {
        val request = o as NetworkRequest
        val service = (receiver as ServiceHolder).service as HttpNetworkService
        val producer = SwitchFunction0(17, service, request)
        val queue = (service.callbackQueue as QueueWrapper).queue as DispatchQueue
        val pending = PendingPromise(queue)
        // An exception thrown while building the request propagates to the caller before any call
        // is enqueued.
        val httpRequest = producer.invoke() as Request
        (service.httpClient as OkHttpClient).newCall(httpRequest).enqueue(SwitchCallback(pending, 14))
        return pending.promise
      }
      9 -> {
        val request = o as NetworkRequest
        return (receiver as RequestExecutor).execute(request)
      }
      // Turns a transport error into a network-kind service error whose message carries the
      // original text. The error processor's output is then wrapped with `Results.of`.
      10 -> {
        val error = o as YSError
        val serviceError = NetworkServiceError(
          ErrorKind.network, ErrorTrigger.internal_sdk, null,
          "Transport failure: " + error.message
        )
        return Results.of(((receiver as NetworkClient).errorProcessor as ErrorProcessor).process(serviceError))
      }
      // Renders a collection element; the collection itself prints as "(this)", so a
      // self-containing collection does not recurse.
      11 -> return if (o === (receiver as ElementCollection)) "(this)" else o.toString()
      12 -> {
        val builder = o as DescriptorBuilder
        val annotations = (receiver as SealedTypeSerializer).annotationList as AnnotationList
        builder.annotations = annotations
        return Unit
      }
      // Current offset in pixels is the first visible page times the page size, plus the rounded
      // fraction. For example, page 2, size 500 and fraction 0.2 give 1000 + 100 = 1100.
      13 -> {
        var delta = (o as Number).toFloat()
        val state = receiver as PageScrollState
        val baseOffset = state.firstVisiblePage().toLong() * state.pageSizeWithSpacing()
        val position = state.scrollPosition
        val currentOffset = Rounding.roundToLong(
          (position.offsetFractionState as FloatState).value() * state.pageSizeWithSpacing()
        ) + baseOffset
        val accumulated = state.scrollAccumulator + delta
        val wholeDelta = Rounding.roundToLong(accumulated)
        // Keeps the rounding remainder for the next call; for example, an accumulated 3.7 moves 4
        // pixels and stores -0.3.
        state.scrollAccumulator = accumulated - wholeDelta
        // Deltas below 0.0001 are returned unchanged, although the accumulator has already been
        // updated.
        if (!(Math.abs(delta) < 0.0001f)) {
          val target = wholeDelta + currentOffset
          val coerced = target.coerceIn(state.minScrollOffset, state.maxScrollOffset)
          // Records whether the target hit the min or max offset; only then does the return value
          // differ from the input.
          val clamped = target != coerced
          val consumed = coerced - currentOffset
          val consumedFloat = consumed.toFloat()
          state.lastDelta = consumedFloat
          // Direction flags change only when some scroll was consumed.
          if (Math.abs(consumed) != 0L) {
            state.scrolledForwardState.value = consumedFloat > 0.0f
            state.scrolledBackwardState.value = consumedFloat < 0.0f
          }
          val layout = state.layoutInfoState.value as PagerLayoutResult
          val intConsumed = consumed.toInt()
          val scrollDelta = -intConsumed
          val pageSizeWithSpacing = layout.pageSize + layout.pageSpacing
          // Try to shift the current pages in place; otherwise move the offset and remeasure.
          run applyScroll@{
            if (!layout.remeasureNeeded) {
              val pages = layout.visiblePages as List<*>
              if (!pages.isEmpty() && layout.firstVisiblePage != null) {
                val newOffset = layout.firstVisiblePageScrollOffset - scrollDelta
                if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                  val fraction: Float
                  if (pageSizeWithSpacing != 0) {
                    // For example, scrollDelta 50 with pageSizeWithSpacing 500 gives a fraction of
                    // 0.1.
                    fraction = scrollDelta.toFloat() / pageSizeWithSpacing
                  } else {
                    fraction = 0.0f
                  }
                  val newFraction = layout.currentPageOffsetFraction - fraction
                  // The in-place path also requires the current page to stay the same, meaning the
                  // offset fraction stays strictly between -0.5 and 0.5.
                  if (layout.currentPage != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                    val first = CollectionUtils.first(pages) as MeasuredPage
                    val last = CollectionUtils.last(pages) as MeasuredPage
                    val viewportEnd = layout.viewportEndOffset
                    val viewportStart = layout.viewportStartOffset
                    if (if (scrollDelta < 0)
                        Math.min(
                          first.offset + pageSizeWithSpacing - viewportStart,
                          last.offset + pageSizeWithSpacing - viewportEnd
                        ) > -scrollDelta
                      else
                        Math.min(viewportStart - first.offset, viewportEnd - last.offset) > scrollDelta
                    ) {
                      layout.currentPageOffsetFraction -= fraction
                      layout.firstVisiblePageScrollOffset -= scrollDelta
                      val size = pages.size
                      for (i in 0 until size) {
                        (pages[i] as MeasuredPage).applyScrollDelta(scrollDelta)
                      }
                      // Extra pages laid out beyond the visible ones shift too, keeping them
                      // aligned.
                      val pagesBefore = layout.extraPagesBefore
                      val sizeBefore = pagesBefore.size
                      for (i in 0 until sizeBefore) {
                        (pagesBefore[i] as MeasuredPage).applyScrollDelta(scrollDelta)
                      }
                      val pagesAfter = layout.extraPagesAfter
                      val sizeAfter = pagesAfter.size
                      for (i in 0 until sizeAfter) {
                        (pagesAfter[i] as MeasuredPage).applyScrollDelta(scrollDelta)
                      }
                      if (!layout.canScrollForward && scrollDelta > 0) {
                        layout.canScrollForward = true
                      }
                      state.applyMeasureResult(layout, true)
                      // Invalidates measurement here, where bodies 4 and 7 invalidate placement.
                      InvalidationUtils.invalidate(state.measurementInvalidator)
                      return@applyScroll
                    }
                  }
                }
              }
            }
            // Fallback: stores the consumed amount as a page fraction so the forced remeasure lays
            // pages out at the new position.
            val pagerState = position.pagerState as PageScrollState
            val fractionDelta = if (pagerState.pageSizeWithSpacing() == 0) 0.0f else intConsumed.toFloat() / pagerState.pageSizeWithSpacing()
            val fractionState = position.offsetFractionState as FloatState
            fractionState.update(fractionState.value() + fractionDelta)
            val remeasure = state.remeasurementState.value as RemeasureTrigger?
            if (remeasure != null) {
              remeasure.forceRemeasure()
            }
          }
          // The full input is reported unless the offset was clamped, in which case only the
          // clamped amount is reported.
          delta = if (clamped) consumed.toFloat() else delta
        }
        return delta
      }
      // Converts a fling distance into whole pages. For example, 1200 pixels with pages of 500
      // rounds 2.4 to 2, so first visible page 3 targets page 5, then the index is coerced into
      // the valid page range.
      14 -> {
        val delta = (o as Number).toFloat()
        val handler = receiver as PagerSnapHandler
        val pageSize = handler.pagerState.pageSizeWithSpacing()
        val pagerState = handler.pagerState
        val pages = Rounding.roundToInt(if (pageSize != 0) delta / pagerState.pageSizeWithSpacing() else 0.0f)
        val target = pagerState.coercePageIndex(pagerState.firstVisiblePage() + pages)
        pagerState.targetPageState.update(target)
        return Unit
      }
      // Formats element `index` as "name: serialName"; the index must be a valid element position.
      15 -> {
        val index = (o as Number).toInt()
        val descriptor = receiver as ClassDescriptor
        return descriptor.elementNames[index] + ": " + descriptor.elementAt(index).serialName()
      }
      // Elements are added as "type" and then "value", and this order fixes their indices in the
      // descriptor.
      16 -> {
        val builder = o as DescriptorBuilder
        DescriptorBuilder.addElement(builder, "type", StringDescriptorHolder.descriptor)
        val serializer = receiver as BaseClassSerializer
        DescriptorBuilder.addElement(
          builder, "value",
          CommonUtils.buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
            SerialKinds.contextual, arrayOf<TypeDescriptor>(), DescriptorLambdas.emptyBuilder
          )
        )
        builder.annotations = serializer.classAnnotations
        return Unit
      }
      // Resumes with success whatever throwable is passed.
      17 -> {
        o as Throwable?
        (receiver as ResumableContinuation).resumeWith(Result.success(Unit))
        return Unit
      }
      // Runs under `stateLock`. With a running job, the state moves to ShuttingDown, the job is
      // cancelled with a cancellation whose cause is the original throwable, the work continuation
      // is cleared, and handler 10 runs on completion. Without a job, the code stores the cause
      // and goes straight to ShutDown.
      18 -> {
        val cause = o as Throwable?
        val cancellation = CancellationException("Recomposer effect job completed")
        cancellation.initCause(cause)
        val recomposer = receiver as EffectRecomposer
        synchronized(recomposer.stateLock) {
          val job = recomposer.runningJob
          if (job != null) {
            recomposer.state.updateState(null, RecomposerState.ShuttingDown)
            job.cancelWith(cancellation)
            recomposer.workContinuation = null
            job.onCompletion(SwitchCompletionHandler(10, recomposer, cause))
          } else {
            recomposer.closeCause = cancellation
            recomposer.state.updateState(null, RecomposerState.ShutDown)
          }
        }
        return Unit
      }
      19 -> {
        (receiver as ValueSink).accept(o)
        return Unit
      }
      20 -> {
        val scope = o as RenderScope
        (receiver as RenderCallback).render(scope)
        return Unit
      }
      21 -> {
        val scope = o as TaskScope
        (receiver as SuspendBlock).invoke(scope, null)
        return Unit
      }
      22 -> {
        // With no filter set, every value is accepted.
        val filter = (receiver as FilterHolder).filter
        return if (filter != null) filter.accepts(o) else true
      }
      // The value stays within [0, max], and fractional remainders carry over between calls. For
      // example, value 10, delta 3.6 and accumulator 0 give 13.6, which moves the value to 14 and
      // stores -0.4. With max 12, the value clamps to 12 and the body returns 2.
      23 -> {
        val delta = (o as Number).toFloat()
        val scroll = receiver as ScrollPosition
        val absolute = scroll.valueState.value() + delta + scroll.accumulator
        val clamped = absolute.coerceIn(0.0f, scroll.maxValueState.value().toFloat())
        val unchanged = absolute == clamped
        val valueState = scroll.valueState
        val consumed = clamped - valueState.value()
        val rounded = Math.round(consumed)
        valueState.update(valueState.value() + rounded)
        scroll.accumulator = consumed - rounded
        // Returns the clamped amount only when clamping occurred; otherwise it returns the full
        // delta.
        return if (!unchanged) consumed else delta
      }
      24 -> {
        val coordinates = o as Coordinates
        (receiver as TextHost).textState.coordinates = coordinates
        return Unit
      }
      25 -> {
        val packed = (o as PackedOffset).packed
        val transformer = receiver as OffsetTransformer
        // Transforms the packed offset using the transformer's anchor and bounds, then re-wraps
        // the result.
        val transformed = OffsetTransformer.transform(transformer, transformer.anchor, packed, transformer.bounds)
        return PackedOffset(transformed)
      }
      26 -> {
        SemanticsHelpers.applyTo(o as SemanticsReceiver, (receiver as SemanticsHolder).config)
        return Unit
      }
      // Appends the supplier's current value and always reports success.
      27 -> {
        (o as MutableList<Any?>).add((receiver as FloatSupplier).invoke() as Float)
        return true
      }
      28 -> {
        o as Throwable?
        (receiver as Releasable).release()
        return Unit
      }
      else -> {
        // Same "name: serialName" format as body 15, read from `names` and `elements` arrays.
        val index = (o as Number).toInt()
        val descriptor = receiver as ElementsDescriptor
        return descriptor.names[index] + ": " + descriptor.elements[index].serialName()
      }
    }
  }
}
