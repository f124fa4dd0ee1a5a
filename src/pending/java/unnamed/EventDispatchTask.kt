/*
 * Runs one of many small jobs chosen by taskId, casting target and argument to the types that
 * branch expects, so a caller must pair each id with matching objects or run throws
 * ClassCastException. Branches queue and flush app events with retry bookkeeping, detect SDK kits
 * on the classpath, apply media player playback updates and deliver player messages, wire deferred
 * providers and listeners, complete futures, feed executors and build date-format error text.
 * Several branches share static state such as AppEventQueue and EventRetryState. Any id outside 0
 * to 28 falls through to intent handling.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.ViewGroup
import androidx.fragment.app.g
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.exponea.sdk.R
import com.exponea.sdk.view.ContentBlockCarouselView
import com.google.android.material.textfield.TextInputLayout
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import com.facebook.FacebookSdk

/**
 * taskId selects the branch in run, while target and argument carry that branch's inputs untyped,
 * so their real types are fixed only by the branch that reads them.
 */
class EventDispatchTask(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val circleIndicator = target as TranslatableView
                val dataSetObserver = argument as LongSparseArray<*>

                TranslationUtils.applyResponses(circleIndicator, dataSetObserver)
            }
            1 -> {
                val runnable = argument as Runnable
                (target as SerialExecutor).apply {
                    try {
                        runnable.run()
                    } finally {
                        scheduleNext()
                    }
                }
            }
            2 -> {
                val accessTokenAppId = target as AccessTokenAppId
                val appEvent = argument as AppEvent

                // The work is skipped while ExceptionGuard reports AppEventQueue as crashing;
                // otherwise any throwable is handed to ExceptionGuard rather than escaping run.
                if (!ExceptionGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        // The collection is shared with other threads, so the add happens under
                        // its lock; when no session exists for this id, the safe call drops the
                        // event.
                        synchronized(AppEventQueue.appEventCollection) {
                            AppEventQueue.appEventCollection.getSessionEvents(accessTokenAppId)?.addEvent(appEvent)
                        }

                        val loggerTag = AppEventsState.TAG
                        // Flushes at once when automatic flushing is allowed and more than 100
                        // events are pending, e.g. the 101st event triggers EVENT_THRESHOLD.
                        // Otherwise it arms one 15-second delayed flush, and the null check keeps
                        // later events from stacking extra schedules.
                        if (
                            LoggerSettings.getFlushBehavior() != AutomaticLoggingMode.EXPLICIT_ONLY &&
                            AppEventQueue.appEventCollection.getEventCount() > 100
                        ) {
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFuture == null) {
                            AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor
                                .schedule(AppEventQueue.flushRunnable, 15, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(AppEventQueue::class.java, e)
                    }
                }
            }
            3 -> {
                val accessTokenAppId = target as AccessTokenAppId
                val appEvents = argument as SessionEventsState

                if (!ExceptionGuard.isCrashing(AppEventQueue::class.java)) {
                    try {
                        AnimatedContentHost.persistEvents(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(AppEventQueue::class.java, e)
                    }
                }
            }
            4 -> {
                val processedEvents = argument as List<*>

                // Events are considered for retry only when the code is not an accepted code but
                // is a retry code; codes in neither list leave the retry state untouched.
                if (!ListUtils.contains(EventRetryState.acceptedCodes, target as Int?)) {
                    if (ListUtils.contains(EventRetryState.retryCodes, target as Int?)) {
                        // Caps retries: with retryCount 4 the events are prepended and the count
                        // becomes 5, and the next retryable failure clears the whole retry list
                        // and resets the count to 0 instead of requeuing.
                        if (EventRetryState.retryCount >= 5) {
                            EventRetryState.retryEvents().clear()
                            EventRetryState.retryCount = 0
                        } else {
                            // Inserting at index 0 puts this failed batch ahead of anything
                            // already waiting for retry.
                            EventRetryState.retryEvents().addAll(0, processedEvents)
                            EventRetryState.retryCount++
                        }
                    }
                }
            }
            5 -> {
                val context = target as Context
                val logger = argument as AppEventsState

                val bundle = Bundle()
                var kitsBitmask = 0

                // kitClasses and kitParameterNames are parallel arrays: entry i of the first is
                // the class probed, and entry i of the second is the bundle key set to 1 when that
                // class loads.
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )

                val kitParameterNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                // 0..10 covers the eleven entries of both arrays; each class found sets bit i, so
                // finding only entries 0 and 2 gives kitsBitmask 0b101, which is 5.
                for (i in 0..10) {
                    try {
                        Class.forName(kitClasses[i])
                        bundle.putInt(kitParameterNames[i], 1)
                        kitsBitmask = kitsBitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // Kit is not part of the app
                    }
                }

                val sharedPreferences : SharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    0
                )
                // The initialize event is logged only when the mask differs from the stored one,
                // and the new mask is saved first, so a later run with the same kits logs nothing;
                // when no kit is found, mask 0 equals the default and nothing is stored or logged.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply()
                    if (!ExceptionGuard.isCrashing(logger)) {
                        try {
                            logger.logEvent("fb_sdk_initialize", null, bundle, true, SessionTracker.getCurrentSessionId())
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(logger, e)
                        }
                    }
                }
            }
            6 -> {
                dispatchPlayerEvent()
            }

            7 -> {
                dispatchRendererEvent()
            }

            8 -> {
                val eventName = target as String
                val bundle = argument as Bundle

                // A fresh AppEventsState is built from the application context on every call, and
                // failures go to ExceptionGuard keyed on SdkEventLogging.
                if (!ExceptionGuard.isCrashing(SdkEventLogging::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        val logger = AppEventsState(context, null)
                        logger.logSdkEvent(bundle, eventName)
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(SdkEventLogging::class.java, e)
                    }
                }
            }

            9 -> {
                val buffer = target as CommandBuffer
                val commands = argument as Array<RenderCommand>

                // Commands are applied immediately once a renderer exists; before that, each
                // call's array is kept in pendingCommands.
                val backgroundRenderer = buffer.renderer
                if (backgroundRenderer != null) {
                    backgroundRenderer.applyCommands(commands)
                } else {
                    buffer.pendingCommands.add(commands)
                }
            }
            10 -> {
                val activity = target as ComponentActivityHost
                val dispatcher = argument as BackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher)
            }
            11 -> {
                provideOnce()
            }
            12 -> {
                addOrProvideListener()
            }
            13 -> {
                val listeners = target as List<StateListener>
                val notifier = argument as ListenerNotifier

                // currentState is read once per listener, so each listener receives the notifier's
                // state as it stands at that listener's call.
                for (listener in listeners) {
                    listener.onStateChanged(notifier.currentState)
                }
            }
            14 -> {
                completeInnerFuture()
            }
            // ContentBlockCarouselView
            15 -> {
                ContentBlockCarouselView.a(target as List<*>, argument as ContentBlockCarouselView)
            }

            16 -> {
                val threadConfig = target as ThreadConfig
                val runnable = argument as Runnable

                // Priority and StrictMode policy are set on the thread running this task before
                // the wrapped runnable, so the runnable executes under them; a null policy leaves
                // the thread's current policy in place.
                Process.setThreadPriority(threadConfig.threadPriority)

                val savedPolicy = threadConfig.threadPolicy
                if (savedPolicy != null) {
                    StrictMode.setThreadPolicy(savedPolicy)
                }

                runnable.run()
            }

            17 -> {
                dispatchDelayedEvent()
            }

            18 -> {
                val callback = target as DateInputWatcher
                val inputLayout: TextInputLayout = callback.textInputLayout

                val resources = inputLayout.context
                // The error text has three lines: the generic invalid-format message, the expected
                // pattern taken from argument, and an example made by formatting today's date with
                // the callback's dateFormat.
                val errorMessage = resources.getString(R.string.mtrl_picker_invalid_format)
                val message = String.format(
                    resources.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', (160).toChar())
                )
                val example = String.format(
                    resources.getString(R.string.mtrl_picker_invalid_format_example),
                    callback.dateFormat.format(Date(CalendarUtils.getTodayCalendar().timeInMillis)).replace(' ', (160).toChar())
                )

                inputLayout.error = "$errorMessage\n$message\n$example"

                callback.errorSource.error

                // After the error text is set on the layout, the validation listener is told that
                // the input failed.
                callback.validationListener.onValidationFailed()
            }

            19 -> {
                val event = argument as RendererEvent
                val renderer = (target as RendererHolder).renderer as MediaRenderer
                val eventDispatcher = renderer.eventDispatcher

                // The event is posted to the dispatcher's handler as a DispatchEventTask; when the
                // dispatcher has no handler, nothing is posted.
                val handler = eventDispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(DispatchEventTask(eventDispatcher, event, 2))
                }
            }
            20 -> {
                val callback = target as UriLoader
                // Clearing isPending before load means any check of the flag made during load
                // already sees false.
                callback.isPending = false
                callback.load(argument as Uri)
            }
            21 -> {
                val callback = target as LegacyUriLoader
                callback.isPending = false
                callback.load(argument as Uri)
            }
            22 -> {
                val controller = target as g
                val container = argument as ViewGroup

                // For each item of c whose operation has a non-null view, operation.a.a is called
                // with that view and the container; items without a view are skipped.
                for (item in controller.c) {
                    val info = item as OperationInfo
                    val operation = info.operation
                    val view = operation.c.view

                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
            }
            23 -> {
                val callable = target as Callable<*>
                val outerFuture = (argument as FutureHolder).future as CallableFuture

                // If callable.call throws an Exception, the inner catch stores it with
                // setException and returns before set runs; the outer catch covers an Exception
                // thrown by set itself. Throwables that are not Exceptions propagate out of run.
                try {
                    outerFuture.set(
                        try {
                            callable.call()
                        } catch (t: Exception) {
                            outerFuture.setException(t)
                            return
                        }
                    )
                } catch (e: Exception) {
                    outerFuture.setException(e)
                }
            }
            24 -> {
                val that = target as TaskQueueExecutor
                val runnable = argument as Runnable

                // offer returns false when the queue refuses the runnable, and that case throws
                // instead of dropping the task; drainQueue runs only after a successful enqueue.
                if (that.tasks.offer(runnable)) {
                    that.drainQueue()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
            }

            25 -> {
                val player = target as PlayerImpl
                val update = argument as PlaybackInfoUpdate

                // Each update acknowledges some pending operations, and the update is applied only
                // once pendingOperationAcks reaches 0. For example, 3 pending minus 2 acks leaves
                // 1 and nothing is applied; the next update with 1 ack brings it to 0 and is
                // applied.
                player.pendingOperationAcks -= update.operationAcks
                val i = player.pendingOperationAcks
                // Discontinuity and play-when-ready reasons from updates that are not yet applied
                // are kept on the player, so the update that finally reaches zero carries them
                // forward.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (i == 0) {
                    val timeline = update.playbackInfo.timeline
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // and position.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        // The playlist's child timelines must match the media source snapshots one
                        // to one; this is checked before each snapshot receives the timeline at
                        // its index.
                        val childTimelines: List<*> = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        ComposeUiSetContent.checkState(childTimelines.size == player.mediaSourceHolderSnapshots.size)
                        for (j in childTimelines.indices) {
                            (player.mediaSourceHolderSnapshots.get(j) as MediaSourceHolderSnapshot).timeline =
                                childTimelines.get(j) as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    val discontinuityPositionUs: Long
                    // A discontinuity is reported only if one was pending and the period or the
                    // requested content position actually differs from the current playback info.
                    if (player.pendingDiscontinuity) {
                        positionDiscontinuity = update.playbackInfo.periodId != player.playbackInfo.periodId ||
                            update.playbackInfo.requestedContentPositionUs != player.playbackInfo.positionUs
                        discontinuityPositionUs = if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested content
                            // position is used as is. Otherwise getPeriodByUid fills the shared
                            // period and its window offset is added, e.g. 2,000,000 µs plus
                            // positionInWindowUs 500,000 gives 2,500,000.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                update.playbackInfo.requestedContentPositionUs
                            } else {
                                val playbackInfo = update.playbackInfo
                                val periodId = playbackInfo.periodId
                                val contentPositionUs = playbackInfo.requestedContentPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                contentPositionUs + period.positionInWindowUs
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // Clearing the pending flag before the update means the next batch of updates
                    // starts without a carried discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        false,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }
            26 -> {
                val player = target as LegacyPlayerImpl
                val update = argument as LegacyPlaybackInfoUpdate

                // Uses the same acknowledgement counting and discontinuity logic as branch 25 for
                // the legacy player types, but tracks no play-when-ready change reason and passes
                // updatePlaybackInfo its arguments in a different order.
                player.pendingOperationAcks -= update.operationAcks
                val i = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (i == 0) {
                    val timeline = (update.playbackInfo as LegacyPlaybackInfo).timeline
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        val childTimelines: List<*> = Arrays.asList(*(timeline as LegacyPlaylistTimeline).timelines)
                        PainterResources.checkState(childTimelines.size == player.mediaSourceHolderSnapshots.size)
                        for (j in childTimelines.indices) {
                            (player.mediaSourceHolderSnapshots.get(j) as LegacyMediaSourceHolderSnapshot).timeline =
                                childTimelines.get(j) as LegacyTimeline
                        }
                    }
                    var positionDiscontinuity = false
                    val discontinuityPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        positionDiscontinuity =
                            (update.playbackInfo as LegacyPlaybackInfo).periodId != player.playbackInfo.periodId ||
                                (update.playbackInfo as LegacyPlaybackInfo).requestedContentPositionUs != player.playbackInfo.positionUs
                        discontinuityPositionUs = if (positionDiscontinuity) {
                            if (timeline.isEmpty() || (update.playbackInfo as LegacyPlaybackInfo).periodId.isAd()) {
                                (update.playbackInfo as LegacyPlaybackInfo).requestedContentPositionUs
                            } else {
                                val info = update.playbackInfo as LegacyPlaybackInfo
                                val periodId = info.periodId
                                val contentPositionUs = info.requestedContentPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                contentPositionUs + period.positionInWindowUs
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as LegacyPlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }
            27 -> {
                deliverLegacyPlayerMessage()
            }
            28 -> {
                deliverPlayerMessage()
            }
            else -> {
                // Every taskId not matched above lands here, so such tasks need an Intent argument
                // and an IntentHandlerService target for the casts to succeed.
                val intent = argument as Intent
                val service = target as IntentHandlerService
                IntentHandlerService.handleIntent(intent)
            }
        }
    }

    /**
     * Sends an analytics event stamped with the collector's reading period after entering the
     * decoder counters' monitor; dispatchRendererEvent does the same for the legacy types.
     */
    private fun dispatchPlayerEvent() {
        val dispatcher = target as AudioEventDispatcher
        val counters = argument as DecoderCounters

        // Acquires the counters' monitor so their latest values are visible
        synchronized(counters) {}

        val componentListener = dispatcher.listener as PlayerComponentListener
        val sdkInt = PlatformVersion.sdkInt
        val analyticsCollector = componentListener.player.analyticsCollector
        analyticsCollector.sendEvent(
            analyticsCollector.generateEventTime(analyticsCollector.periodQueueTracker.readingPeriodId as AnalyticsPeriodId),
            1013,
            AnalyticsEventAction(26)
        )
    }

    private fun dispatchRendererEvent() {
        val dispatcher = target as RendererEventDispatcher
        val counters = argument as DecoderCounters

        // Acquires the counters' monitor so their latest values are visible
        synchronized(counters) {}

        val componentListener = dispatcher.listener as LegacyPlayerComponentListener
        val sdkInt = LegacyPlatformVersion.sdkInt
        val analyticsCollector = componentListener.player.analyticsCollector
        analyticsCollector.sendEvent(
            analyticsCollector.generateEventTime((analyticsCollector.periodQueueTracker.readingPeriodId as LegacyMediaPeriodId)),
            1013,
            LegacyAnalyticsEventAction(17)
        )
    }

    /**
     * Under the set's lock, a provider that arrives before actualSet exists is queued in
     * providers; once actualSet exists, the provider is resolved with get and its value is added
     * directly.
     */
    private fun addOrProvideListener() {
        val lazySet = target as LazyProviderSet
        val listener = argument as ComponentProvider

        synchronized(lazySet) {
            if (lazySet.actualSet == null) {
                lazySet.providers.add(listener)
            } else {
                lazySet.actualSet!!.add(listener.get())
            }
        }
    }

    /**
     * Permits a single provide: a delegate other than EMPTY_PROVIDER means one was already set,
     * and the call throws IllegalStateException. The handler is taken out and the delegate set
     * under the lock, then the taken handler is called after the lock is released, so its work
     * does not run inside the provider's monitor.
     */
    private fun provideOnce() {
        val provider = target as DeferredProvider
        val listener = argument as ComponentProvider
        if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        } else {
            val listeners = synchronized(provider) {
                val prevListeners = provider.handler
                provider.handler = null
                provider.delegate = listener
                prevListeners
            }
            listeners!!.handle(listener)
        }
    }

    private fun completeInnerFuture() {
        val outer = target as ConstraintTrackingWorker
        val inner = argument as PendingFuture

        // Under the lock on b, when c is true, d is completed with a RetryResult; otherwise d
        // takes on the result of the inner future.
        synchronized(outer.b) {
            if (outer.c) {
                val workerTag = WorkerLogging.TAG
                outer.d.set(RetryResult())
            } else {
                outer.d.setFuture(inner)
            }
            Unit
        }
    }

    /**
     * The event is recorded under the pendingEvents lock, then flushRunnable is posted after
     * FLUSH_DELAY_MS; each call posts another delayed flush.
     */
    private fun dispatchDelayedEvent() {
        val that = target as DelayedEventDispatcher
        val event = argument as TrackedEvent

        synchronized(that.pendingEvents) {
            val eventBuffer = that.pendingEvents
            eventBuffer.record(event, that.owner)
        }

        that.handler.postDelayed(that.flushRunnable, DelayedEventDispatcher.FLUSH_DELAY_MS)
    }

    /**
     * Entering the message's monitor first orders delivery after any thread that currently holds
     * it. markAsProcessed(true) runs in finally, so the message is marked even if the target
     * throws; an ExoPlaybackException is logged and rethrown wrapped in a RuntimeException.
     */
    private fun deliverPlayerMessage() {
        val player = target as PlayerInternal
        val message = argument as PlayerMessage

        try {
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            ImageUrlBuilder.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    /**
     * Counterpart of deliverPlayerMessage for the legacy message types, with the same monitor
     * ordering, processed marking and error wrapping.
     */
    private fun deliverLegacyPlayerMessage() {
        val player = target as LegacyPlayerInternal
        val message = argument as LegacyPlayerMessage

        try {
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: com.fentavio.storyly.exoplayer2.core.ExoPlaybackException) {
            LegacyLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }
}
