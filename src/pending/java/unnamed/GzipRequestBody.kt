/*
 * Gzip-compresses the wrapped request body's bytes as they are written, keeping its content type.
 */
package unnamed

import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.Okio.buffer

class GzipRequestBody(private val body: RequestBody) : RequestBody() {

    override fun contentType() = body.contentType()

    /**
     * -1 reports the compressed length as unknown.
     */
    override fun contentLength() = -1L

    override fun writeTo(sink: BufferedSink) {
        buffer(GzipSink(sink)).let {
            body.writeTo(it)
            it.close()
        }
    }
}
