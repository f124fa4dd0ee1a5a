/*
 * Copies a URI's bytes into a file in the cache folder, and yields null if any exception is thrown
 * on the way.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the content behind [uri] into a file named [fileName] in the cache folder; null when it can't be read. */
fun Context.getTempFileForUri(uri: Uri, fileName: String): File? = runCatching {
    val file = File(cacheDir, fileName)
    // When the provider gives no stream, this returns null from the whole function; an existing
    // file with the same name is overwritten.
    contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    } ?: return null
    file
}.getOrNull()
