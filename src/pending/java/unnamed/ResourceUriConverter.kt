/*
 * Turns one request input into another form, picked by the integer given at construction. A byte
 * array becomes a wrapping ByteBuffer, a Uri may become a File, an HttpUrl becomes its string, and
 * a resource id or a named android.resource Uri becomes an id-based android.resource Uri. Any
 * other type value parses the input as a Uri string. Only cases 3 and 4 read the options, and only
 * for the context. A null result means the input has no such form.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/** Converts request data into another form; [type] selects the conversion. */
class ResourceUriConverter(val type: Int) {
    fun convert(data: Any, options: RequestOptions): Any? {
        when (type) {
            // ByteBuffer.wrap shares the array and does not copy it, so later writes to the array
            // show through the buffer.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                var file: File? = null
                if (!UriUtils.isExcludedUri(uri)) {
                    val scheme = uri.scheme
                    // A missing scheme is handled like the file scheme and treated as a plain
                    // path.
                    if (scheme == null || scheme == "file") {
                        // Needs an absolute path with at least one segment; a bare "/" has no
                        // segments and yields null.
                        if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val path = uri.path
                                if (path != null) {
                                    file = File(path)
                                }
                            } else {
                                // With no scheme the whole Uri string is the path, so
                                // "/sdcard/a.png" becomes File("/sdcard/a.png").
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                return file
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                // An id that does not resolve to an entry gives null instead of throwing.
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resType = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], resType, packageName)
                        // getIdentifier returns 0 when no resource matches, and check then throws
                        // IllegalStateException instead of returning null.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
