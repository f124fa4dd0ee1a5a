/*
 * Okio source that passes reads through to its delegate and stores the last exception a read threw
 * in lastException before rethrowing it.
 */
package unnamed

import okio.Buffer
import okio.Source

class ExceptionCapturingSource(
    upstream: Source,
    val mode: Int
) : DelegatingSource(upstream) {

    var lastException: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            lastException = e
            throw e
        }
    }

}
