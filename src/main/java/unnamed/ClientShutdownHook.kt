package unnamed

import com.amplitude.android.Amplitude

/** Shutdown hook that flushes the Amplitude [client]'s queued events when the process ends. */
@Suppress("UNUSED_PARAMETER")
class ClientShutdownHook(private val client: Amplitude, kind: Int) : Thread() {
    override fun run() {
        client.flush()
    }
}
