/*
 * Reads a value of type T from one file through a serializer, returning the serializer's default
 * when the file does not exist. Reads are refused once close() has set the shared closed flag.
 * Each call to readOrDefault checks the flag, opens the file, decodes and closes, in that order.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileBackedStore<T>(
    @JvmField val fileSystem: FileSystem,
    @JvmField val path: FSPath,
    @JvmField val serializer: WebGlUtils<T>
) : Store<T> {

    // holds the AtomicBoolean that marks this store as closed
    @JvmField
    val closeable: LocaleFormatter = LocaleFormatter(7)

    companion object {
        /** Reads the stored value, or the serializer's default when the file does not exist. */
        @JvmStatic
        suspend fun <T> readOrDefault(store: FileBackedStore<T>): T {
            val atomicBool = store.closeable.flag

            val closedAtomic = atomicBool as AtomicBoolean
            if (closedAtomic.get()) {
                throw IllegalStateException("This scope has already been closed.")
            }

            val buffered = try {
                val source = store.fileSystem.source(store.path)
                ColorUtils.buffer(source)
            } catch (e: FileNotFoundException) {
                // A FileNotFoundException means "use the default" only when the file is really
                // absent. If the file exists but cannot be opened, the error is rethrown.
                if (!store.fileSystem.exists(store.path)) {
                    return store.serializer.getDefaultValue()
                }
                throw e
            }

            var result: T? = null
            var failure: Throwable? = null
            try {
                result = store.serializer.readFrom(buffered)
            } catch (t: Throwable) {
                failure = t
            }
            // The source is closed even after a decode failure. A close error becomes the main
            // failure only when decoding succeeded; otherwise it is attached as suppressed.
            try {
                buffered.close()
            } catch (t: Throwable) {
                if (failure == null) {
                    failure = t
                } else {
                    failure.addSuppressed(t)
                }
            }
            if (failure == null) {
                return result!!
            } else {
                try {
                    throw failure
                } catch (fnfe: FileNotFoundException) {
                    if (store.fileSystem.exists(store.path)) {
                        throw fnfe
                    } else {
                        return store.serializer.getDefaultValue()
                    }
                }
            }
        }
    }

    override fun close() {
        val flag = closeable.flag as AtomicBoolean
        flag.set(true)
    }
}
