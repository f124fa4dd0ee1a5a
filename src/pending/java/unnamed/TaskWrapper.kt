/*
 * A single Runnable that performs many unrelated small jobs, chosen by the integer kind. For each
 * kind, target and payload hold the two objects the job acts on, and their types differ from kind
 * to kind. Kinds 24 and 25 drive serial executors: 24 is a worker that drains an executor's queue,
 * and 25 runs one task and then lets a queued executor schedule the next. The other kinds deliver
 * future results, open menus, load fonts and SVG resources, play a sound, resume continuations and
 * start constraint tracking for work. Kinds 15 and 24 overwrite payload with the task they are
 * currently running.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.util.SparseArray
import android.view.View
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.concurrent.ExecutionException
import java.util.logging.Level
import kotlin.coroutines.EmptyCoroutineContext

import kz.zenleria.arbuzkz.R

class TaskWrapper : Runnable {
    /**
     * Selects the branch taken in run and in toString.
     */
    val kind: Int
    /**
     * Mutable because kinds 15 and 24 store the task in progress here, and kind 24's toString
     * reads it.
     */
    var payload: Any?
    val target: Any?

    constructor(kind: Int, payload: Any?, target: Any?) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Holds the task only weakly, so it can be collected before this runs, in which case kind 7
     * does nothing.
     */
    constructor(task: WeakTask) {
        kind = 7
        payload = WeakReference(task)
        target = TaskScheduler.instance
    }

    /**
     * Note the argument order: target comes before payload, unlike the three-argument constructor.
     */
    constructor(kind: Int, target: Any?, payload: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * payload starts as null and is filled only while drainQueue is running a task.
     */
    constructor(executor: SerialExecutor) {
        kind = 24
        target = executor
        payload = null
    }

    /**
     * An Error escaping the drain would leave the executor marked RUNNING (4), and any later
     * drainQueue would then return at once. So the state is reset to 1 under the queue lock before
     * the Error is rethrown.
     */
    private fun runWorkerGuarded() {
        try {
            drainQueue()
        } catch (error: Error) {
            synchronized((target as SerialExecutor).queue) {
                (target as SerialExecutor).workerRunningState = 1
            }
            throw error
        }
    }

    /**
     * scheduleNext runs under the executor's lock even when the task throws, so the following
     * queued task is still started.
     */
    private fun runAndRelease() {
        try {
            (target as Runnable).run()
        } finally {
            synchronized((payload as QueuedExecutor).lock) {
                (payload as QueuedExecutor).scheduleNext()
            }
        }
    }

    /**
     * On its first pass the worker returns at once if the executor is already RUNNING. Otherwise
     * it bumps workerRunCount and marks the state 4. After that it polls one task at a time under
     * the queue lock and runs each task outside the lock. When the queue is empty it sets state 1
     * and returns.
     */
    fun drainQueue() {
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val executor = target as SerialExecutor
                synchronized(executor.queue) {
                    if (!hasSetRunning) {
                        if (executor.workerRunningState == 4) {
                            return
                        }
                        executor.workerRunCount += 1L
                        executor.workerRunningState = 4
                        hasSetRunning = true
                    }
                    payload = executor.queue.poll() as Runnable?
                    if (payload == null) {
                        executor.workerRunningState = 1
                        return
                    }
                }
                // Clears any interrupt before each task so it does not carry into the next one,
                // and remembers that an interrupt was seen.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    (payload as Runnable).run()
                } catch (e: RuntimeException) {
                    // RuntimeExceptions are logged and the loop goes on. Errors propagate to
                    // runWorkerGuarded.
                    SerialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + payload, e)
                } finally {
                    // Cleared so that toString reports the executor state rather than a finished
                    // task.
                    payload = null
                }
            }
        } finally {
            // Puts back on the worker thread any interrupt cleared during the loop.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        // Counts tasks run in kind 15 and the next output index in kind 26.
        var i = 0
        when (kind) {
            // Delivers the future's value to the callback. An ExecutionException is unwrapped to
            // its cause, and any other throwable is passed on as is; onSuccess is reached only
            // when getDone returns.
            0 -> {
                val callback = target as ResultCallback
                val future = payload as PendingFuture
                val obj: Any?
                try {
                    obj = AppStartupHelper.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (t: Throwable) {
                    callback.onFailure(t)
                    return
                }
                callback.onSuccess(obj)
            }

            // Tells the menu callback about the mode change first. The overflow popup is recorded
            // only if the menu view is attached to a window: an already-showing popup is just
            // stored, an anchored one is shown and then stored, and one without an anchor is left
            // alone.
            1 -> {
                val presenter = target as MenuPresenter
                val menu = presenter.menu
                if (menu != null) {
                    val menuCallback = menu.callback
                    if (menuCallback != null) {
                        menuCallback.onMenuModeChange(menu)
                    }
                }
                val menuView = presenter.menuView as View?
                if (menuView != null && menuView.windowToken != null) {
                    val popup = payload as PopupHelper
                    if (popup.isShowing()) {
                        presenter.overflowPopup = popup
                    } else if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false)
                        presenter.overflowPopup = popup
                    }
                }
                // Cleared in every case, whether or not a popup was shown.
                presenter.postedOpenRunnable = null
            }

            2 -> (payload as LifecycleCheckCallbacks).recreatingToken = target
            3 -> (payload as Application).unregisterActivityLifecycleCallbacks(target as LifecycleCheckCallbacks)
            // Calls the stop method reflectively, preferring the variant that takes a reason
            // string.
            4 -> {
                try {
                    val method: Method? = RecreateHelper.performStopWithReason
                    if (method != null) {
                        method.invoke(payload, target, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        RecreateHelper.performStop.invoke(payload, target, java.lang.Boolean.FALSE)
                    }
                } catch (e2: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are silently swallowed, and
                    // non-runtime throwables are logged.
                    if (e2.javaClass == RuntimeException::class.java &&
                        e2.message != null &&
                        e2.message!!.startsWith("Unable to stop")
                    ) {
                        throw e2
                    }
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }

            5 -> {
                // put blocks until the queue has room. If interrupted, the request is dropped and
                // the thread's interrupt flag is restored.
                try {
                    (target as WorkQueue).queue.put(payload as QueuedRequest)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            6 -> {
                val receiver = payload as ClassLookup
                val typeface = target as Typeface
                receiver.onTypefaceRetrieved(typeface)
            }

            7 -> {
                val receiver2 = (payload as WeakReference<*>).get()
                if (receiver2 != null) {
                    val task = receiver2 as WeakTask
                    task.run()
                }
            }

            8 -> EventDispatcher.dispatch(target as EventDispatcher, payload as PendingEvent)
            9 -> {
                val holder = target as TabsCallbackHolder
                val bundle = payload as Bundle
                holder.callback.onMessageChannelReady(bundle)
            }

            10 -> {
                val workEntry = payload as WorkEntry
                WorkLogger.get().debug(DelayedWorkScheduler.TAG, "Scheduling work " + workEntry.id)
                val workScheduler = target as DelayedWorkScheduler
                workScheduler.scheduler.schedule(workEntry)
            }

            11 -> {
                // Must run on the main thread. It marks the first draw as done, flags the pending
                // state finished, removes the draw listener, and then clears the waiting
                // listeners.
                val tracker = FirstDrawTracker.getInstance()
                ThreadChecks.assertMainThread()
                tracker.firstDrawDone.set(true)
                (target as DrawListener).pending.finished = true
                (target as DrawListener).view.viewTreeObserver.removeOnDrawListener(payload as DrawListener)
                (target as DrawListener).pending.listeners.clear()
            }

            12 -> runFontFetch()
            13 -> {
                val factory = target as GlideThreadFactory
                // When the factory asks for it, any network access on this thread kills the
                // process before the task can continue.
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (t: Throwable) {
                    // Throwables from the task are swallowed. They are logged only when the tag is
                    // loggable at level 6, which is Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

            14 -> (payload as ResumableContinuation).resumeUndispatched(target as MainHandlerDispatcher, Unit)
            15 -> {
                // Keeps running tasks obtained from the worker, and each failure goes to the
                // coroutine exception handler. It stops when obtainNextTask returns null. From the
                // 16th task on, it checks after every task whether to re-dispatch itself.
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (th: Throwable) {
                        CoroutineErrors.handleCoroutineException(EmptyCoroutineContext, th)
                    }
                    val worker = target as LimitedWorker
                    payload = worker.obtainNextTask() ?: return
                    // after 16 tasks in a row, hand the worker back to the dispatcher if it asks for it
                    if (++i >= 16 && worker.dispatcher.isDispatchNeeded(worker)) {
                        worker.dispatcher.dispatch(worker, this)
                        return
                    }
                }
            }

            16 -> {
                val task = target as LoaderTask
                val result = payload
                // The loader is told about a cancelled or a completed result, and status becomes 3
                // in both cases.
                if (task.cancelled.get()) {
                    task.loader.dispatchOnCancelled(task, result)
                } else {
                    task.loader.dispatchOnLoadComplete(task, result)
                }
                task.status = 3
            }

            17 -> {
                val observer = target as ScheduledObserver
                val error = payload as Throwable
                try {
                    observer.downstream.onError(error)
                } finally {
                    // The worker is disposed even if onError throws.
                    observer.worker.dispose()
                }
            }

            18 -> {
                val observer = target as ScheduledObserver
                val value = payload
                observer.downstream.onNext(value)
            }

            19 -> {
                val upstream = target as UpstreamSource
                upstream.source.subscribe(payload as SubscribeOnObserver)
            }

            20 -> {
                val observer = target as DrainingObserver
                val signal = QueuedSignal(payload as SignalValue, false)
                // The signal is always queued, but the drain loop runs only when enter() returns
                // true.
                observer.queue.offer(signal)
                if (observer.enter()) {
                    observer.drainLoop()
                }
            }

            21 -> (payload as DispatchableContinuation).resumeUndispatched(target as ScheduledDispatcher, Unit)
            22 -> {
                val consumer = payload as ValueConsumer
                consumer.accept(target)
            }

            23 -> (target as ResumableContinuation).resumeUndispatched(payload as ExecutorDispatcher, Unit)
            24 -> runWorkerGuarded()
            25 -> runAndRelease()
            26 -> {
                // Each listed raw resource is parsed in list order, and the parsed documents are
                // stored at dense indices 0, 1, 2 and so on.
                val sparseArray = SparseArray<SvgDocumentBuilder>()
                for (number in SvgResources.resourceIds as List<Number>) {
                    val resourceId = number.toInt()
                    try {
                        val resources: Resources = ((payload as ContextHolder).context as Context).resources
                        val parser = SvgParserState()
                        val inputStream: InputStream = resources.openRawResource(resourceId)
                        val document = try {
                            parser.parse(inputStream)
                        } finally {
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                                // ignored
                            }
                        }
                        sparseArray.put(i, document)
                        i++
                    } catch (e: IOException) {
                        // An IOException stops the loop but keeps the documents parsed so far. For
                        // example, with ids a, b, c where b fails, the array holds only index 0,
                        // and it is still passed to target. Non-IO parse exceptions are not caught
                        // here.
                        break
                    }
                }
                (target as ProgressStep).invoke(sparseArray)
            }

            27 -> {
                val animation = payload as SoundAnimation
                val soundPlayer = animation.soundPlayer
                // With no player, state becomes 2 and the completion action runs at once. A player
                // that is already playing, or not yet loaded, gets the failure action.
                if (soundPlayer == null) {
                    animation.state = 2
                    (target as CompletionAction).invoke()
                } else {
                    val onEnd = PlaybackAction(this, 0)
                    val onFail = PlaybackAction(this, 1)
                    if (soundPlayer.isPlaying) {
                        onFail.invoke()
                    } else if (soundPlayer.isLoaded) {
                        try {
                            soundPlayer.isPlaying = true
                            // Plays the sound once (loop 0) at full volume on both channels and at
                            // normal rate.
                            soundPlayer.soundPool.play(soundPlayer.soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                        } catch (e3: Exception) {
                            soundPlayer.isPlaying = false
                            onFail.invoke()
                        }

                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // kind must run on a thread that has one.
                        val handler = Handler()
                        val task = TaskWrapper(28, soundPlayer, onEnd)

                        val metaRetriever = MediaMetadataRetriever()
                        val afd: AssetFileDescriptor =
                            soundPlayer.context.resources.openRawResourceFd(R.raw.mastercard_sonic)
                        metaRetriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        // The duration is a string in milliseconds. For example, "1500" posts the
                        // kind-28 wrapper 1.5 s later, which runs onEnd and clears isPlaying.
                        val duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

                        handler.postDelayed(task, duration.toLong())
                    } else {
                        onFail.invoke()
                    }
                }
            }

            28 -> {
                (target as PlaybackAction).invoke()
                (payload as SoundPlayer).isPlaying = false
            }

            else -> {
                // Reached for kind 29 and for any other unlisted kind. payload is a work spec id,
                // and specs that are missing or have no constraints are ignored.
                val processor = target as ForegroundProcessor
                val id = payload as String

                val cf = processor.workManager.workSpecDao.getWorkSpec(id)
                if (cf == null || !cf.hasConstraints()) {
                    return
                }

                // Both maps are written under the same lock with the same generational key, so
                // each tracked spec is paired with its listening job.
                synchronized(processor.lock) {
                    processor.trackedWorkSpecs.put(WorkEntries.generationalId(cf), cf)
                    val job = ConstraintListeners.listen(
                        processor.constraintsTracker,
                        cf,
                        (processor.taskExecutor as WorkTaskExecutor).dispatcher,
                        processor
                    )
                    processor.trackingJobs.put(WorkEntries.generationalId(cf), job)
                }
            }
        }
    }

    /**
     * Stores the callback holder on the loader before fetching, because both the success and the
     * failure paths read it back from there. Any throwable, including a nonzero result code, goes
     * to onMetadataLoadFailed. cleanUp runs on both paths.
     */
    private fun runFontFetch() {
        val fetchFontsParams = payload as LoaderCallbackHolder
        val redirectHandler = target as FontMetadataLoader
        redirectHandler.callback = fetchFontsParams

        try {
            val fetchFontsResult = redirectHandler.retrieveFontInfo()
            val statusCode = fetchFontsResult.resultCode
            if (statusCode == 2) {
                synchronized(redirectHandler.lock) {
                }
            }
            // Any code other than 0 is turned into an exception so that it takes the failure path.
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }

            val typeface = TypefaceFactory.impl.createFromFontInfo(
                redirectHandler.context as Context,
                arrayOf(fetchFontsResult),
                0
            )
            // A null from mmap is turned into an exception, so metadata is never built without the
            // mapped file.
            val mappedBuffer: MappedByteBuffer =
                ViewFinder.mmap(redirectHandler.context as Context, fetchFontsResult.uri)
                    ?: throw RuntimeException("Unable to open file.")

            val f = redirectHandler.callback as LoaderCallbackHolder
            val pg = AvatarViewBinding.create(typeface, mappedBuffer)
            val internal = f.compat as EmojiCompatInternal

            internal.metadataRepo = pg

            // The repository is read back from internal after the assignment, and the processor is
            // built around that same object.
            val repo = internal.metadataRepo as AvatarViewBinding
            val spanFactory = EmojiSpanFactory()
            val processor = CallbackWrapper()
            processor.glyphChecker = GlyphPresenceChecker()
            processor.spanFactory = spanFactory
            processor.metadataRepo = repo
            internal.processor = processor
            (internal.emojiCompat as EmojiCompatCore).onMetadataLoadSuccess()
            redirectHandler.cleanUp()
        } catch (throwable: Throwable) {
            val callback = redirectHandler.callback as LoaderCallbackHolder
            ((callback.compat as EmojiCompatInternal).emojiCompat as EmojiCompatCore).onMetadataLoadFailed(throwable)
            redirectHandler.cleanUp()
        }
    }

    /**
     * Kind 24 shows the running task if there is one; otherwise it names the executor state, 1 to
     * 4 as IDLE, QUEUING, QUEUED or RUNNING. Kind 0 describes the callback, and every other kind
     * uses the default.
     */
    override fun toString(): String {
        when (this.kind) {
            24 -> {
                val runnable = payload as Runnable?
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=$runnable}"
                }

                val state = (target as SerialExecutor).workerRunningState
                val result = when (state) {
                    1 -> "IDLE"
                    2 -> "QUEUING"
                    3 -> "QUEUED"
                    4 -> "RUNNING"
                    else -> "null"
                }
                return "SequentialExecutorWorker{state=$result}"
            }

            0 -> {
                val helper = KoinInstance(TaskWrapper::class.java.simpleName, 5)
                // Appends one entry holding the callback after the helper's current tail and then
                // makes that entry the new tail.
                val entry = ToStringEntry()
                (helper.holderTail as ToStringEntry).next = entry
                helper.holderTail = entry
                entry.value = target as ResultCallback
                return helper.toString()
            }

            else -> return super.toString()
        }
    }
}
