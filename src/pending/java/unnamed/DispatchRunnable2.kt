/*
 * Bundles many small deferred actions into one Runnable: the constructor stores a target object
 * and an integer kind, and run() casts the target to the type that kind expects, then performs
 * that action. A target that does not match its kind fails with ClassCastException only when run()
 * executes, not at construction. Most branches forward to a single method on the target. A few do
 * real work inline: loading emoji font metadata, replaying queued keyboard commands, releasing
 * video surfaces, attaching click listeners and persisting a string queue to SharedPreferences.
 * Any kind not matched by 0 to 28 goes to the final else branch.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.ui.PlayerView
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1qSDK
import com.google.android.material.sidesheet.SideSheetBehavior
import com.yandex.pay.core.ui.YandexPayButton
import java.io.ByteArrayInputStream
import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kz.zenleria.arbuzkz.main.TabBarActivity

/**
 * Runnable that performs one of several actions on [target], chosen by [kind].
 */
class DispatchRunnable2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : java.lang.Runnable {
    /**
     * Wraps a plain Kotlin function as kind 10, so run() just invokes it; the cast throws at
     * construction if the function does not also implement InvokableFunction.
     */
    constructor(function: Function0<*>) : this(function as InvokableFunction, 10)

    /**
     * Writes every queued item into SharedPreferences under the queue's name, each item followed
     * by the separator, so items "a" and "b" with separator "," are stored as "a,b,".
     */
    private fun persistQueue() {
        val queue = target as PersistentQueue
        // Holding the deque's monitor stops other code that locks the same deque from changing it
        // while it is being iterated and serialized.
        synchronized(queue.items as ArrayDeque<*>) {
            val editor: SharedPreferences.Editor = (queue.preferences as SharedPreferences).edit()
            val queueName = queue.queueName as String
            val builder = StringBuilder()
            for (item in queue.items as ArrayDeque<String>) {
                builder.append(item)
                builder.append(queue.separator as String)
            }
            // commit() writes synchronously on the calling thread, so the preferences are on disk
            // once this returns.
            editor.putString(queueName, builder.toString()).commit()
        }
    }

    override fun run() {
        // Each kind fixes the type the target is cast to, so callers must pair a target with its
        // matching kind.
        when (kind) {
            // The value 4 is View.INVISIBLE, applied to every view in the target list.
            0 -> TransitionViews.setViewVisibility(4, target as ArrayList<*>)
            1 -> (target as StateController).setActive(false)
            2 -> {
                val delegate = target as DropdownIconDelegate
                // The end icon's checked state and the dirty flag both follow whether the dropdown
                // popup is open at the moment this runs.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }
            3 -> {
                val task = target as FeatureCheckTask
                // The availability check runs on whatever thread runs this Runnable, and its
                // result goes straight to the listener.
                val available = FeatureChecker.isAvailable(task.feature)
                task.listener.onResult(available)
            }
            4 -> {
                val loader = target as FontMetadataLoader
                // Bails out early if no callback is registered any more, so no font work is done
                // for a load nobody is waiting on.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero result code counts as a failure and is routed to the catch
                    // block below, which reports it through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // The two trace sections are nested, and each endSection sits in a finally
                        // block, so they stay balanced even when typeface or buffer creation
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.context
                        val typeface: Typeface? =
                            TypefaceCompatHolder.impl.createFromFontInfo(context, arrayOf(fontInfo), 0)
                        val buffer: MappedByteBuffer? = FontFileMapper.mmap(loader.context, fontInfo.uri)
                        // Both the typeface and the memory-mapped font file are needed to build
                        // the metadata repo, so a missing one is treated as an unreadable file.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(typeface, MetadataListReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading; a null callback skips the notification.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    // cleanUp() runs after both success and failure, so the loader's resources are
                    // released on either path.
                    loader.cleanUp()
                } catch (throwable: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(throwable)
                    }
                    loader.cleanUp()
                }
            }
            5 -> {
                // Every listener in the list held by n on the target is told that a back stack
                // change was cancelled.
                for (listener in (target as androidx.fragment.app.y).n as ArrayList<BackStackChangeListener>) {
                    listener.onBackStackChangeCancelled()
                }
            }
            6 -> (target as DeferredAction).perform()
            7 -> (target as PendingUpdate).applyUpdate()
            8 -> StreamCloser.close(target as ByteArrayInputStream)
            9 -> (target as ScheduledTask).execute()
            10 -> ((target as InvokableFunction) as Function0<*>).invoke()
            // Posts the singleton ready signal to the owner's channel, so the same instance is
            // sent every time.
            11 -> (target as ReadyNotifier).owner.channel.post(ReadySignal.INSTANCE)
            12 -> (target as PendingOperation).complete()
            13 -> (target as PlayerView).invalidate()
            14 -> {
                val owner = target as ProcessLifecycleOwner
                // When the count read from b is zero, c is set and ON_PAUSE is dispatched. Then,
                // if a is zero and c is set, ON_STOP follows and d is set. Both events can
                // therefore fire in a single run.
                val resumedCount = owner.b
                val registry: LifecycleEventDispatcher = owner.f
                if (resumedCount == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    owner.d = true
                }
            }
            15 -> (target as PendingFragmentWork).execute()
            16 -> RecurringJob.runJob(target as RecurringJob)
            17 -> persistQueue()
            18 -> {
                val tracker = target as SettlingTracker
                // Clears the posted flag first, so the tracker can be posted again while settling
                // continues.
                tracker.posted = false
                val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper: DragHelper? = sideSheetBehavior.i
                // While the drag helper reports that it is still settling, settling continues
                // toward the same target state. Otherwise, if h equals 2, x is called with that
                // state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(tracker.targetState)
                }
            }
            19 -> {
                val holder = target as VideoSurfaceHolder
                val surface: Surface? = holder.surface
                // Listeners detach the surface from their players before it is released, so no
                // player keeps rendering into a released surface.
                if (surface != null) {
                    for (listener in holder.surfaceListeners as CopyOnWriteArrayList<SurfaceReleaseListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = holder.surfaceTexture
                // The texture and surface are released and both fields are nulled, so a later run
                // finds nothing to release and only clears the fields again.
                surfaceTexture?.release()
                surface?.release()
                holder.surfaceTexture = null
                holder.surface = null
            }
            // Scrolls the screen's list back to its first item.
            20 -> ScrollableScreen.getRecyclerView(target as ScrollableScreen).scrollToPosition(0)
            21 -> (target as RefreshTask).refresh()
            22 -> TabBarActivity.refreshBalance(target as TabBarActivity)
            23 -> {
                val processor = target as TextInputCommandProcessor
                processor.frameCallback = null
                // The two flags start as null, meaning no command asked for anything. Each queued
                // command, in order, overwrites them, so only the net effect of the whole batch is
                // applied.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val commands = processor.commands
                val size = commands.size
                if (size > 0) {
                    val content = commands.content
                    var i = 0
                    do {
                        val command = content[i] as TextInputCommand
                        val ordinal = command.ordinal
                        // Ordinal 0 sets both flags true and ordinal 1 sets both false. Ordinals 2
                        // and 3 change only the keyboard flag, and only while input has not been
                        // stopped. For example, [ordinal 1, ShowKeyboard] leaves startInput false
                        // and showKeyboard false, so the keyboard is hidden.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if ((ordinal == 2 || ordinal == 3) && startInput != false) {
                                    showKeyboard = command == TextInputCommand.ShowKeyboard
                                }
                            } else {
                                startInput = false
                                showKeyboard = false
                            }
                        } else {
                            startInput = true
                            showKeyboard = true
                        }
                    } while (++i < size)
                }
                // The queue is emptied before any input method calls, so commands added during
                // those calls wait for the next frame callback.
                commands.clear()
                val manager = processor.inputMethodManager
                // When input starts, it restarts before the keyboard is shown. When input stops,
                // the restart at the end comes after the keyboard is hidden.
                if (startInput == true) {
                    ((manager.imm as Lazy<*>).value as InputMethodManager).restartInput(manager.view as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((manager.keyboardControllerHolder as KeyboardControllerHolder).controller as KeyboardController).show()
                    } else {
                        ((manager.keyboardControllerHolder as KeyboardControllerHolder).controller as KeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((manager.imm as Lazy<*>).value as InputMethodManager).restartInput(manager.view as View)
                }
            }
            24 -> {
                val observer = target as ClickableViewObserver
                // Does nothing while the crash shield has flagged this observer class, and any
                // throwable is handed back to the shield below.
                if (!CrashShield.isObjectCrashing(ClickableViewObserver::class.java)) {
                    try {
                        try {
                            // Both the root view and the activity are read from the same weak
                            // reference, so nothing happens once the activity has been collected.
                            val rootView = ActivityViews.getRootView(observer.activityRef.get() as Activity?)
                            val activity = observer.activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewTreeHelper.getClickableViews(rootView) as ArrayList<View>) {
                                    // Views flagged as holding sensitive user data never get a
                                    // listener.
                                    if (SensitiveDataChecker.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    val text = ViewTreeHelper.getTextOfView(view)
                                    // Only views whose text is 1 to 300 characters long get a
                                    // listener; empty or longer text is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        ClickListenerAttacher.attachListener(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            // Failures while attaching listeners are ignored.
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(ClickableViewObserver::class.java, throwable)
                    }
                }
            }
            25 -> {
                val request = target as ServiceBindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing.",
                )
                // trySetResult completes the pending task with null without throwing if it was
                // already completed.
                request.taskCompletionSource.trySetResult(null)
            }
            26 -> {
                val dispatcher = target as WorkDispatcher
                // Wraps the dispatcher in an IndexedTask of kind 17 and hands it to the serial
                // executor.
                val task = IndexedTask(dispatcher, 17)
                (dispatcher.executor as SerialExecutor).execute(task)
            }
            27 -> {
                val button = target as YandexPayButton
                // The minimum width d is divided by the system display density to report it in dp;
                // for example, 300 at density 2.0 is logged as 150.0 dp.
                val number: Number = button.d
                Log.w(
                    "YandexPayButton",
                    "YandexPayButton has incorrect width. Min width must be " +
                        number.toFloat() / Resources.getSystem().displayMetrics.density + " dp",
                )
            }
            28 -> {
                // Dismisses the dialog held as the target.
                val dialog: Dialog = target as AppDialog
                dialog.dismiss()
            }
            else -> AFa1cSDK.d(target as AFc1qSDK)
        }
    }
}
