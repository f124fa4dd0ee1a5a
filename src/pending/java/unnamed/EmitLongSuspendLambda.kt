/*
 * Forwards the Long to this source's emit, suspending while that call suspends.
 */
package unnamed

suspend inline fun EventSource.emitLong(value: Long){
    emit(value)
}
