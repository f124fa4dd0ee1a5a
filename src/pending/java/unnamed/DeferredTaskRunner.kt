/*
 * A Runnable whose run() branches on kind and reads four untyped slots (target, resolver, promise
 * and fallback), casting each to the type that branch expects. Kinds 0 and 1 settle a
 * PromiseResolver from a finished FuturePromise, either by mapping the value or by chaining a
 * returned promise. Kind 2 looks up a transport backend and schedules an event. Kinds 3 to 6
 * forward their slots to a handler, work schedulers or a dispatcher. Kind 7 predicts an app event
 * for a clicked view, and any other kind draws a view into a canvas. The constructor used must
 * fill the slots the way the chosen kind reads them, since a mismatch fails with
 * ClassCastException inside run().
 */
package unnamed

import android.graphics.Canvas
import android.view.View

import androidx.work.impl.WorkDatabase

import io.sentry.ILogger
import io.sentry.SentryLevel

import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import org.json.JSONObject
import com.facebook.FacebookSdk

/**
 * Runs one of several deferred tasks, selected by [kind].
 */
class DeferredTaskRunner : Runnable {
    /**
     * The meaning of these slots depends on kind; for kinds 0 and 1, target is the source promise,
     * resolver the success callback, promise the resolver to settle and fallback the optional
     * error callback.
     */
    val target: Any?
    val resolver: Any?
    val promise: Any?
    val fallback: Any?
    val kind: Int

    /**
     * Always builds a kind 1 runner, whose success callback must return a promise to chain; kind 0
     * reads the same slot layout but takes a plain mapped value instead.
     */
    public constructor(
        owner: FuturePromise?,
        onResolved: ((Any?) -> Any?)?,
        result: PromiseResolver?,
        onRejected: ((Any?) -> Any?)?
    ) {
        kind = 1
        target = owner
        resolver = onResolved
        promise = result
        fallback = onRejected
    }

    /**
     * Stores itemClickListener in promise and popup in resolver, so run() sees them under those
     * slots, whatever the parameter names suggest.
     */
    public constructor(forceShowIcon: Any?, itemClickListener: Any?, popup: Any?, onDismissListener: Any?, kind: Int) {
        this.kind = kind
        target = forceShowIcon
        promise = itemClickListener
        resolver = popup
        fallback = onDismissListener
    }

    /**
     * The cancelled flag is accepted but never stored.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(target: Any?, exception: Any?, promise: Any?, disabled: Any?, kind: Int, cancelled: Boolean) {
        this.kind = kind
        this.target = target
        resolver = exception
        this.promise = promise
        fallback = disabled
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as FuturePromise
                val result = promise as PromiseResolver
                // If the future has not completed, run() does nothing and the resolver stays
                // unsettled.
                if (owner.future.isDone()) {
                    val r: PromiseResult?
                    try {
                        r = owner.future.get() as PromiseResult?
                        if (r is ResolvedResult) {
                            val mapper = resolver as (Any?) -> Any?
                            result.resolve(mapper(r.value))
                            return
                        }

                        // A result that is neither resolved nor rejected, including null, returns
                        // without settling the resolver.
                        if (r !is RejectedResult) {
                            return
                        }

                        // With a recoverer the error becomes a resolved value, so a recoverer
                        // returning 0 resolves with 0; without one the original error is passed on
                        // as a rejection.
                        val recoverer = fallback as ((Any?) -> Any?)?
                        if (recoverer != null) {
                            result.resolve(recoverer(r.error))
                        } else {
                            result.reject(r.error)
                        }
                    } catch (t: Throwable) {
                        // Failures thrown by get() or by the mapper or recoverer themselves become
                        // a rejection built by ErrorFactory.
                        result.reject(ErrorFactory.fromThrowable(t))
                    }

                }
            }

            1 -> {
                val owner = target as FuturePromise
                val transformer = resolver as (Any?) -> Any?
                val result = promise as PromiseResolver
                if (owner.future.isDone()) {
                    val r: PromiseResult?
                    try {
                        r = owner.future.get() as PromiseResult?
                        if (r is ResolvedResult) {
                            // Unlike kind 0, the transformer must return a PromiseImpl, whose
                            // outcome is forwarded to this resolver, so settling waits on that
                            // inner promise.
                            val np = transformer(r.value) as ChainablePromise
                            val v = result::resolve
                            val errR = result::reject
                            PromiseImpl.thenWithDefaults(np as PromiseImpl, v, errR, 1)
                            return
                        }

                        if (r !is RejectedResult) {
                            return
                        }

                        val recoverer = fallback as ((Any?) -> Any?)?
                        if (recoverer != null) {
                            val np = recoverer(r.error) as ChainablePromise
                            val v = result::resolve
                            val errR = result::reject
                            PromiseImpl.thenWithDefaults(np as PromiseImpl, v, errR, 1)
                        } else {
                            result.reject(r.error)
                        }
                    } catch (t: Throwable) {
                        result.reject(ErrorFactory.fromThrowable(t))
                    }

                }
            }

            2 -> {
                val transportTarget = promise as TransportTarget
                val type = transportTarget.backendName
                val listener = resolver as ScheduleCallback
                val shutdownListener = fallback as TransportEvent
                val asyncSchedulerExecutor = target as TransportEventScheduler
                val logger = TransportEventScheduler.LOGGER
                try {
                    // The backend is looked up by the target's backend name, and a missing
                    // registration is reported to the listener as an IllegalArgumentException
                    // rather than thrown.
                    val backendFactory = asyncSchedulerExecutor.backendRegistry.get(type)
                    if (backendFactory == null) {
                        val msg = "Transport backend '" + type + "' is not registered"
                        logger.warning(msg)
                        listener.onScheduled(IllegalArgumentException(msg))
                    } else {
                        val eventScheduler = (backendFactory as BackendAdapter).prepareEvent(shutdownListener)
                        // The prepared event is handed to the guard as a GuardedTask of kind 3,
                        // and the listener receives null, meaning success, only after runGuarded
                        // returns without throwing.
                        val guard = asyncSchedulerExecutor.guard
                        (guard as StoreExecutionGuard).runGuarded(
                            GuardedTask(asyncSchedulerExecutor, transportTarget, eventScheduler, 3)
                        )
                        listener.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any exception, including one from the guard, is logged and then handed to
                    // the listener.
                    logger.warning("Error scheduling event " + e.message)
                    listener.onScheduled(e)
                }

            }

            3 -> {
                val event = (target as PrimaryRequest).code
                val presenter = fallback as ResultCallback
                val manager = resolver as PrimaryHandler
                manager.handle(event, promise as PrimaryArguments, presenter)
            }

            4 -> {
                val event = (target as SecondaryRequest).code
                val presenter = fallback as ResultCallback
                val manager = resolver as SecondaryHandler
                manager.handle(event, promise as SecondaryArguments, presenter)
            }

            5 -> {
                val workList = target as List<WorkScheduler>
                // Every scheduler first cancels the work spec id, and only after that are all of
                // them scheduled again with the configuration and database.
                for (work in workList) {
                    work.cancel((promise as WorkId).workSpecId)
                }

                WorkSchedulers.schedule(resolver as WorkConfiguration, fallback as WorkDatabase, workList)

            }

            6 -> {
                val databaseName = fallback as Ref.ObjectRef<*>
                CallbackDispatcher.dispatch(
                    target as CallbackDispatcher,
                    promise as DispatchRequest,
                    resolver as () -> Any?,
                    databaseName
                )
            }

            7 -> {
                val uiElement = target as JSONObject
                val buttonText = promise as String
                val activity = resolver as ViewClickPredictor
                val pathID = fallback as String
                // The whole prediction is skipped while CrashGuard flags this class, and a
                // Throwable escaping the inner block is reported to CrashGuard.
                if (!CrashGuard.isCrashing(ViewClickPredictor::class.java)) {
                    try {
                        try {
                            // A null app name throws NullPointerException, which the inner catch
                            // absorbs, so nothing is predicted.
                            var activityName = KoinContextHolder.getAppName(
                                FacebookSdk
                                    .getApplicationContext()
                            )
                                ?: throw NullPointerException(
                                    "null cannot be cast to non-null type java.lang.String"
                                )
                            // Lowercasing uses the device's default locale.
                            activityName = activityName.lowercase(Locale.getDefault())
                            val viewHierarchy = AlignmentCompanion.extractDenseFeatures(activityName, uiElement)
                            val buttonFeatures = AlignmentCompanion.extractTextFeature(
                                buttonText,
                                activity.screenName,
                                activityName
                            )
                            // No dense features means no prediction, and a null prediction array
                            // also ends the run.
                            if (viewHierarchy != null) {
                                val predictions = EventPredictor.predict(
                                    PredictionTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(viewHierarchy),
                                    arrayOf(buttonFeatures)
                                )
                                    ?: return
                                val predictedEvent = predictions[0]
                                // The first prediction is recorded for pathID before the filter,
                                // so even "other" is kept in history but never processed.
                                PredictionHistory.add(pathID, predictedEvent)
                                if (predictedEvent == "other") {
                                    return
                                }
                                PredictedEventProcessor.process(predictedEvent, buttonText, viewHierarchy)
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(ViewClickPredictor::class.java, t)
                    }
                }

            }

            else -> {
                val view = target as View
                val bitmap = promise as Canvas
                val latch = resolver as CountDownLatch
                try {
                    // The latch is counted down only after draw succeeds; on failure the error
                    // goes to the logger held in fallback and the latch is not counted down.
                    view.draw(bitmap)
                    latch.countDown()
                } catch (all: Throwable) {
                    (fallback as ILogger).log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", all)
                }

            }
        }
    }

}
