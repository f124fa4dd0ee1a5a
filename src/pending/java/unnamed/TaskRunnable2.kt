/*
 * Runs one of many small deferred jobs, picked by kind, and casts target, arg1 and arg2 to
 * whatever types that branch expects. A kind that does not match its arguments typically fails
 * with a ClassCastException inside run(), not when the object is built. Several branches only
 * forward the cast values to one call. Others hold real logic: downloading an image, turning a
 * stored native crash into an error log and RUM events, chaining Tasks into completion sources,
 * refreshing a player's period queue, syncing a surface with its root's next draw, and updating a
 * cart view. Each run reads only the four constructor fields and keeps nothing between runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.fentavio.storyly.data.managers.product.STRCart
import com.fentavio.storyly.data.managers.product.STRCartEventResult
import com.fentavio.storyly.data.managers.product.STRCartItem
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1iSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonParseException

import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment

import ru.quasavia.sdk.ui.dialogs.ThreeDsDialogFragment

/**
 * The fields carry no types of their own, so their meaning depends on kind. For kind 9, target is
 * the intent handler, arg1 the Intent and arg2 the TaskCompletionSource.
 */
class TaskRunnable2(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Kind 15 blocks on the work's result future. Then, under the processor lock, it unregisters
     * the runner if it is still the one registered for its spec id, and tells every execution
     * listener the generational id and whether to reschedule.
     */
    private fun finishJobExecution() {
        val processor = target as WorkProcessor
        val future = arg1 as WorkResultFuture
        val runner = arg2 as WorkRunner
        var needsReschedule = true
        try {
            // get() blocks until the future completes, and its Boolean result replaces the default
            // of true.
            needsReschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
            // no result: the work stays marked for rescheduling
        } catch (e: ExecutionException) {
            // no result: the work stays marked for rescheduling
        }
        // Holding the processor's lock makes runner removal and listener notification happen
        // together for any other code that takes the same lock.
        synchronized(processor.lock) {
            val id = WorkIds.generationalIdOf(runner.workSpec)
            val workSpecId = id.workSpecId
            // The identity check leaves alone a different runner registered later under the same
            // spec id.
            if (processor.getRunner(workSpecId) === runner) {
                processor.removeRunner(workSpecId)
            }
            WorkLogger.get().debug(
                WorkProcessor.TAG,
                WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule
            )
            // Listeners are called with the lock still held, so a slow listener delays every other
            // holder of that lock.
            for (listener in processor.executionListeners as ArrayList<WorkExecutionListener>) {
                listener.onExecuted(id, needsReschedule)
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> { // download the image, store it as PNG and hand it over as a drawable
                val imageUri = target as Uri
                val identity = arg1 as DelegatingHandler
                val onResult = arg2 as ImageCallback
                // Any failure opening the URL or reading the stream yields null, as does
                // undecodable data from decodeStream, and null reaches the callback below.
                val bitmap = try {
                    BitmapFactory.decodeStream(URL(imageUri.toString()).openConnection().getInputStream())
                } catch (e: Exception) { null }

                if (bitmap != null) {
                    // Saving the PNG is best effort: a failed write is swallowed and the drawable
                    // is still delivered.
                    try {
                        // use closes the file stream even when compress throws.
                        FileOutputStream(identity.getAvatarFile()).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    } catch (e: Exception) { /* ignore */ }
                    // identity.first must be a Context; its resources give the drawable its
                    // display metrics.
                    val drawable = BitmapDrawable((identity.first as Context).resources, bitmap)
                    onResult.invoke(drawable)
                } else {
                    onResult.invoke(null)
                }
            }
            // Kind 1 passes the card fragment, the transaction id from arg1 and the PaReq string
            // from arg2 unchanged to the fragment's static 3DS confirmation.
            1 -> {
                val transactionId = arg1 as String
                val paReq = arg2 as String
                CloudPaymentCardFragment.confirm3DS(target as CloudPaymentCardFragment, transactionId, paReq)
            }
            // Kind 2 does the same for the subscription card payment fragment.
            2 -> {
                val transactionId = arg1 as String
                val paReq = arg2 as String
                QuasaViaSubscriptionCardPaymentFragment.dispatchConfirm3DS(
                    target as QuasaViaSubscriptionCardPaymentFragment,
                    transactionId,
                    paReq
                )
            }
            // Kind 3 calls the two-argument consumer with arg1 first and arg2 second.
            3 -> {
                val t = target as BiConsumer<Any?, Any?>
                t.accept(arg1, arg2)
            }
            4 -> { // report the NDK crash of the previous run as an error log and as a RUM error event
                val proc = target as RumEventProcessor
                val writeErrorLogCallback = arg1 as Storage
                val writeRumErrorEventCallback = arg2 as Storage
                // All four serialized inputs are read from the processor before any work. They are
                // nulled at the end of the branch, so a later run finds no crash log and reports
                // nothing.
                val serializedViewEvent = proc.serializedViewEvent
                val serializedResources = proc.serializedResources
                val threadDump = proc.serializedCrashLog
                val serializedNetworkInfo = proc.serializedNetworkInfo

                // Without a serialized crash log no report is written, and the other three inputs
                // are only cleared.
                if (threadDump != null) {
                    // A null deserialization result also skips both the RUM events and the error
                    // log.
                    val crashReport = proc.crashLogDeserializer.deserialize(threadDump) as NdkCrashLog?
                    val ndkRumEvent = if (serializedViewEvent == null) null else {
                        val rumEvent = try {
                            val jsonObj = JsonHelper.parse(serializedViewEvent).asObject()
                            // The "type" member picks the event class the JSON is decoded into; a
                            // missing member passes a null type.
                            val elementProperty = jsonObj.members["type"] as JsonValue?
                            val eventTypeString = elementProperty?.asText()
                            LoggerDispatcher.deserializeEvent(eventTypeString, serializedViewEvent, jsonObj)
                        } catch (e: JsonParseException) {
                            JsonHelper.logError(
                                InternalLoggers.defaultLogger,
                                String.format(
                                    Locale.US,
                                    "Error while trying to deserialize the " +
                                        "serialized RumEvent: %s",
                                    serializedViewEvent
                                ),
                                e
                            )
                            null
                        } catch (e: IllegalStateException) {
                            JsonHelper.logError(
                                InternalLoggers.defaultLogger,
                                String.format(
                                    Locale.US,
                                    "Error while trying to deserialize the " +
                                        "serialized RumEvent: %s",
                                    serializedViewEvent
                                ),
                                e
                            )
                            null
                        }
                        // A decoded event of any type other than a view event is dropped here.
                        rumEvent as? RumViewEvent
                    }
                    // The resources snapshot and network info go only into the error log, not into
                    // the RUM events.
                    val networkView = if (serializedResources == null) null else
                        proc.resourcesDeserializer.deserialize(serializedResources) as ResourcesSnapshot?
                    val networkInfo = if (serializedNetworkInfo == null) null else {
                        // The network info deserializer supplies only the logger for parse errors;
                        // parsing itself goes through NetworkSnapshotParser.
                        val networkInfoDeserializer = proc.networkInfoDeserializer
                        try {
                            NetworkSnapshotParser.fromJson(serializedNetworkInfo)
                        } catch (e: JsonParseException) {
                            JsonHelper.logError(
                                networkInfoDeserializer.logger as InternalLogger,
                                String.format(
                                    Locale.US,
                                    "Error while trying to deserialize the " +
                                        "serialized NetworkInfo: %s",
                                    serializedNetworkInfo
                                ),
                                e
                            )
                            null
                        }
                    }

                    // Only a deserialized crash log produces reports, and its signal name is used
                    // in both the log message and the RUM error.
                    if (crashReport != null) {
                        val message = String.format(
                            Locale.US,
                            "NDK crash detected with signal: %s",
                            crashReport.signalName
                        )
                        // The crash stacktrace is stored under "error.stack" in the log attributes
                        // on both paths below.
                        val throwable = crashReport.stacktrace

                        val attributes: Map<String, Any?>
                        // With a view event, the log attributes also carry the session,
                        // application and view ids, and a fatal RUM error event is built from that
                        // view's context.
                        if (ndkRumEvent != null) {
                            val session = ndkRumEvent.session
                            val application = ndkRumEvent.application
                            val view = ndkRumEvent.view
                            attributes = mapOf(
                                "session_id" to session.id,
                                "application_id" to application.id,
                                "view.id" to view.id,
                                "error.stack" to throwable
                            )
                            val connectivity = ndkRumEvent.connectivity
                            // Connectivity status and interface values are converted by enum name,
                            // so each name must also exist in the error enums, or valueOf throws
                            // IllegalArgumentException.
                            val errorConnectivity = if (connectivity == null) null else {
                                val status = ErrorConnectivityStatus.valueOf(connectivity.status.name)
                                val interfaces = connectivity.interfaces.map {
                                    ErrorNetworkInterface.valueOf(it.name)
                                }
                                val cellular = connectivity.cellular
                                RumErrorEventSource(
                                    status,
                                    interfaces,
                                    ErrorCellular(cellular?.technology, cellular?.carrierName)
                                )
                            }
                            // A missing context or user turns into an empty map rather than null.
                            val missedEventsAttribute = ndkRumEvent.context?.additionalProperties ?: LinkedHashMap()
                            val usr = ndkRumEvent.usr
                            val errorAttributes = usr?.additionalProperties ?: LinkedHashMap()
                            // The crash timestamp is shifted by the server time offset: a crash at
                            // 1000 ms with an offset of 250 ms gives 1250 ms. The error log below
                            // uses the unshifted timestamp.
                            val rumErrorTimestamp = proc.timeProvider.serverTimeOffsetMillis() +
                                crashReport.timestamp
                            val updatedApplication = RumEventApp(
                                application.id
                            )
                            val updatedSession = RumEventSession(
                                session.id
                            )
                            // The event source comes from a Lazy, so it is computed on first
                            // access and reused afterward.
                            val updatedSource =
                                (proc.eventSourceProvider.lazySource as Lazy<*>).value as EventSourceKind
                            val updatedView = RumEventView(
                                view.id,
                                view.referrer,
                                view.url,
                                view.name
                            )
                            // The user id, name and email stay null when the view event has no
                            // user.
                            val updatedResource = RumEventResource(
                                usr?.id,
                                usr?.name,
                                usr?.email,
                                errorAttributes
                            )
                            val updatedDataSource = RumEventDataSource(
                                proc.deviceInfoProvider.osName(),
                                proc.deviceInfoProvider.osVersion(),
                                proc.deviceInfoProvider.osMajorVersion()
                            )
                            val updatedDevice2 = RumEventDeviceInfo(
                                JsonHelper.toDeviceType(
                                    proc.deviceInfoProvider.deviceType()
                                ),
                                proc.deviceInfoProvider.deviceName(),
                                proc.deviceInfoProvider.deviceModel(),
                                proc.deviceInfoProvider.deviceBrand(),
                                proc.deviceInfoProvider.architecture()
                            )
                            val updatedPlan = RumPlan(
                                RumPlanType.PLAN_1
                            )
                            val updatedUsage = RumEventUsage(
                                updatedPlan,
                                null
                            )
                            val updatedUserInfo = RumEventUserInfo(
                                missedEventsAttribute
                            )
                            val isFatal = true
                            // The RUM error carries the message, the crash stacktrace and the
                            // signal name, and is flagged fatal.
                            val updatedError = RumEventError(
                                message,
                                ErrorSourceKind.SOURCE,
                                crashReport.stacktrace,
                                isFatal,
                                crashReport.signalName,
                                1,
                                null
                            )
                            val serializedRumEvent = RumEventData(
                                rumErrorTimestamp,
                                updatedApplication,
                                ndkRumEvent.service,
                                updatedSession,
                                updatedSource,
                                updatedView,
                                updatedResource,
                                errorConnectivity,
                                updatedDataSource,
                                updatedDevice2,
                                updatedUsage,
                                updatedUserInfo,
                                null,
                                updatedError
                            )
                            // The error event is written first; an amended view event follows only
                            // for a recent view.
                            writeRumErrorEventCallback.write(serializedRumEvent)

                            // Only a view event younger than VIEW_EVENT_MAX_AGE_MS is rewritten;
                            // an older one stays as stored.
                            if (System.currentTimeMillis() - ndkRumEvent.date <
                                RumEventProcessor.VIEW_EVENT_MAX_AGE_MS
                            ) {
                                // close the crashed view and count the crash on it
                                val crash = view.crash
                                // The crash count becomes the previous count plus one, so 2
                                // becomes 3, or 1 when the view had none.
                                val incrementedCrash = if (crash == null) null else CrashCount(crash.count + 1L)
                                val crashCount = incrementedCrash ?: CrashCount(1L)
                                val updatedViewEntry = view.copy(isActive = false, crash = crashCount)
                                val internalData = ndkRumEvent.internalData
                                // The document version goes up by one, so 5 becomes 6, and the
                                // rewritten view event follows the stored one.
                                val viewInfoId = internalData.documentVersion + 1L
                                val viewId = internalData.sessionInfo
                                val viewStats = internalData.browserSdkVersion
                                val currentStats = ViewInternalData(
                                    viewId,
                                    viewStats,
                                    viewInfoId
                                )
                                val amendedEventData =
                                    ndkRumEvent.copy(
                                        view = updatedViewEntry,
                                        internalData = currentStats
                                    )
                                writeRumErrorEventCallback.write(
                                    amendedEventData
                                )
                            }
                        } else {
                            // Without a view event, the log attributes hold only the stack.
                            attributes = mapOf("error.stack" to throwable)
                        }
                        val errClass = Annotations.EMPTY
                        // The error log is written whether or not a view event was found, with the
                        // raw crash timestamp, the resources snapshot and the network info.
                        writeErrorLogCallback.write(
                            ImageUtils.generateLog(
                                proc.logGenerator,
                                9,
                                message,
                                null,
                                attributes,
                                errClass,
                                crashReport.timestamp,
                                null,
                                false,
                                false,
                                networkView,
                                networkInfo
                            )
                        )
                    }
                }

                // Clearing runs on every path through this branch that does not throw, including
                // when no crash log was stored.
                proc.serializedCrashLog = null
                proc.serializedNetworkInfo = null
                proc.serializedViewEvent = null
                proc.serializedResources = null
            }
            // Kind 5 ends the container's transition hold on the view before the follow-up call
            // that receives info.
            5 -> {
                val container = target as ViewGroup
                val view = arg1 as View
                val info = arg2 as androidx.fragment.app.c
                container.endViewTransition(view)
                info.c.a.c(info)
            }
            6 -> { // query the enter transition callback of the fragment entering in this direction
                val transitionInfo = arg2 as androidx.fragment.app.g
                val inFragment = (target as androidx.fragment.app.F).c
                val outFragment = (arg1 as androidx.fragment.app.F).c
                val isPop = transitionInfo.o
                val sharedElements = transitionInfo.n
                val impl = TransitionSupport.PLATFORM_IMPL
                // On a pop the outgoing fragment is queried, otherwise the incoming one.
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            // Kind 7 ignores target and computes the epicenter from the view in arg1 and the rect
            // in arg2.
            7 -> {
                val view = arg1 as View
                val lastInEpicenterRect = arg2 as Rect
                TransitionBridge.computeEpicenter(view, lastInEpicenterRect)
            }
            8 -> { // load the default emoji font in the background
                val initializer = target as BackgroundEmojiLoader
                val emojiCompat = arg1 as LoaderCallback
                val threadPoolExecutor = arg2 as ThreadPoolExecutor
                try {
                    // A null default config means no font provider. It is raised as a
                    // RuntimeException so that it reaches the failure path below.
                    val emojiCompatInitializer = EmojiConfigFactory.createDefault(initializer.context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val metadataLoader = emojiCompatInitializer.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's own lock, so code reading it under
                    // that lock sees a consistent value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    // The load receives a callback built from both the loader callback and the
                    // pool.
                    emojiCompatInitializer.metadataLoader.load(EmojiLoadCallback(emojiCompat, threadPoolExecutor))
                } catch (t: Throwable) {
                    // Any throwable up to here, including the missing provider, is reported to the
                    // callback, and the pool is shut down.
                    emojiCompat.onFailed(t)
                    threadPoolExecutor.shutdown()
                }
            }
            9 -> { // handle the intent, then complete the task
                val intent = arg1 as Intent
                val taskCompletionSource = arg2 as TaskCompletionSource<*>
                val receiver = target as IntentHandlingService
                // finally completes the task with null even when handleIntent throws, so waiters
                // are released; the exception still propagates out of run().
                try {
                    receiver.handleIntent(intent)
                } finally {
                    (taskCompletionSource as TaskCompletionSource<Any?>).setResult(null)
                }
            }
            10 -> { // refresh the tracked media period queue and its timelines
                val flowController = target as ExoPlayerQueueSync
                // The list is built once and copied into the tracker's period queue, so later
                // changes to the builder do not affect it.
                val header = (arg1 as ListBuilder).build()
                val unsafeFlow = flowController.analyticsCollector
                val messageType = unsafeFlow.player
                val collector = unsafeFlow.queueTracker
                collector.periodQueue = FrozenList.copyOf(header)
                // The playing period (the first entry) and the reading period (arg2) change only
                // for a non-empty list; an empty list keeps the old values.
                if (!header.isEmpty()) {
                    collector.playingPeriod = header[0] as PeriodId?
                    collector.readingPeriod = arg2 as PeriodId
                }
                // The current period is resolved only while it is unknown; a period already set is
                // kept.
                if (collector.currentPeriod == null) {
                    collector.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(
                        messageType,
                        collector.periodQueue as FrozenList?,
                        collector.playingPeriod as PeriodId?,
                        collector.period as PeriodInfo?
                    )
                }
                // Timelines are refreshed from the player's current timeline after the queue has
                // been replaced.
                val nextRunnable = (messageType as TimelinePlayer).currentTimeline()
                collector.updateTimelines(nextRunnable)
            }
            11 -> { // refresh the tracked media period queue and its timelines
                // Kind 11 repeats the steps of kind 10 with the bundled player's period, period
                // info and timeline types.
                val abstractGraph = target as BundledPlayerQueueSync
                val header = (arg1 as ListBuilder).build()
                val unsafeFlow = abstractGraph.analyticsCollector
                val messageType = unsafeFlow.player
                val collector = unsafeFlow.queueTracker
                collector.periodQueue = FrozenList.copyOf(header)
                if (!header.isEmpty()) {
                    collector.playingPeriod = header[0] as BundledPeriodId?
                    collector.readingPeriod = arg2 as BundledPeriodId
                }
                if (collector.currentPeriod == null) {
                    collector.currentPeriod = PeriodQueueTracker.resolveBundledCurrentPeriod(
                        messageType,
                        collector.periodQueue as FrozenList?,
                        collector.playingPeriod as BundledPeriodId?,
                        collector.period as BundledPeriodInfo?
                    )
                }
                val nextState = (messageType as BundledTimelinePlayer).currentTimeline()
                collector.updateBundledTimelines(nextState)
            }
            12 -> { // forward the event with the dispatcher's window index and period
                // Kinds 12 and 13 take the window index and media period id from the dispatcher
                // itself; arg2 must be load details.
                val afl = target as SourceEventDispatcher
                val method = afl.windowIndex
                val instance = arg1 as SourceEventListener
                val receiver = afl.mediaPeriodId
                instance.onFormatChanged(method, receiver, arg2 as LoadDetails)
            }
            13 -> { // forward the event with the dispatcher's window index and period
                val afh = target as BundledSourceEventDispatcher
                val method = afh.windowIndex
                val instance = arg1 as BundledSourceEventListener
                val receiver = afh.mediaPeriodId
                instance.onFormatChanged(method, receiver, arg2 as LoadDetails)
            }
            14 -> { // sync the surface with the next draw of its root surface
                val binder = target as SurfaceSyncHelper
                val surfaceView = arg1 as SurfaceView
                // A null root surface control skips everything, including the caller's callback.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val animationInfos = SyncGroupFactory.create()
                    // The new sync group is stored on the helper, replacing any earlier one.
                    binder.syncGroup = animationInfos
                    // checkState throws if the root surface control cannot be added to the group.
                    Checks.checkState(
                        animationInfos.add(rootSurfaceControl, CommitCallback(17))
                    )
                    // The caller's callback runs after the group is set up and before a
                    // transaction is queued for the root surface's next draw.
                    val callback = arg2 as Runnable
                    callback.run()
                    val transaction = TransactionFactory.create()
                    SurfaceCompat.applyTransactionOnDraw(rootSurfaceControl, transaction)
                }
            }
            15 -> {
                // Kind 15 blocks on a future, so it must run on a thread that is allowed to wait.
                finishJobExecution()
            }
            16 -> { // run the continuation and complete the source once the task it returns is done
                val taskCompletionSource = target as TaskResultSource
                val successContinuation = arg1 as TaskContinuation
                val antecedent = arg2 as ChainedTask
                try {
                    // A null returned task completes the source with null at once. Otherwise
                    // completion waits for the returned task, through a continuation that holds
                    // the source.
                    val completionTask = successContinuation.then(antecedent) as ChainedTask?
                    when {
                        completionTask == null -> taskCompletionSource.setResult(null)
                        else -> completionTask.continueWith(TaskContinuation(taskCompletionSource, 1))
                    }
                } catch (e: CancellationException) {
                    // A cancellation from the continuation cancels the source's task; if that task
                    // has already finished, IllegalStateException is thrown instead.
                    if (!taskCompletionSource.task.trySetCancelled()) {
                        throw IllegalStateException("Cannot cancel a completed task.")
                    }
                } catch (exception: Exception) {
                    // Any other exception becomes the source's error.
                    taskCompletionSource.setError(exception)
                }
            }
            17 -> { // complete the source with the continuation's result
                val typedTCS = target as TaskResultSource
                val continuation = arg1 as ValueContinuation
                val antecedent = arg2 as ChainedTask
                try {
                    // The continuation's value, null included, becomes the result; cancellation
                    // and other exceptions are handled as in kind 16.
                    typedTCS.setResult(continuation.then(antecedent))
                } catch (e: CancellationException) {
                    if (!typedTCS.task.trySetCancelled()) {
                        throw IllegalStateException("Cannot cancel a completed task.")
                    }
                } catch (exception: Exception) {
                    typedTCS.setError(exception)
                }
            }
            18 -> {
                // Kind 18 passes the target String, the dialog fragment from arg1 and the PaReq
                // from arg2 to the static helper, in that order.
                val paReq = arg2 as String
                ThreeDsDialogFragment.ThreeDsJavaScriptInterface.a(
                    target as String,
                    arg1 as ThreeDsDialogFragment,
                    paReq
                )
            }
            19 -> { // chain the produced task into the completion source
                val callable = target as TaskProducer
                val executor = arg1 as Executor
                val sourceLocal = arg2 as TaskCompletionSource<Any?>
                try {
                    val taskLocal = callable.call() as Task<Any?>
                    taskLocal.continueWith(executor, TaskResultRelay(2, sourceLocal))
                } catch (exception: Exception) {
                    sourceLocal.setException(exception)
                }
            }
            20 -> {
                // Kind 20 hands the target, the Context from arg1 and the Intent from arg2 to a
                // static helper.
                val afa1bSDK1 = target as AFa1cSDK
                val intentData = arg1 as Context
                val tag = arg2 as Intent
                AFa1cSDK.a(afa1bSDK1, intentData, tag)
            }
            21 -> { // AFc1iSDK.b
                // Kind 21 expects a Throwable in arg1 and a String in arg2.
                val obj = target as AFc1iSDK
                val th = arg1 as Throwable
                val param = arg2 as String
                AFc1iSDK.b(obj, th, param)
            }
            22 -> { // cart event finished: reset the state and show the result message
                val view = target as StorylyCartView
                val onSuccess = arg1 as () -> Unit
                val storylyCartEventResult = arg2 as STRCartEventResult
                // The cart button returns to its default state before onSuccess runs.
                view.cartButton.`setState$storyly_release`(CartState.Default)
                onSuccess.invoke()
                view.sheetController.updateState(33)
                view.messageView.setText(storylyCartEventResult.message)
                // CartSheetAction with value 1 is queued only while the message container is not
                // visible.
                if (view.messageContainer.visibility != View.VISIBLE) {
                    val exitAnimation = CartSheetAction(view, 1)
                    view.enqueueAction(exitAnimation)
                }
            }
            23 -> { // cart updated: reset the state and show the new cart
                val cart = target as STRCart?
                val view = arg1 as StorylyCartView
                val onSuccess = arg2 as () -> Unit
                // A cart with a non-null, empty item list switches the view to cart mode 1 before
                // the button reset. A null cart or null list leaves the mode as it is.
                if (cart != null) {
                    val items: List<STRCartItem>? = cart.items
                    if (items != null && items.isEmpty()) {
                        val mode = StorylyCartView.DEFAULT_MODE
                        view.setCartMode(1)
                    }
                }
                view.cartButton.`setState$storyly_release`(CartState.Default)
                onSuccess.invoke()
                // bindCart is also called with a null cart.
                view.cartButton.bindCart(cart)
                if (cart != null) {
                    val items: List<STRCartItem>? = cart.items
                    // Item actions are queued for any non-null list, including an empty one.
                    if (items != null) {
                        view.enqueueAction(
                            CartItemsAction(9, view, items)
                        )
                    }
                }
            }
            else -> { // run the task and log a warning if it fails
                // arg1 and target are cast outside the try, so a wrong type there propagates
                // instead of being logged.
                val runnable = arg1 as Runnable
                val sentryHelper = target as io.sentry.android.core.d
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    // Failures of the task are swallowed; with a null tag they are not even
                    // logged.
                    val tag = arg2 as String?
                    if (tag != null) {
                        val logger = sentryHelper.b.logger
                        logger.m(io.sentry.P0.WARNING, "Failed to execute ".plus(tag))
                    }
                }
            }
        }
    }
}
