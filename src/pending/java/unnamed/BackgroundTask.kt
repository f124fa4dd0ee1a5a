/*
 * Runs one of several unrelated background jobs as a Callable, with kind choosing the job when
 * call() runs and target cast to whatever that job needs. The jobs read a JSON record from an app
 * file, hand out alarm ids kept in a WorkDatabase preference, parse a byte stream, run deferred
 * work, flush a marked metadata map to its store, or refresh a cached local host name. A target of
 * the wrong type fails with ClassCastException at call time.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import io.sentry.HostnameCache
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Kinds 0 to 5 each have their own branch; every other value, negative ones included, runs the
 * host name refresh.
 */
class BackgroundTask(@JvmField val target: Any?, @JvmField val kind: Int) : Callable<Any?> {

    @Suppress("UNCHECKED_CAST")
    private fun drainPending(): Any? {
        val state = target as MetadataSync
        (state.pendingTask as AtomicReference<Any?>).set(null)
        // The snapshot and the clearing of the mark happen together under the state lock, while
        // the store write below runs outside the lock.
        val map = synchronized(state) {
            val mapRef = state.mapRef as AtomicMarkableReference<Any?>
            if (mapRef.isMarked) {
                val snapshot = (mapRef.reference as KeyValueMap).snapshot()
                // Keeps the same map but clears the mark, so a later run with no new changes
                // writes nothing.
                mapRef.set(mapRef.reference as KeyValueMap, false)
                snapshot
            } else {
                null
            }
        }
        if (map != null) {
            val owner = state.owner as MetadataOwner
            (owner.store as MetadataStore).write(owner.key as String, map, state.flag)
        }
        return null
    }

    override fun call(): Any? {
        when(kind) {
            0 -> {
                val store = target as JsonFileStore
                // Reads the whole file under the store's lock; a missing file or invalid JSON
                // gives null, while other I/O errors propagate.
                synchronized(store) {
                    var record: StoredRecord? = null
                    var stream: FileInputStream? = null
                    try {
                        stream = store.context.openFileInput(store.fileName)
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val text = String(bytes, Charsets.UTF_8)
                        record = StoredRecord.fromJson(JSONObject(text))
                    } catch (e: JSONException) {
                        // an unreadable file yields no record
                    } catch (e: FileNotFoundException) {
                        // a missing file yields no record
                    } finally {
                        stream?.close()
                    }
                    return record
                }
            }
            1 -> {
                return target as TaskMonitor
            }
            // Returns the stored id and saves the next one, with no stored value counting as 0:
            // stored 5 returns 5 and saves 6, and stored 2147483647 returns it and saves 0.
            2 -> {
                var memoryInfo = target as EventQueue
                var nextAlarmManagerId = (memoryInfo.database as WorkDatabase).preferenceDao().getLongValue("next_alarm_manager_id")
                var sequenceState = if (nextAlarmManagerId != null) {
                    nextAlarmManagerId.toInt()
                } else {
                    0
                }

                // the id wraps to zero after Int.MAX_VALUE
                var nextAlarmState = if (sequenceState == 2147483647) 0 else sequenceState + 1
                var preferenceDao = (memoryInfo.database as WorkDatabase).preferenceDao()
                preferenceDao.insertPreference(
                    Preference(
                    "next_alarm_manager_id",
                    nextAlarmState.toLong()
                )
                )
                return sequenceState
            }
            3 -> {
                return StreamParser.parse(target as ByteArrayInputStream, null)
            }
            4 -> {
                return (target as DeferredWork).run()
            }
            5 -> {
                return drainPending()
            }
            else -> {
                var networkDiagnosticTask = target as HostnameCache
                // If the lookup throws, the finally block still clears updateRunning so a later
                // refresh can start, but the expiration moves forward only on success.
                try {
                    networkDiagnosticTask.hostname = InetAddress.getLocalHost().canonicalHostName
                    networkDiagnosticTask.expirationTimestamp = System.currentTimeMillis() + networkDiagnosticTask.cacheDuration
                } finally {
                    networkDiagnosticTask.updateRunning.set(false)
                }
                return null
            }
        }
    }

}
