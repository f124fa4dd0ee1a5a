/*
 * Passes the stored index to host.emitter.emitIndex when run is called.
 */
package unnamed

class DelayedEmitCoroutine(
    val host: IndexEmitterHost,
    val index: Int
) {
    suspend fun run() {
        host.emitter.emitIndex(index)
    }
}
