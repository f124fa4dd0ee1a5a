/*
 * Packs many small flow collectors into one FlowCollector2. The kind field picks a branch of
 * emit(), which casts the value and the two operands to the types that branch expects, then
 * forwards, batches, dispatches or launches work. Fields are fixed at construction, so mutable
 * state lives only in the operand objects, such as the CompletionHolder flag for kind 10. A
 * mismatched operand throws ClassCastException when emit() runs, not at construction.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref

// kind selects which collector behaviour emit() runs; target and extra are its two operands
class EmitWrapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : FlowCollector2 {

    /**
     * emit() casts the block back to Function3, so it must be both a SuspendBlock and a Function3.
     * The scope becomes the first argument of each call.
     */
    constructor(block: Function3, scope: LaunchScope) : this(9, block as SuspendBlock, scope)

    /**
     * The order is swapped: the collector becomes target and the holder becomes extra, which is
     * where emitStartOnce looks for them.
     */
    constructor(holder: CompletionHolder, collector: FlowCollector2) : this(10, collector, holder)

    // Emits START downstream the first time a positive count arrives
    suspend fun emitStartOnce(count: Int) {
        // Counts 0, 3, 5 emit START once, on 3. Zero or negative counts never touch the holder.
        if (count <= 0) return
        val completionHolder = extra as CompletionHolder
        if (completionHolder.started) return
        // The flag is set before emitting, so later positive counts are skipped even if this emit
        // throws.
        completionHolder.started = true
        (target as FlowCollector2).emit(FlowSignal.START)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                try {
                    (target as FlowCollector2).emit(value)
                } catch (t: Throwable) {
                    // remember the downstream failure before rethrowing it
                    (extra as Ref.ObjectRef<Throwable?>).element = t
                    throw t
                }
            }
            1 -> {
                val msg = value as Message
                // Registration events are kept as they are, and the four wrapper types are stored
                // by origin through addUnwrapped. Any other message leaves the batch unchanged but
                // still rebuilds the mask.
                val isRegistration = msg is AddEvent || msg is RemoveEvent || msg is DelegateTarget
                val batch = target as Batch
                if (isRegistration) {
                    batch.add(msg)
                } else if (msg is AddWrapper) {
                    batch.addUnwrapped(msg.origin)
                } else if (msg is RemoveWrapper) {
                    batch.addUnwrapped(msg.origin)
                } else if (msg is CancelEvent) {
                    batch.addUnwrapped(msg.origin)
                } else if (msg is DelegatingWrapper) {
                    batch.addUnwrapped(msg.origin)
                }
                // rebuild the flag mask from every event still in the batch
                val items = batch.items
                val num = batch.count
                var flags = 0
                val flagsHolder = extra as FlagsHolder
                // Only the first count items are read. A batch with an AddEvent and a
                // DelegateTarget gives 2 or 4 = 6, and an empty batch gives 0.
                for (k in 0 until num) {
                    val it = items[k]
                    if (it is AddEvent) {
                        flags = flags or 2
                    } else if (it is RemoveEvent) {
                        flags = flags or 1
                    } else if (it is DelegateTarget) {
                        flags = flags or 4
                    }
                }
                flagsHolder.state.setFlags(flags)
            }
            2 -> {
                val snapshot = value as Snapshot
                val owner = target as OwnerState
                val phase = extra as LoadType
                OwnerState.collectSnapshot(owner, phase, snapshot)
            }
            3 -> {
                val event = value as PagingEvent
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for the Paging tag.
                if (Log.isLoggable("Paging", 2)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val collector = target as Collector
                val collectorBlock = CollectBlock(event, collector, extra as SinkState, null)
                // The event is handled by a CollectBlock passed to BuiltinRuntimeHooks.withContext
                // together with the collector's context.
                BuiltinRuntimeHooks.withContext(collector.context, collectorBlock)
            }
            4 -> {
                val msg = value as Message
                val isTarget = msg is DelegateTarget
                val host = target as RippleHost
                if (isTarget) {
                    val targetMsg = msg as DelegateTarget
                    val factory = host.rippleFactory ?: run {
                        val newFactory = RippleFactoryLocator.locate(host.factorySource)
                        host.rippleFactory = newFactory
                        newFactory
                    }
                    val rippleAnimation = factory.create(host)
                    val fx = host.rippleSize
                    val fy = host.rippleRadius
                    val alphaValue = (host.colorState.getValue() as ColorAlpha).alpha
                    val colorValue = (host.alphaState.getValue() as RippleAlpha).value
                    val cb = host.invalidateCallback
                    rippleAnimation.startRipple(targetMsg, host.bounded, fx, fy, alphaValue, colorValue, cb)
                    // Storing the animation lets a later CancelEvent or DelegatingWrapper fade it
                    // out. It replaces any earlier ripple.
                    host.activeRipple.setValue(rippleAnimation)
                } else if (msg is CancelEvent) {
                    val cancelTarget = msg.origin
                    val ripple = host.activeRipple.getValue() as RippleView?
                    ripple?.fadeOutRipple()
                } else if (msg is DelegatingWrapper) {
                    val wrapped = msg.origin
                    val ripple = host.activeRipple.getValue() as RippleView?
                    ripple?.fadeOutRipple()
                } else {
                    host.stateLayer.process(msg, extra as LaunchScope)
                }
            }
            5 -> {
                val msg = value as Message
                val isDelegate = msg is Delegate
                val owner = target as FlowOwner
                if (isDelegate) {
                    // Only Delegate messages depend on isActive: an inactive owner queues them
                    // instead of handling them.
                    if (owner.isActive) {
                        owner.handleDelegate(msg as Delegate)
                    } else {
                        owner.queue.add(msg)
                    }
                } else {
                    var router = owner.stateLayer
                    // The state layer is built on the first non-Delegate message and kept on the
                    // owner for later messages.
                    if (router == null) {
                        router = ChannelHolder(owner.layerBounded, owner.layerColor)
                        BundleBuilder.attach(owner)
                        owner.stateLayer = router
                    }
                    router.process(msg, extra as LaunchScope)
                }
            }
            6 -> {
                val newDuration = (value as DurationParam).value
                val repo = target as Repository
                // SetDurationBlock is launched in the scope only when the old and new values are
                // both specified sizes in different units. Otherwise the duration is set at once.
                if (AppUtils.isSpecifiedSize((repo.currentValue() as DurationParam).value) &&
                    AppUtils.isSpecifiedSize(newDuration) &&
                    DurationParam.unitsOf((repo.currentValue() as DurationParam).value) != DurationParam.unitsOf(newDuration)) {
                    val block = SetDurationBlock(repo, newDuration, null)
                    BuiltinRuntimeHooks.launch(extra as LaunchScope, null, null, block, 3)
                } else {
                    repo.setDuration(DurationParam(newDuration))
                }
            }
            7 -> {
                val attributes = value as Attributes
                // A missing SESSION_ID attribute makes the String cast throw before anything is
                // emitted.
                val sessionEvent = SessionId(attributes.get(SessionKeys.SESSION_ID) as String)
                (target as FlowCollector2).emit(sessionEvent)
            }
            // Kinds 8 and 9 do the same thing: call the stored function with the launch scope and
            // the value.
            8 -> (target as Function3).invoke(extra as LaunchScope, value)
            9 -> (target as Function3).invoke(extra as LaunchScope, value)
            10 -> emitStartOnce((value as Number).toInt())
            else -> {
                val placeholder = value as Placeholder
                (target as Dispatcher).dispatch(extra as CallbackTarget, placeholder)
            }
        }
    }
}
