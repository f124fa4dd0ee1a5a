/*
 * Routes Handler messages to one behaviour fixed at construction by kind, with target holding the
 * object that behaviour acts on. Kind 0 forwards dialog clicks and dismissals, and kind 3 drains a
 * LocalBroadcastManager's pending broadcasts. Kinds 2 and 1 pass buffers, and for kind 2 also
 * parameters, to an encoder's mEncoder on this handler's looper. Kind 4 relays session updates
 * into a coroutine, and any other kind drives a CountdownTimer. Encoder failures are stored in
 * pendingException instead of being thrown.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiTaskHandler : Handler {
	val kind: Int
	/**
	 * Its type must match kind: a WeakReference for 0, LocalBroadcastManager for 3,
	 * MediaCodecEncoder for 2, LegacyMediaCodecEncoder for 1, CoroutineContext for 4, else
	 * CountdownTimer; a mismatch throws ClassCastException.
	 */
	var target: Any? = null

	constructor() : super() {
		this.kind = 0
	}

	constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Sets kind 4 on the main looper and keeps the context used to launch update coroutines.
	 */
	constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
		this.kind = 4
		this.target = backgroundDispatcher
	}

	override fun handleMessage(message: Message) {
		when (this.kind) {
			0 -> {
				// what -3, -2 and -1 are passed as the button argument to the listener in obj,
				// with the dialog taken from the weak reference, which may be null; what 1
				// dismisses obj; other values are ignored.
				when (message.what) {
					-3, -2, -1 -> (message.obj as DialogInterface.OnClickListener).onClick(
						(this.target as WeakReference<*>).get() as DialogInterface?, message.what)
					1 -> (message.obj as DialogInterface).dismiss()
				}
			}
			3 -> {
				if (message.what == 1) {
					val localBroadcastManager = target as LocalBroadcastManager
					// Repeats until a locked check finds pending empty, so broadcasts added during
					// delivery are also handled within this call.
					while (true) {
						val receiverRecords: Array<BroadcastRecord?>
						val size: Int
						// Only the snapshot and clear run under lock; onReceive is called after
						// the lock is released.
						synchronized(localBroadcastManager.lock) {
							size = localBroadcastManager.pending.size
							if (size <= 0) {
								return
							}
							receiverRecords = arrayOfNulls<BroadcastRecord>(size)
							localBroadcastManager.pending.toArray(receiverRecords)
							localBroadcastManager.pending.clear()
						}
						for (i in 0 until size) {
							val broadcastRecord = receiverRecords[i]!!
							val receiverRecord = broadcastRecord.receivers.size
							for (j in 0 until receiverRecord) {
								broadcastRecord.receivers[j].apply {
									if (!this.dead)
										this.receiver.onReceive(
											localBroadcastManager.context, broadcastRecord.intent
										)
								}
							}
						}
					}
				}
				// Reached only when what is not 1, because the drain loop exits handleMessage
				// through return.
				super.handleMessage(message)
			}
			2 -> {
				val mediaCodecEncoder = target as MediaCodecEncoder
				when (message.what) {
					/**queueInputBuffer*/
					1 -> {
						val n: BufferTask = message.obj as BufferTask
						try {
							mediaCodecEncoder.mEncoder.queueInputBuffer(
								n.index,
								/*offset=*/0,
								n.size,
								n.presentationTimeUs,
								n.flags
							)
						} catch (e: RuntimeException) {
							// Keep only the first pending error.
							val pending = mediaCodecEncoder.pendingException
							// compareAndSet succeeds only from null, and the loop stops once e is
							// stored or any error is already present, so a later failure never
							// replaces an earlier one.
							while (!pending.compareAndSet(null, e) && pending.get() == null) {
							}
						}
						// The task is recycled whether or not queueing failed.
						MediaCodecEncoder.recycleBufferTask(n)
					}
					/**queueSecureInputBuffer*/
					2 -> {
						val bufferTask: BufferTask = message.obj as BufferTask
						try {
							// SECURE_INPUT_LOCK is reached through the class, so secure queueing
							// is serialised across all encoder instances.
							synchronized(MediaCodecEncoder.SECURE_INPUT_LOCK) {
								mediaCodecEncoder.mEncoder.queueSecureInputBuffer(
									bufferTask.index,
									0,
									bufferTask.cryptoInfo,
									bufferTask.presentationTimeUs,
									bufferTask.flags
								)
							}
						} catch (e: RuntimeException) {
							// Keep only the first pending error.
							val pending = mediaCodecEncoder.pendingException
							while (!pending.compareAndSet(null, e) && pending.get() == null) {
							}
						}
						MediaCodecEncoder.recycleBufferTask(bufferTask)
					}
					3 -> mediaCodecEncoder.condition.open()
					/**setParam*/
					4 -> {
						val bundle: Bundle = message.obj as Bundle
						try {
							mediaCodecEncoder.mEncoder.setParameters(bundle)
						} catch (e: RuntimeException) {
							// Keep only the first pending error.
							val pending = mediaCodecEncoder.pendingException
							while (!pending.compareAndSet(null, e) && pending.get() == null) {
							}
						}
					}
					else -> {
						// An unrecognised what is recorded as an IllegalStateException whose
						// message is that number.
						val pending = mediaCodecEncoder.pendingException
						val error = IllegalStateException(message.what.toString())
						while (!pending.compareAndSet(null, error) && pending.get() == null) {
						}
					}
				}
			}
			1 -> {
				// Same scheme as kind 2, but with what values shifted down by one and no
				// setParameters case.
				val legacyEncoder = target as LegacyMediaCodecEncoder
				when (message.what) {
					/**queueInputBuffer*/
					0 -> {
						val task: LegacyBufferTask = message.obj as LegacyBufferTask
						try {
							legacyEncoder.mEncoder.queueInputBuffer(
								task.index,
								/*offset=*/0,
								task.size,
								task.presentationTimeUs,
								task.flags
							)
						} catch (e: RuntimeException) {
							// Keep only the first pending error.
							val pending = legacyEncoder.pendingException
							while (!pending.compareAndSet(null, e) && pending.get() == null) {
							}
						}
						LegacyMediaCodecEncoder.recycleBufferTask(task)
					}
					/**queueSecureInputBuffer*/
					1 -> {
						val task: LegacyBufferTask = message.obj as LegacyBufferTask
						try {
							synchronized(LegacyMediaCodecEncoder.SECURE_INPUT_LOCK) {
								legacyEncoder.mEncoder.queueSecureInputBuffer(
									task.index,
									0,
									task.cryptoInfo,
									task.presentationTimeUs,
									task.flags
								)
							}
						} catch (e: RuntimeException) {
							// Keep only the first pending error.
							val pending = legacyEncoder.pendingException
							while (!pending.compareAndSet(null, e) && pending.get() == null) {
							}
						}
						LegacyMediaCodecEncoder.recycleBufferTask(task)
					}
					2 -> legacyEncoder.condition.open()
					else -> {
						val pending = legacyEncoder.pendingException
						val error = IllegalStateException(message.what.toString())
						while (!pending.compareAndSet(null, error) && pending.get() == null) {
						}
					}
				}
			}
			4 -> {
				if (message.what == 3) {
					// A missing SessionUpdateExtra key yields the empty string.
					val string = message.data?.getString("SessionUpdateExtra") ?: ""
					Log.d("SessionLifecycleClient", "Session update received: $string")
					// handleMessage returns without waiting; onSessionUpdated runs in a new scope
					// over the stored context.
					CoroutineScope(this.target as CoroutineContext).launch {
						onSessionUpdated(string)
					}
				} else {
					Log.w(
						"SessionLifecycleClient",
						"Received unexpected event from the SessionLifecycleService: $message"
					)
					super.handleMessage(message)
				}
			}
			else -> {
				val timer = target as CountdownTimer
				synchronized(timer) {
					if (!timer.stopped) {
						val remaining = timer.stopTimeInFuture - SystemClock.elapsedRealtime()
						if (remaining <= 0L) {
							// No message is scheduled after onFinish, so the timer stops posting
							// to itself.
							timer.onFinish?.invoke()
						} else if (remaining >= timer.interval) {
							val elapsedRealtime = SystemClock.elapsedRealtime()
							// onTick receives elapsed time, duration minus remaining.
							timer.onTick?.invoke(timer.duration - remaining)
							// Skip ticks that the callback took too long for.
							var delay = elapsedRealtime - SystemClock.elapsedRealtime()
							var interval = timer.interval
							// delay starts as minus the time onTick took, and interval is added
							// until the result is non-negative. With interval 1000 and a 2500 ms
							// callback, the values are -2500, -1500, -500, 500, so the next tick
							// comes 500 ms later and two ticks are skipped.
							while (true) {
								delay += interval
								if (delay >= 0L) {
									break
								}
								interval = timer.interval
							}
							// A paused timer is not rescheduled, so ticking stops until another
							// message arrives.
							if (!timer.paused) {
								sendMessageDelayed(obtainMessage(1), delay)
							}
						} else {
							// With less than one interval left, no tick is sent; the next message
							// lands exactly at the end time.
							sendMessageDelayed(obtainMessage(1), remaining)
						}
					}
				}
			}
		}
	}
}
