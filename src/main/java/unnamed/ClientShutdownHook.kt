/*
 * Defines one Thread per Amplitude client that flushes that client when the JVM runs it as a
 * shutdown hook. Every hook built is kept in a shared list, which endEmulatedProcess walks to
 * unregister each hook, cancel its client's scope and forget it.
 */
package unnamed

import com.amplitude.android.Amplitude
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.cancel

/** Shutdown hook that flushes the Amplitude [client]'s queued events when the process ends. */
@Suppress("UNUSED_PARAMETER")
class ClientShutdownHook(private val client: Amplitude, kind: Int) : Thread() {
    init {
        // The hook joins the list in its constructor, so endEmulatedProcess finds every hook made,
        // whether or not it was added to the Runtime.
        hooks += this
    }

    override fun run() {
        client.flush()
    }

    companion object {
        /**
         * The list is copy-on-write, so another thread adding a hook during the loop below does
         * not throw.
         */
        private val hooks = CopyOnWriteArrayList<ClientShutdownHook>()

        /**
         * The end of an emulated process (ZenleriaApplication.onTerminate), which the JVM outlives:
         * each client's work stops as a process's end would stop it, and its hook is dropped.
         */
        fun endEmulatedProcess() {
            for (hook in hooks) {
                // Removing a hook that was never registered just returns false; once JVM shutdown
                // has begun, this call throws IllegalStateException.
                Runtime.getRuntime().removeShutdownHook(hook)
                hook.client.amplitudeScope.cancel()
            }
            hooks.clear()
        }
    }
}
