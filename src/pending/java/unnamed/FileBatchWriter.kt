/*
 * Serializes elements and writes their bytes to a file that the orchestrator picks for that byte
 * count; writeBatch writes only the element returned by the first-element lookup.
 */
package unnamed

class FileBatchWriter(
    val fileOrchestrator: CallbackWrapper,
    val serializer: r12,
    val handler: DisclosureTextFormatter,
    val internalLogger: DisclosureTextFormatter,
) : Storage {

    override fun writeElement(element: Any) {
        serializeAndWrite(element)
    }

    override fun writeBatch(data: ArrayList<Any?>) {
        // Nothing is written when the lookup yields null.
        val o = ListUtils.firstOrNull(data) ?: return
        serializeAndWrite(o)
    }

    fun serializeAndWrite(o: Any) {
        // Serialization runs outside the lock, and a null result skips the write.
        val bs = CoroutineScopeFactory.serialize(serializer, o, internalLogger) ?: return
        // Locking on this keeps file selection and writing together, so concurrent calls cannot
        // interleave their bytes.
        synchronized(this) {
            val length = bs.size
            val file = fileOrchestrator.getWritableFile(length)
            // With no writable file, the serialized bytes are dropped.
            if (file != null) {
                handler.writeBytes(file, false, bs)
            }
        }
    }
}
