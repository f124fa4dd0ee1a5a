/*
 * Runs one of many unrelated small jobs, chosen by taskType, as a Runnable. Each branch casts
 * target and argument to the types it expects, so a wrong pairing fails at run time with a cast
 * exception. The branches complete task completion sources, apply refreshed auth tokens, notify
 * observers and listeners, schedule or finish background work, and update media player surfaces
 * and durations. Several branches wrap their work in ExceptionGuard: the work is skipped while the
 * guarded class is disabled, and any Throwable goes to handleThrowable instead of escaping run.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class TaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Exactly one branch runs per call; any taskType outside 0 to 28 falls to the final
     * indexing-scheduler branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // FirebaseMessaging task
                val completionSource = argument as TaskCompletionSource<Any?>
                val firebaseMessagingInstance = target as FirebaseMessaging
                try {
                    // An Exception from the call is stored in the completion source, so whoever
                    // waits on its task sees a failure instead of the exception leaving run.
                    completionSource.setResult(firebaseMessagingInstance.a())
                } catch (exception: Exception) {
                    completionSource.setException(exception)
                }
            }

            1 -> {
                val callbacks = target as ArrayList<Pair<*, *>>
                val requests = argument as RequestBatch

                // Every pending request callback gets its response before any token refresh item
                // is processed.
                callbacks.forEach { pair ->
                    (pair.first as RequestCallback).onCompleted(pair.second as RequestResponse)
                }

                // Applies each refresh result while the current token still belongs to the same user
                val pendingPurchaseList = requests.callbacks as ArrayList<TokenRefreshCallback>
                pendingPurchaseList.forEach { processingItem ->
                    val android = processingItem.accessToken
                    val refreshResult = processingItem.refreshResult
                    val permissionsCallSucceeded = processingItem.permissionsCallSucceeded
                    val permissions = processingItem.permissions
                    val declinedPermissions = processingItem.declinedPermissions
                    val expiredPermissions = processingItem.expiredPermissions
                    // Whatever happens to this item, its owner's refreshInProgress flag is set
                    // back to false in the finally block, even if the token is not replaced or an
                    // exception propagates.
                    val referenceLock = processingItem.owner
                    var serverToken = refreshResult.token as String?
                    val basePriority = refreshResult.expiresAt
                    val expirationTarget = refreshResult.dataAccessExpirationTime as Long?
                    var fallbackKey = refreshResult.graphDomain as String?

                    try {
                        val manager = StateHolder.tokenManagerProvider
                        val currentToken = manager.instance().currentToken as AuthToken?

                        if (currentToken != null) {
                            val activeKey = manager.instance().currentToken as AuthToken?
                            if (activeKey?.userId == android.userId) {
                                // An update happens only if the permissions call succeeded, a new
                                // token string arrived, or an absolute expiry was returned.
                                if (permissionsCallSucceeded.get() || serverToken != null || basePriority != 0) {
                                    // An absolute expiresAt in seconds wins. Otherwise expiresIn
                                    // is added to now, so expiresIn 3600 gives now plus 3,600,000
                                    // ms. If neither is set, the old expiry is kept.
                                    val calculatedExpiry = when {
                                        refreshResult.expiresAt != 0 -> Date(refreshResult.expiresAt * 1000L)
                                        refreshResult.expiresIn != 0 -> Date(Date().time + refreshResult.expiresIn * 1000L)
                                        else -> android.expires
                                    }

                                    // Each field falls back to the existing token's value when the
                                    // refresh did not supply one.
                                    val resolvedToken = serverToken ?: android.token
                                    val elevatedGroups = android.applicationId
                                    val createdAt = android.userId
                                    // The three permission sets are replaced together, and only
                                    // when the permissions call succeeded.
                                    val readyPermissions = if (permissionsCallSucceeded.get()) permissions else android.permissions
                                    val eligibleGroups = if (permissionsCallSucceeded.get()) declinedPermissions else android.declinedPermissions
                                    val grantedSubs = if (permissionsCallSucceeded.get()) expiredPermissions else android.expiredPermissions
                                    val gatewayLabel = android.source

                                    // The data-access expiry is given in seconds, so a value of
                                    // 100 becomes Date(100000).
                                    val syncedAccount = AuthToken(
                                        resolvedToken, elevatedGroups, createdAt,
                                        readyPermissions, eligibleGroups, grantedSubs, gatewayLabel,
                                        calculatedExpiry, Date(),
                                        if (expirationTarget != null) Date(expirationTarget * 1000L) else android.dataAccessExpirationTime,
                                        fallbackKey ?: android.graphDomain
                                    )

                                    manager.instance().setCurrentToken(syncedAccount, true)
                                }
                            }
                        }
                    } finally {
                        (referenceLock.refreshInProgress as AtomicBoolean).set(false)
                    }
                }
            }

            2 -> {
                val syncCoordinator = (target as SyncHost).coordinator
                val updatedItem = argument as SyncItem

                ((syncCoordinator.registryHolder as RegistryHolder).registry.entryMap.get(updatedItem.key) as SyncEntry).mark(true)
            }

            3 -> {
                val profileCompletionSource = argument as TaskCompletionSource<Any?>
                val profileService = target as ValueFetcher
                try {
                    // Same pattern as branch 0: a fetch failure is delivered through the
                    // completion source.
                    profileCompletionSource.setResult(profileService.fetch())
                } catch (ex: Exception) {
                    profileCompletionSource.setException(ex)
                }
            }

            4 -> {
                val restoreTask = target as PurchaseQueryClient
                val queryPurchaseHistoryRunnable = argument as PurchaseHistoryQuery
                if (!ExceptionGuard.isDisabled(PurchaseQueryClient::class.java)) {
                    try {
                        // The query gets a new ArrayList built from queryKeys, not the client's
                        // own collection.
                        restoreTask.queryAll(ArrayList(restoreTask.queryKeys), queryPurchaseHistoryRunnable)
                    } catch (restoreException: Throwable) {
                        ExceptionGuard.handleThrowable(PurchaseQueryClient::class.java, restoreException)
                    }
                }
            }

            5 -> {
                // JobInfoSchedulerService JobFinished
                val serviceInstance = target as JobInfoSchedulerService
                val uploadParams = argument as JobParameters
                // Passing false tells the job scheduler the job is done and does not need
                // rescheduling.
                serviceInstance.jobFinished(uploadParams, false)
            }

            6 -> {
                val view = target as View
                val bridgeHandler = argument as InputFieldTracker
                if (!ExceptionGuard.isDisabled(InputFieldTracker::class.java)) {
                    try {
                        // Views that are not EditText are ignored without error.
                        if (view is EditText) {
                            bridgeHandler.track(view)
                        }
                    } catch (focusError: Throwable) {
                        ExceptionGuard.handleThrowable(InputFieldTracker::class.java, focusError)
                    }
                }
            }

            7 -> {
                val mediationManager = target as TableChangeRelay
                val tables = argument as Array<String>

                val bushidoStack = mediationManager.registry
                // Every observer receives the same copied array instead of the caller's array.
                val copiedTables = Arrays.copyOf(tables, tables.size)
                // Iteration holds the observer map's own lock, and entries keyed by a
                // RemoteTableObserver are skipped.
                synchronized(bushidoStack.observerMap) {
                    for (entry in bushidoStack.observerMap) {
                        val (plugin, template) = entry as Map.Entry<*, *>
                        if (plugin !is RemoteTableObserver) {
                            (template as ObserverWrapper).notifyTables(copiedTables)
                        }
                    }
                }
            }

            8 -> {
                val executionModel = target as StateSource
                val listener = argument as StateCallback

                val elementData = executionModel.getState()
                // The state is read and handed to the callback on whichever thread runs this task;
                // branch 9 does the same with the alternate types.
                listener.onState(elementData)
            }

            9 -> {
                val datasourceBoundary = target as StateSourceAlt
                val taskboundary = argument as StateCallbackAlt

                val returnValue = datasourceBoundary.getState()

                taskboundary.onState(returnValue)
            }

            10 -> {
                val applicationId: String = target as String
                val event = argument as AppEvent
                // Nested guards: a mapping failure is reported under AppEventDispatcher and an
                // upload failure under EventUploader. With only the uploader disabled, the event
                // is mapped but not sent.
                if (!ExceptionGuard.isDisabled(AppEventDispatcher::class.java)) {
                    try {
                        val appEvents = AppEventMapper.toEventList(event)
                        if (!ExceptionGuard.isDisabled(EventUploader::class.java)) {
                            try {
                                EventUploader.instance.upload(UploadType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                            } catch (error: Throwable) {
                                ExceptionGuard.handleThrowable(EventUploader::class.java, error)
                            }
                        }
                    } catch (error: Throwable) {
                        ExceptionGuard.handleThrowable(AppEventDispatcher::class.java, error)
                    }
                }
            }

            11 -> {
                val systemManager = target as PaymentResultHandler
                val error = (argument as PaymentFailure).error
                val controller = systemManager.controller

                val details = error.details
                val gatewayRecord = PaymentErrorEvent(details)
                // The error event is emitted before the analytics event is tracked. Both carry the
                // same error details, the analytics one as the error_message string.
                controller.events.emit(gatewayRecord)
                val message = details.toString()
                val task = AnalyticsEvent(
                    "pay_failure",
                    mapOf("error_message" to message),
                    "Платеж завершен с ошибкой"
                )
                controller.analytics.track(task)
            }

            12 -> {
                PlayerView.a(target as PlayerView, argument as Bitmap)
            }

            13 -> {
                notifyObservers()
            }

            14 -> {
                val initializer = target as ProfileInstallerInitializer
                val handlerCompat =
                    if (Build.VERSION.SDK_INT >= 28) {
                        AsyncHandlerFactory.create(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper()) // Legacy handler binding
                    }
                // Delay of 5000 ms plus a random part below 1000 ms
                val maxStartupMillis = 5000
                // max(1000, 1) is 1000, so the random part is 0 to 999. A draw of 250 gives a 5250
                // ms delay.
                val randomPart = Random().nextInt(max(1000, 1))
                val startupDelay = maxStartupMillis + randomPart
                handlerCompat.postDelayed(ContextTask(argument as Context, 1), startupDelay.toLong())
            }

            15 -> {
                val remoteSong = target as MediaLoadPeriod
                val pageMetadata = remoteSong.headers
                val timelineSnapshot = argument as SeekIndex

                // Without headers, the given seek index is used as is. With headers, an unseekable
                // index built from the same sentinel value checked below replaces it.
                remoteSong.seekIndex =
                    if (pageMetadata == null) timelineSnapshot else UnseekableIndex(-9223372036854775807L)
                remoteSong.durationUs = timelineSnapshot.getDurationUs()

                // Live means no known length (-1) together with that sentinel duration. Data type
                // 1 is used when not live and 7 when live.
                remoteSong.isLive = remoteSong.length == -1L && timelineSnapshot.getDurationUs() == -9223372036854775807L
                remoteSong.dataType =
                    if (!remoteSong.isLive) 1 else 7

                val durationRef = remoteSong.durationUs
                val baselineRef = timelineSnapshot.isSeekable()
                val safeModeRef = remoteSong.isLive
                // Here the listener is always told about the new source info, and prepare is
                // finished afterwards if needed. Branch 16 notifies only when already prepared.
                remoteSong.listener.onSourceInfoRefreshed(baselineRef, safeModeRef, durationRef)

                if (!remoteSong.prepared) remoteSong.maybeFinishPrepare()
            }

            16 -> {
                val lastParsedSong = target as MediaLoadPeriodAlt
                val pageMetadata = lastParsedSong.headers
                val timelineSnapshot = argument as SeekIndexAlt

                lastParsedSong.seekIndex =
                    if (pageMetadata == null) timelineSnapshot else UnseekableIndexAlt(-9223372036854775807L)
                lastParsedSong.durationUs = timelineSnapshot.getDurationUs()
                // Same rules as branch 15, except the length test uses hasLength instead of
                // comparing length with -1.
                lastParsedSong.isLive = !lastParsedSong.hasLength && timelineSnapshot.getDurationUs() == -9223372036854775807L
                lastParsedSong.dataType = if (!lastParsedSong.isLive) 1 else 7

                if (lastParsedSong.prepared) {
                    val duration = lastParsedSong.durationUs
                    val baseline = timelineSnapshot.isSeekable()
                    val safeModeRef = lastParsedSong.isLive
                    lastParsedSong.listener.onSourceInfoRefreshed(baseline, safeModeRef, duration)
                } else {
                    lastParsedSong.maybeFinishPrepare()
                }
            }

            17 -> {
                val rootHandler = target as BitmapRelay
                val bitmap = argument as Bitmap
                rootHandler.consumer.accept(bitmap)
            }

            18 -> {
                val manager = target as PriorityUploadTask
                try {
                    // The upload is tried at the highest priority, and any Exception it throws is
                    // swallowed.
                    val awaitedResult = (manager.state.context as UploadContext).withPriority(UploadPriority.HIGHEST)
                    UploadRuntime.getInstance().uploader.upload(awaitedResult, 1)
                } catch (dataSharedError: Exception) {
                    // Upload failures are ignored
                }
                (argument as CountDownLatch).countDown()
            }

            19 -> {
                (target as AppStartupHelper).applyTypeface(argument as Typeface)
            }

            20 -> {
                val executor = target as ExecutorFileWriter
                // Branch 20 passes a single element to the callback, while branch 21 passes a
                // whole list.
                executor.callback.onElement(argument)
            }

            21 -> {
                val executor = target as ExecutorFileWriter
                executor.callback.onData(argument as ArrayList<Any>)
            }

            22 -> {
                // Swaps in a surface for the new texture and releases the previous ones
                val managerSuperficie = target as TextureSurfaceManager
                val targetTexture = managerSuperficie.surfaceTexture
                val targetSurface = managerSuperficie.surface
                val initialTexture = argument as SurfaceTexture
                val newSurface = Surface(initialTexture)

                // The new texture and surface are stored, and every listener's player is switched
                // to the new surface before the old texture and surface are released.
                managerSuperficie.surfaceTexture = initialTexture
                managerSuperficie.surface = newSurface

                (managerSuperficie.listeners as CopyOnWriteArrayList<PlayerComponentListenerAlt>).forEach {
                    it.player.setVideoSurface(newSurface)
                }

                // The safe calls cover the first swap, when no previous texture or surface exists.
                targetTexture?.release()
                targetSurface?.release()
            }

            23 -> {
                val queue = target as TokenRequestQueue
                val token = argument as RequestToken
                val messageManager = queue.handler as TokenHandler

                messageManager.handleToken(token, 3)
            }

            24 -> {
                val command = target as Runnable

                val initBody = argument as SerialTaskExecutor
                // The finally block makes the executor schedule its next task even when this
                // command throws. The exception still propagates out of run.
                try {
                    command.run()
                } finally {
                    initBody.scheduleNext()
                }
            }

            25 -> {
                val iapManager = target as PlayerEventDispatcherAlt
                val listeners = (iapManager.listener as PlayerComponentListenerAlt).player

                val videoDimensions = argument as VideoDimensionsAlt
                // The dimensions are stored on the player before event 25 is sent, so listeners
                // that read the player see the new value. Branch 28 sends the event without
                // storing it.
                listeners.videoDimensions = videoDimensions

                listeners.listenerSet.sendEvent(25, VideoDimensionsEventAlt(videoDimensions))
            }

            26 -> {
                reportPlayerEvent()
            }

            27 -> {
                reportPlayerEventFallback()
            }

            28 -> {
                val iapManager = target as PlayerEventDispatcher
                val listeners = (iapManager.listener as PlayerComponentListener).player

                val event = VideoDimensionsEvent(argument as VideoDimensions)
                listeners.listenerSet.sendEvent(25, event)
            }

            else -> {
                // Schedules the indexing task every second
                val worker = target as IndexingScheduler
                val indexingTask = argument as IndexingTask

                // When the scheduler class is disabled, the branch returns without touching the
                // existing timer.
                if (ExceptionGuard.isDisabled(IndexingScheduler::class.java)) return

                try {
                    try {
                        // Only one timer runs at a time: the old one is cancelled and the pending
                        // request is cleared before the new timer is stored.
                        worker.timer?.cancel() // Cancel existing scheduled jobs
                        worker.pendingRequest = null
                        val timer = Timer()
                        // The first run starts immediately (delay 0), and later runs follow every
                        // 1000 ms.
                        timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                        worker.timer = timer
                    } catch (e: Exception) {
                        // An ordinary Exception is only logged, while other Throwables reach the
                        // ExceptionGuard handler.
                        Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                    }
                } catch (th: Throwable) {
                    ExceptionGuard.handleThrowable(IndexingScheduler::class.java, th)
                }
            }
        }
    }

    /**
     * Each registered listener gets the packet with false, in list order, while the registry's
     * lock is held.
     */
    private fun notifyObservers() {
        val target = target as ListenerRegistry
        val updatePacket: UpdatePacket = argument as UpdatePacket
        synchronized(target.lock) {
            for (listener in target.listeners as ArrayList<UpdateListener>) {
                listener.onUpdate(updatePacket, false)
            }
        }
    }

    /**
     * Same steps as reportPlayerEvent on the alternate types, but with action code 16 instead of
     * 14. Both dispatch event 1020 stamped with the reading period's event time.
     */
    private fun reportPlayerEventFallback() {
        val target = target as PlayerEventDispatcherAlt
        val exception = argument as PlaybackCounters
        val synchronizedBlock = synchronized(exception) {
            // Only acquires and releases the lock
        }
        val listenerCoordinator = target.listener as PlayerComponentListenerAlt
        val collector = listenerCoordinator.player.analyticsCollector
        val eventTime = collector.createEventTime(collector.periodQueue.readingPeriodId as PeriodIdAlt)
        collector.dispatchEvent(eventTime, 1020, EventAction(16, eventTime, exception))
    }

    /**
     * The empty synchronized block on the counters only acquires and releases their lock before
     * the event is built.
     */
    private fun reportPlayerEvent() {
        val target: PlayerEventDispatcher = target as PlayerEventDispatcher
        val exception: PlaybackCounters = argument as PlaybackCounters
        val synchronizedBlock = synchronized(exception) { Unit }
        val listenerCoordinator: PlayerComponentListener = target.listener as PlayerComponentListener
        val collector = listenerCoordinator.player.analyticsCollector
        val eventTime = collector.createEventTime(collector.periodQueue.readingPeriodId as PeriodId)
        collector.dispatchEvent(eventTime, 1020, EventAction(14, eventTime, exception))
    }
}
