/*
 * Runs the suspending block on receiver in the caller's coroutine and returns its result.
 */
package unnamed

suspend fun runBlock(receiver: Any?, block: suspend (Any?) -> Any?): Any? {
    return block(receiver)
}
